package com.evlebex.goetyeventhorizon;

import example.Host;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Places the mod's features on the example's stand-in End world, as the example does.
 */
public final class TestWorlds {
    private TestWorlds() {
    }

    public static boolean place(ServerLevel level, ResourceKey<ConfiguredFeature<?, ?>> key, long seed) {
        return place(level, Host.load().m_175515_(Registries.f_256911_).m_255043_(key).m_203334_(), RandomSource.m_216335_(seed));
    }

    public static boolean place(ServerLevel level, ConfiguredFeature<?, ?> feature, RandomSource random) {
        return feature.m_224953_(level, level.m_7726_().m_8481_(), random, Host.ORIGIN);
    }

    public static PlacedFeature placed(ResourceKey<PlacedFeature> key) {
        return Host.load().m_175515_(Registries.f_256988_).m_255043_(key).m_203334_();
    }

    /** Draws 0 for every int and the given value for every float, so each choice takes its first option. */
    public static RandomSource firstChoice(float everyFloat) {
        return new RandomSource() {
            public int m_188503_(int bound) {
                return 0;
            }

            public double m_188500_() {
                return everyFloat;
            }

            public float m_188501_() {
                return everyFloat;
            }

            public boolean m_188499_() {
                return false;
            }
        };
    }
}
