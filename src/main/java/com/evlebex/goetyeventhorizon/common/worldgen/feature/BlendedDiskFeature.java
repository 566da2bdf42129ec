package com.evlebex.goetyeventhorizon.common.worldgen.feature;

import com.mojang.serialization.Codec;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.BlendedDiskFeatureConfiguration;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.stateproviders.RuleBasedBlockStateProvider;

/**
 * A disk like the plain disk feature, replacing the target blocks within its radius and half
 * height. The inner third takes the core provider, the middle third the middle provider and the
 * outer third the edge provider; each column's ring is jittered by up to half a ring, so rings
 * blend where they meet.
 */
public class BlendedDiskFeature extends Feature<BlendedDiskFeatureConfiguration> {
    public BlendedDiskFeature(Codec<BlendedDiskFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<BlendedDiskFeatureConfiguration> context) {
        BlendedDiskFeatureConfiguration config = context.m_159778_();
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();
        int radius = config.radius().m_214085_(random);
        boolean placedAny = false;

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                double distance = Math.sqrt(x * x + z * z);
                if (distance > radius) continue;

                double ring = distance / radius * 3 + random.m_188500_() - 0.5;
                RuleBasedBlockStateProvider provider = ring < 1 ? config.coreProvider() : ring < 2 ? config.middleProvider() : config.edgeProvider();
                for (int y = config.halfHeight(); y >= -config.halfHeight(); y--) {
                    BlockPos pos = origin.m_7918_(x, y, z);
                    if (config.target().test(level, pos)) {
                        level.m_7731_(pos, provider.m_224964_(level, random, pos), 2);
                        placedAny = true;
                    }
                }
            }
        }
        return placedAny;
    }
}
