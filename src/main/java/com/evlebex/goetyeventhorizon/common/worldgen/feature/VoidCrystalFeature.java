/*
 * Grows a cluster of Goety void blocks around the origin, with void flames on some tops, when the
 * block under the origin is one of a list of end ground blocks. After the base check, a single
 * method builds the parts in order. First comes a central column. Then, for each horizontal
 * direction, it builds a side column with a three-block descent, a diagonal secondary column with
 * a short descent, and two small tertiary columns. Last come short columns at the diagonal cells.
 * One mutable position is reused and reset with m_122190_ before each part, so every part starts
 * from the origin or a stored base.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.feature;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class VoidCrystalFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Only the block directly under the origin is tested against this list.
     */
    private static final List<Block> VALID_BASE_BLOCKS = List.of(
            ModBlocks.CHORUS_GRASS_BLOCK.get(),
            Blocks.f_50259_,
            ModBlocks.END_DIRT.get(),
            ModBlocks.END_SOIL.get(),
            ModBlocks.SMOOTH_END_STONE_BLOCK.get(),
            ModBlocks.GRASSY_COBBLED_END_STONE_BLOCK.get(),
            ModBlocks.GRASSY_SMOOTH_END_STONE_BLOCK.get(),
            ModBlocks.GRASSY_SMOOTH_END_STONE_HEAVY_BLOCK.get()
    );

    private static final float FLAME_CHANCE = 0.6f;

    public VoidCrystalFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    private boolean isValidBaseBlock(Block block) {
        return VALID_BASE_BLOCKS.contains(block);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos center = context.m_159777_();
        RandomSource random = context.m_225041_();

        // Check if we have a valid base
        BlockPos belowPos = center.m_7495_();
        // A mismatch returns false before any block is written.
        if (!isValidBaseBlock(level.m_8055_(belowPos).m_60734_())) {
            return false;
        }

        // Main central crystal formation
        int height = 5 + random.m_188503_(3);
        BlockPos.MutableBlockPos currentPos = center.m_122032_();
        // The loop stops at the first cell that fails the state test, so a blocked cell cuts the
        // column short. If it reaches i == height, that top cell gets a flame: height 6 gives 6
        // void blocks plus a flame.
        for(int i = 0; i <= height && level.m_8055_(currentPos).m_60795_(); i++) {
            if (i < height) {
                level.m_7731_(currentPos, ModBlocks.VOID_BLOCK.get().m_49966_(), 2);
            } else if (i == height) {
                if (level.m_8055_(currentPos).m_60795_()) {
                    level.m_7731_(currentPos, ModBlocks.VOID_FLAME.get().m_49966_(), 2);
                } else {
                    level.m_7731_(currentPos, ModBlocks.VOID_BLOCK.get().m_49966_(), 2);
                }
            }
            currentPos.m_122173_(Direction.UP);
        }

        // Side protrusions (in all horizontal directions)
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            // Main side protrusion
            currentPos.m_122190_(center).m_122173_(direction);
            // The side height is 70% of the central height, truncated, plus 0 or 1. Height 5 gives
            // 3 or 4, and height 7 gives 4 or 5.
            int sideHeight = (int)(0.7 * height) + random.m_188503_(2);

            // First build upward
            currentPos.m_122190_(center).m_122173_(direction);
            // Unlike the central column, nothing stops this loop: sideHeight+1 void blocks are
            // written upward from the origin level whatever was there. A flame goes above the top
            // only if that cell tests clear.
            for(int i = 0; i <= sideHeight; i++) {
                if (i == sideHeight) {
                    BlockPos flamePos = currentPos.m_7494_();
                    if (level.m_8055_(flamePos).m_60795_()) {
                        level.m_7731_(currentPos, ModBlocks.VOID_BLOCK.get().m_49966_(), 2);
                        level.m_7731_(flamePos, ModBlocks.VOID_FLAME.get().m_49966_(), 2);
                    } else {
                        level.m_7731_(currentPos, ModBlocks.VOID_BLOCK.get().m_49966_(), 2);
                    }
                } else {
                    level.m_7731_(currentPos, ModBlocks.VOID_BLOCK.get().m_49966_(), 2);
                }
                currentPos.m_122173_(Direction.UP);
            }

            // Then extend at the bottom
            currentPos.m_122190_(center).m_122173_(direction);
            // Writes three blocks at offsets 0, -1 and -2 below the side cell, carrying the side
            // column down below the origin level.
            for(int i = 0; i < 3; i++) {
                level.m_7731_(currentPos, ModBlocks.VOID_BLOCK.get().m_49966_(), 2);
                currentPos.m_122173_(Direction.DOWN);
            }

            // Branch diagonally from each side
            Direction nextDir = direction.m_122427_();
            // The diagonal cell is one step along direction, then one step along the direction
            // that m_122427_ returns for it.
            currentPos.m_122190_(center).m_122173_(direction).m_122173_(nextDir);

            // Build up from base of main branch
            int secondaryHeight = 2 + random.m_188503_(3);
            // This is an immutable snapshot taken before the climb moves currentPos. It anchors
            // the descent and the tertiary columns.
            BlockPos secondaryColumnBase = currentPos.m_7949_();
            for(int i = 0; i < secondaryHeight; i++) {
                level.m_7731_(currentPos, ModBlocks.VOID_BLOCK.get().m_49966_(), 2);
                if (i == secondaryHeight - 1 && random.m_188501_() < 0.3f) {
                    BlockPos flamePos = currentPos.m_7494_();
                    if (level.m_8055_(flamePos).m_60795_()) {
                        level.m_7731_(flamePos, ModBlocks.VOID_FLAME.get().m_49966_(), 2);
                    }
                }
                currentPos.m_122173_(Direction.UP);
            }

            // Extend downward from secondary branch base
            currentPos.m_122190_(secondaryColumnBase);
            // Writes the secondary base cell and the cell below it.
            for(int i = 0; i < 2; i++) {
                level.m_7731_(currentPos, ModBlocks.VOID_BLOCK.get().m_49966_(), 2);
                currentPos.m_122173_(Direction.DOWN);
            }

            // Extend from center column in both directions perpendicular to main branch
            for (Direction secondaryDir : new Direction[]{nextDir, nextDir.m_122424_()}) {
                BlockPos tertiaryPos = secondaryColumnBase.m_121945_(secondaryDir);

                // Build up
                int tertiaryHeight = 1 + random.m_188503_(2);
                currentPos.m_122190_(tertiaryPos);
                for(int i = 0; i < tertiaryHeight; i++) {
                    level.m_7731_(currentPos, ModBlocks.VOID_BLOCK.get().m_49966_(), 2);
                    if (i == tertiaryHeight - 1 && random.m_188501_() < 0.2f) {
                        BlockPos flamePos = currentPos.m_7494_();
                        if (level.m_8055_(flamePos).m_60795_()) {
                            level.m_7731_(flamePos, ModBlocks.VOID_FLAME.get().m_49966_(), 2);
                        }
                    }
                    currentPos.m_122173_(Direction.UP);
                }

                // Place the base block of this column again
                currentPos.m_122190_(tertiaryPos);
                level.m_7731_(currentPos, ModBlocks.VOID_BLOCK.get().m_49966_(), 2);
            }
        }

        // Add smaller formations between main directions
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            Direction nextDir = direction.m_122427_();
            BlockPos betweenPos = center.m_121945_(direction).m_121945_(nextDir);

            // Each diagonal column is 1 to 3 high, with a 20% chance of a flame if the cell above
            // tests clear.
            int smallHeight = 1 + random.m_188503_(3);
            BlockPos.MutableBlockPos smallPos = betweenPos.m_122032_();
            for(int i = 0; i < smallHeight; i++) {
                level.m_7731_(smallPos, ModBlocks.VOID_BLOCK.get().m_49966_(), 2);
                if (i == smallHeight - 1 && random.m_188501_() < 0.2f) {
                    BlockPos flamePos = smallPos.m_7494_();
                    if (level.m_8055_(flamePos).m_60795_()) {
                        level.m_7731_(flamePos, ModBlocks.VOID_FLAME.get().m_49966_(), 2);
                    }
                }
                smallPos.m_122173_(Direction.UP);
            }

            // Add one block at the bottom of these formations
            smallPos.m_122190_(betweenPos);
            level.m_7731_(smallPos, ModBlocks.VOID_BLOCK.get().m_49966_(), 2);
        }

        // Returns true whenever the base test passed, even if the central column was blocked at
        // its first cell.
        return true;
    }
}
