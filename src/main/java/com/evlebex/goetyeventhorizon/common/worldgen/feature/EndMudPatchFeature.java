package com.evlebex.goetyeventhorizon.common.worldgen.feature;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.mojang.serialization.Codec;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.EndMudPatchConfiguration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

/**
 * Scatters mud over a disc of radius 5 to 10. Each column is left empty, given a slab or a block,
 * or has its ground turned to mud.
 */
public class EndMudPatchFeature extends Feature<EndMudPatchConfiguration> {
    private static final Block END_MUD_BLOCK = ModBlocks.END_MUD.get();
    private static final Block END_MUD_SLAB = ModBlocks.END_MUD_SLAB.get();

    // Radius
    private static final int MIN_RADIUS = 5;
    private static final int MAX_RADIUS = 10;

    // Chance to leave a column empty, from center to edge
    private static final double CENTER_EMPTY_CHANCE = 0.1;
    /**
     * The empty chance rises linearly from center to edge. Halfway out it is 0.1 + 0.5 × 0.3 =
     * 0.25.
     */
    private static final double EDGE_EMPTY_CHANCE = 0.4;

    public EndMudPatchFeature(Codec<EndMudPatchConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<EndMudPatchConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();
        EndMudPatchConfiguration config = context.m_159778_();

        // Choose patch radius
        int radius = MIN_RADIUS + random.m_188503_(MAX_RADIUS - MIN_RADIUS + 1);

        // Combined with |= so every column is still tried after the first success. The result is
        // true if any column set a block.
        boolean placedAny = false;

        // Iterate through every column in the circular area
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                // Circular check
                double distance = Math.sqrt(x * x + z * z);
                if (distance > radius) continue;

                // Calculate normalized distance (0 to 1)
                double normalizedDistance = distance / radius;

                // Calculate empty chance
                double emptyChance = CENTER_EMPTY_CHANCE + normalizedDistance * (EDGE_EMPTY_CHANCE - CENTER_EMPTY_CHANCE);

                // Check if we place anything or leave it empty
                if (random.m_188500_() < emptyChance) {
                    continue;
                }

                // Get the base position for this column
                BlockPos columnPos = origin.m_7918_(x, 0, z);

                // Place mud in this column
                placedAny |= placeColumn(level, columnPos, random, normalizedDistance, config);
            }
        }

        return placedAny;
    }

    private boolean placeColumn(WorldGenLevel level, BlockPos pos, RandomSource random,
                                double normalizedDistance, EndMudPatchConfiguration config) {
        // Search downward for a valid position to place on top of
        BlockPos placePos = findPlacePosition(level, pos, config);

        // Didn't find a valid position
        if (placePos == null) {
            return false;
        }

        // Pick one mutually exclusive option for this column, weighted by distance from center
        ColumnType columnType = selectColumnType(random, normalizedDistance);

        return switch (columnType) {
            case SLAB_ONLY -> placeSlab(level, placePos);
            case BLOCK_ONLY -> placeBlock(level, placePos);
            case REPLACE_BELOW -> replaceBelowWithMud(level, placePos);
            // Never selected; this case only keeps the switch exhaustive.
            case EMPTY -> false;
        };
    }

    /**
     * The slab weight grows from 0.15 at the center to 0.5 at the edge; the max never applies
     * because distance is never negative. Slab/block/replace odds are about 18/35/47% at the
     * center and 42/25/33% at the edge. EMPTY is never returned.
     */
    private ColumnType selectColumnType(RandomSource random, double normalizedDistance) {
        // Slabs become more likely towards the edge
        double slabWeight = Math.max(0.15, 0.15 + normalizedDistance * 0.35);  // SLAB_ONLY
        double blockWeight = 0.3;  // BLOCK_ONLY
        double replaceBelowWeight = 0.4;  // REPLACE_BELOW

        double totalWeight = slabWeight + blockWeight + replaceBelowWeight;
        double randomValue = random.m_188500_() * totalWeight;

        // Select based on weighted random
        if (randomValue < slabWeight) {
            return ColumnType.SLAB_ONLY;
        } else if (randomValue < slabWeight + blockWeight) {
            return ColumnType.BLOCK_ONLY;
        } else {
            return ColumnType.REPLACE_BELOW;
        }
    }

    private boolean placeSlab(WorldGenLevel level, BlockPos pos) {
        BlockState slabState = getSlabState(END_MUD_SLAB);
        return setBlockSafe(level, pos, slabState);
    }

    private boolean placeBlock(WorldGenLevel level, BlockPos pos) {
        return setBlockSafe(level, pos, END_MUD_BLOCK.m_49966_());
    }

    private static boolean isLeaves(BlockState state) {
        return state.m_204336_(BlockTags.f_13035_);
    }

    /**
     * Writes only into empty or replaceable cells, and reports whether it did.
     */
    private boolean setBlockSafe(WorldGenLevel level, BlockPos pos, BlockState state) {
        BlockState existing = level.m_8055_(pos);

        if (level.m_46859_(pos) || existing.m_247087_()) {
            level.m_7731_(pos, state, 3);
            return true;
        }

        return false;
    }

    /**
     * Tries 8 heights, from 3 above the origin down to 4 below. It returns the first cell that is
     * air or replaceable over a non-air, solid, configured base block; otherwise it returns null.
     */
    private BlockPos findPlacePosition(WorldGenLevel level, BlockPos pos, EndMudPatchConfiguration config) {
        // Start from 3 blocks up and search downward for a valid place position
        BlockPos.MutableBlockPos mutable = pos.m_122032_().m_122175_(Direction.UP, 3);

        for (int i = 0; i < 8; i++) {
            BlockState state = level.m_8055_(mutable);
            BlockState belowState = level.m_8055_(mutable.m_7495_());
            Block belowBlock = belowState.m_60734_();

            if (!config.validBaseBlocks().contains(belowBlock)) {
                mutable.m_122173_(Direction.DOWN);
                continue;
            }

            // Leaves are refused even when the configured list includes them.
            if (isLeaves(belowState)) {
                mutable.m_122173_(Direction.DOWN);
                continue;
            }

            if (state.m_60795_() && !belowState.m_60795_() && belowState.m_280296_()) {
                return mutable;
            }

            if (state.m_247087_() && !belowState.m_60795_() && belowState.m_280296_()) {
                return mutable;
            }

            mutable.m_122173_(Direction.DOWN);
        }
        return null;
    }

    /**
     * Requires the found cell to be empty. A replaceable but non-empty spot, which the search can
     * return, makes this option place nothing.
     */
    private boolean replaceBelowWithMud(WorldGenLevel level, BlockPos pos) {
        BlockPos belowPos = pos.m_7495_();

        // Check if current position is empty and below is not
        if (level.m_46859_(pos) && !level.m_46859_(belowPos)) {

            // The search already accepted the block below as a configured base, so only such bases
            // are turned to mud.
            level.m_7731_(belowPos, END_MUD_BLOCK.m_49966_(), 3);
            return true;
        }

        return false;
    }

    private BlockState getSlabState(Block block) {
        BlockState state = block.m_49966_();
        // Ensure slabs are placed as bottom slabs
        if (state.m_61138_(SlabBlock.f_56353_)) {
            return state.m_61124_(SlabBlock.f_56353_, SlabType.BOTTOM);
        }
        return state;
    }

    // Column placement options, mutually exclusive
    private enum ColumnType {
        SLAB_ONLY,       // Single slab at first valid spot
        BLOCK_ONLY,      // Single block at first valid spot
        REPLACE_BELOW,   // Convert block below the first valid spot to mud
        EMPTY            // Leave column completely empty
    }
}
