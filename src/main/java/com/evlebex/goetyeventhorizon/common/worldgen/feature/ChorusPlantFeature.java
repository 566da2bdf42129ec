/*
 * A feature whose single placement method checks two conditions at the origin and, only if both
 * hold, hands generation to ChorusFlowerBlock.m_220962_ with the context's random and the value 8.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.feature;

import com.mojang.serialization.Codec;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.ChorusPlantConfiguration;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.ChorusFlowerBlock;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

/**
 * Grows a chorus plant at the origin when it is air above the configured block.
 */
public class ChorusPlantFeature extends Feature<ChorusPlantConfiguration> {
    public ChorusPlantFeature(Codec<ChorusPlantConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<ChorusPlantConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        // If either check fails, nothing is placed and false is returned.
        if (level.m_46859_(origin) && level.m_8055_(origin.m_7495_()).m_60713_(context.m_159778_().baseBlock())) {
            ChorusFlowerBlock.m_220962_(level, origin, context.m_225041_(), 8);
            // Returns true once growth is started, without checking what it actually placed.
            return true;
        }
        return false;
    }
}
