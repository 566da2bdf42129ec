// Stand-in for Minecraft 1.20.1: a seeded random source, backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216335_(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }

            public double m_188500_() {
                return random.nextDouble();
            }

            public float m_188501_() {
                return random.nextFloat();
            }

            public boolean m_188499_() {
                return random.nextBoolean();
            }
        };
    }

    int m_188503_(int bound);

    double m_188500_();

    float m_188501_();

    boolean m_188499_();

    default int m_216339_(int min, int max) {
        return min + m_188503_(max - min + 1);
    }
}
