// Stand-in for Minecraft 1.20.1: an int drawn from a random source.
package net.minecraft.util.valueproviders;

import com.mojang.serialization.Codec;

import net.minecraft.util.RandomSource;

public interface IntProvider {
    Codec<IntProvider> f_146531_ = Codec.holder("int_provider");

    int m_214085_(RandomSource random);
}
