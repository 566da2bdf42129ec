package com.evlebex.goetyeventhorizon.common.worldgen.feature;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A cluster of End basalt columns on the ground at the origin: a tall middle column, shorter ones
 * beside it and low or no stubs on the diagonals, each column's height rolled.
 */
public class EndBasaltColumnFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Column heights by x and z offset from the origin, -2 to 2; each column rolls this height or
     * one less, and 0 leaves the cell empty.
     */
    private static final int[][] HEIGHTS = {
            {0, 0, 1, 0, 0},
            {0, 2, 3, 2, 0},
            {1, 3, 5, 3, 1},
            {0, 2, 3, 2, 0},
            {0, 0, 1, 0, 0}
    };

    public EndBasaltColumnFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();

        // The origin must be open, over solid ground.
        if (!level.m_46859_(origin) || !level.m_8055_(origin.m_7495_()).m_280296_()) {
            return false;
        }

        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                // Each column stands on the ground under its own cell, at most 3 blocks lower.
                BlockPos base = origin.m_7918_(x, 0, z);
                for (int i = 0; i < 3 && level.m_46859_(base.m_7495_()); i++) {
                    base = base.m_7495_();
                }
                int height = HEIGHTS[x + 2][z + 2] - context.m_225041_().m_188503_(2);
                for (int y = 0; y < height; y++) {
                    m_5974_(level, base.m_6630_(y), ModBlocks.END_BASALT.get().m_49966_());
                }
            }
        }
        return true;
    }
}
