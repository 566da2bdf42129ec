package com.evlebex.goetyeventhorizon.common.worldgen.feature;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.mojang.serialization.Codec;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.EndGrowthVinesConfiguration;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

/**
 * Grows chorus vines upward from End growth blocks around the origin. Spots are tried
 * spreadWidth squared times, up to spreadWidth away sideways and spreadHeight up or down; each
 * vine is 1 to maxHeight blocks tall and stops at the first block in its way.
 */
public class EndGrowthVinesFeature extends Feature<EndGrowthVinesConfiguration> {
    public EndGrowthVinesFeature(Codec<EndGrowthVinesConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<EndGrowthVinesConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        EndGrowthVinesConfiguration config = context.m_159778_();
        boolean placedAny = false;

        for (int i = 0; i < config.spreadWidth() * config.spreadWidth(); i++) {
            BlockPos pos = context.m_159777_().m_7918_(
                    random.m_188503_(config.spreadWidth() + 1) - random.m_188503_(config.spreadWidth() + 1),
                    random.m_188503_(config.spreadHeight() + 1) - random.m_188503_(config.spreadHeight() + 1),
                    random.m_188503_(config.spreadWidth() + 1) - random.m_188503_(config.spreadWidth() + 1));
            if (!level.m_46859_(pos) || !level.m_8055_(pos.m_7495_()).m_60713_(ModBlocks.END_GROWTH_BLOCK.get())) {
                continue;
            }
            int height = 1 + random.m_188503_(config.maxHeight());
            for (int y = 0; y < height && level.m_46859_(pos.m_6630_(y)); y++) {
                m_5974_(level, pos.m_6630_(y), ModBlocks.CHORUS_VINE.get().m_49966_());
                placedAny = true;
            }
        }
        return placedAny;
    }
}
