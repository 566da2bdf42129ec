package com.evlebex.goetyeventhorizon.common.worldgen.feature;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;

/**
 * Sinks to the End ground below the origin and piles three small round blobs of the configured
 * state there, each one shifted a little from the last.
 */
public class EndBlockBlobFeature extends Feature<BlockStateConfiguration> {
    private static final List<Block> VALID_BASE_BLOCKS = List.of(
            Blocks.f_50259_,
            ModBlocks.CHORUS_GRASS_BLOCK.get(),
            ModBlocks.SMOOTH_END_STONE_BLOCK.get(),
            ModBlocks.GRASSY_SMOOTH_END_STONE_BLOCK.get(),
            ModBlocks.GRASSY_SMOOTH_END_STONE_HEAVY_BLOCK.get(),
            ModBlocks.GRASSY_COBBLED_END_STONE_BLOCK.get()
    );

    public EndBlockBlobFeature(Codec<BlockStateConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<BlockStateConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockState state = context.m_159778_().f_67547_;
        BlockPos pos = context.m_159777_();

        // Sink through air to the first block below; it must be End ground.
        while (pos.m_123342_() > level.m_141937_() + 3 && level.m_46859_(pos.m_7495_())) {
            pos = pos.m_7495_();
        }
        if (!VALID_BASE_BLOCKS.contains(level.m_8055_(pos.m_7495_()).m_60734_())) {
            return false;
        }

        for (int blob = 0; blob < 3; blob++) {
            int xRadius = random.m_188503_(2);
            int yRadius = random.m_188503_(2);
            int zRadius = random.m_188503_(2);
            // Radii of 0 or 1 on each axis give a blob from a single block up to a rounded 3x3x3.
            float radius = (xRadius + yRadius + zRadius) / 3.0F + 0.5F;
            for (int x = -xRadius; x <= xRadius; x++) {
                for (int y = -yRadius; y <= yRadius; y++) {
                    for (int z = -zRadius; z <= zRadius; z++) {
                        if (x * x + y * y + z * z <= radius * radius) {
                            m_5974_(level, pos.m_7918_(x, y, z), state);
                        }
                    }
                }
            }
            pos = pos.m_7918_(random.m_188503_(3) - 1, -random.m_188503_(2), random.m_188503_(3) - 1);
        }
        return true;
    }
}
