// Stand-in for Minecraft 1.20.1: always the same int.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public record ConstantInt(int value) implements IntProvider {
    public static ConstantInt m_146483_(int value) {
        return new ConstantInt(value);
    }

    public int m_214085_(RandomSource random) {
        return value;
    }
}
