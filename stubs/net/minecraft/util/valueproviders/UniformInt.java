// Stand-in for Minecraft 1.20.1: an int drawn evenly from min to max, both included.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public record UniformInt(int min, int max) implements IntProvider {
    public static UniformInt m_146622_(int min, int max) {
        return new UniformInt(min, max);
    }

    public int m_214085_(RandomSource random) {
        return random.m_216339_(min, max);
    }
}
