// Stand-in for Minecraft 1.20.1: an int drawn from a random source.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public interface IntProvider {
    com.mojang.serialization.Codec<IntProvider> f_146531_ = com.mojang.serialization.Codec.holder("int_provider");

    int m_214085_(RandomSource random);
}
