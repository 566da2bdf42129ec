/*
 * Grows a cluster of End rock pillars around the feature origin by walking a disk of positions
 * twice: the first pass stamps a 3x3 group of columns, with at most two corners cut, on each
 * position, and the second fills leftover spots with single columns. Columns are tallest in an
 * inner ring and shortest at the rim. Each one starts at the nearest air within ten blocks
 * vertically that sits on an allowed ground block, and it climbs past blocks this feature already
 * placed. Every helper reports whether it set a block, and the feature returns true if any did.
 * The base checks move a mutable position down and back up, so callers hand them their own copy.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.feature;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class EndRockColumnFeature extends Feature<NoneFeatureConfiguration> {
    public EndRockColumnFeature(Codec<NoneFeatureConfiguration> pCodec) {
        super(pCodec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> pContext) {
        int seaLevel = pContext.m_159775_().m_6337_();
        BlockPos origin = pContext.m_159777_();
        WorldGenLevel level = pContext.m_159774_();
        RandomSource random = pContext.m_225041_();

        // The origin itself must be air resting on one of VALID_BASE_BLOCKS, otherwise the whole
        // cluster is abandoned before any radius is drawn.
        if (!canPlaceAt(level, seaLevel, origin.m_122032_())) {
            return false;
        }

        // Define concentric circles parameters
        int centerRadius = 2 + random.m_188503_(2);
        int centerMinHeight = 7;
        int centerMaxHeight = 10;

        // Radii grow outward: center is 2 or 3, and middle adds 1 or 2 to it, giving 3 to 5.
        int middleRadius = centerRadius + 1 + random.m_188503_(2);
        int middleMinHeight = 4;
        int middleMaxHeight = 6;

        // Outer adds 0 or 1, giving 3 to 6; when it adds 0 there is no short outer band. E.g.
        // draws 0, 1, 0 give radii 2, 4, 4.
        int outerRadius = middleRadius + 0 + random.m_188503_(2);
        int outerMinHeight = 1;
        int outerMaxHeight = 3;

        boolean placedAny = false;

        for (int x = -outerRadius; x <= outerRadius; x++) {
            for (int z = -outerRadius; z <= outerRadius; z++) {
                // Distance is Euclidean from the origin. E.g. offset (2, 1) is about 2.24 away, so
                // with center radius 2 it falls in the middle band and gets height 4 to 6.
                double distance = Math.sqrt(x * x + z * z);
                if (distance > outerRadius) continue;

                int height;
                if (distance <= centerRadius) {
                    // Bounds are inclusive: the draw adds 0 to 3 to the minimum, giving heights 7
                    // to 10.
                    height = centerMinHeight + random.m_188503_(centerMaxHeight - centerMinHeight + 1);
                } else if (distance <= middleRadius) {
                    height = middleMinHeight + random.m_188503_(middleMaxHeight - middleMinHeight + 1);
                } else {
                    height = outerMinHeight + random.m_188503_(outerMaxHeight - outerMinHeight + 1);
                }

                // Each disk position becomes the centre of a 3x3 group, so the cluster reaches one
                // block past outerRadius. A group whose kept spots are already taken by earlier
                // columns is rejected whole, which leaves gaps.
                BlockPos colBase = origin.m_7918_(x, 0, z);
                placedAny |= placeConnected3x3Column(level, seaLevel, colBase, height, random);
            }
        }

        // Second pass: Place filler columns in gaps
        for (int x = -outerRadius; x <= outerRadius; x++) {
            // Heights are redrawn here, so filler heights do not follow the first pass. Filler
            // columns land only where the ground spot is still air over valid ground.
            for (int z = -outerRadius; z <= outerRadius; z++) {
                double distance = Math.sqrt(x * x + z * z);
                if (distance > outerRadius) continue;

                int height;
                if (distance <= centerRadius) {
                    height = centerMinHeight + random.m_188503_(centerMaxHeight - centerMinHeight + 1);
                } else if (distance <= middleRadius) {
                    height = middleMinHeight + random.m_188503_(middleMaxHeight - middleMinHeight + 1);
                } else {
                    height = outerMinHeight + random.m_188503_(outerMaxHeight - outerMinHeight + 1);
                }

                BlockPos colBase = origin.m_7918_(x, 0, z);
                placedAny |= placeFillerColumnIfEmpty(level, seaLevel, colBase, height, random);
            }
        }

        // True if either pass set at least one block.
        return placedAny;
    }

    // --- 3x3 column placement ---
    private boolean placeConnected3x3Column(LevelAccessor level, int seaLevel, BlockPos base, int height, RandomSource random) {
        boolean placedAny = false;
        BlockPos start;
        // If the base is air, the search scans down for air on valid ground; if it is solid, it
        // climbs through valid ground to the first air. Either search gives null after ten steps
        // or when a foreign block is hit, e.g. when the base lies inside an existing column.
        if (level.m_8055_(base).m_60795_()) {
            start = findSurface(level, seaLevel, base.m_122032_(), 10);
        } else {
            start = findAir(level, base.m_122032_(), 10);
        }
        if (start == null) {
            return false;
        }

        // Determine which corners to potentially remove
        boolean removeNW = random.m_188499_();
        boolean removeNE = random.m_188499_();
        boolean removeSW = random.m_188499_();
        boolean removeSE = random.m_188499_();
        
        // Count how many corners we're removing
        int removedCount = (removeNW ? 1 : 0) + (removeNE ? 1 : 0) + (removeSW ? 1 : 0) + (removeSE ? 1 : 0);
        
        // With more than two corners removed, restore some of them
        if (removedCount > 2) {
            // After this block at most two corners are cut, so every group keeps at least seven of
            // its nine columns.
            if (removedCount == 4) {
                // Restore 2 opposite corners
                removeNW = false;
                removeSE = false;
            } else if (removedCount == 3) {
                // Restore one of the three removed corners, counting past the one that is kept
                int restoreCorner = random.m_188503_(3); // 0, 1, or 2
                // restoreCorner is the n-th removed corner in NW, NE, SW, SE order, and each kept
                // corner at or before that slot shifts the index up by one. E.g. with NE kept, 0
                // restores NW, while 1 and 2 become 2 and 3, restoring SW or SE. With SE kept, no
                // shift applies.
                if (!removeNW || (!removeNE && restoreCorner >= 1) || (!removeSW && restoreCorner >= 2)) restoreCorner++;
                switch (restoreCorner) {
                    case 0: removeNW = false; break;
                    case 1: removeNE = false; break;
                    case 2: removeSW = false; break;
                    case 3: removeSE = false; break;
                }
            }
        }

        // Center, its four neighbours, then the four corners
        BlockPos[] whitelistedPositions = {
            start,
            start.m_122012_(), // north
            start.m_122019_(), // south
            start.m_122029_(), // east
            start.m_122024_(), // west
            start.m_122012_().m_122024_(), // northwest
            start.m_122012_().m_122029_(), // northeast
            start.m_122019_().m_122024_(), // southwest
            start.m_122019_().m_122029_()  // southeast
        };

        // Entries match whitelistedPositions index by index; only the four corner entries can be
        // false.
        boolean[] shouldPlace = {
            true, // start - always
            true, // north - always
            true, // south - always
            true, // east - always
            true, // west - always
            !removeNW, // northwest
            !removeNE, // northeast
            !removeSW, // southwest
            !removeSE  // southeast
        };

        // Validate all positions before placing any
        for (int i = 0; i < whitelistedPositions.length; i++) {
            // No column of the group is started unless every kept spot is air over valid ground.
            // Each check gets its own copy because canPlaceBaseAt moves the position it is given.
            if (shouldPlace[i] && !canPlaceBaseAt(level, seaLevel, whitelistedPositions[i].m_122032_())) {
                return false;
            }
        }

        // Place all allowed columns
        for (int i = 0; i < whitelistedPositions.length; i++) {
            if (shouldPlace[i]) {
                BlockPos colBase = whitelistedPositions[i];
                // All columns of a group share one height, while the dirty-rock depth is drawn per
                // column.
                placedAny |= placeSingleColumn(level, seaLevel, colBase, height, random);
            }
        }

        return placedAny;
    }

    // --- Filler column placement ---
    private boolean placeFillerColumnIfEmpty(LevelAccessor level, int seaLevel, BlockPos base, int height, RandomSource random) {
        BlockPos start;
        // The start is found exactly as for a 3x3 group.
        if (level.m_8055_(base).m_60795_()) {
            start = findSurface(level, seaLevel, base.m_122032_(), 10);
        } else {
            start = findAir(level, base.m_122032_(), 10);
        }
        if (start == null) {
            return false;
        }

        // Only place if there's air at the surface position
        if (!level.m_8055_(start).m_60795_()) {
            return false;
        }

        // Validate that this is a good location for a filler column
        if (!canPlaceBaseAt(level, seaLevel, start.m_122032_())) {
            return false;
        }

        boolean placedAny = false;
        BlockPos.MutableBlockPos pos = start.m_122032_();
        int blocksPlaced = 0;
        // One to three dirty layers, counted within the height. Unlike a full column, a filler has
        // no cap and may use its whole height.
        int dirtyRockHeight = 1 + random.m_188503_(3);

        // Existing column blocks are climbed without using up a dirty layer, because i-- undoes
        // the step, but they still count toward the height. Any other block ends the column where
        // it stands.
        for (int i = 0; i < dirtyRockHeight && blocksPlaced < height; i++) {
            if (level.m_8055_(pos).m_60795_()) {
                m_5974_(level, pos, ModBlocks.DIRTY_END_ROCK.get().m_49966_());
                pos.m_122173_(Direction.UP);
                placedAny = true;
                blocksPlaced++;
            } else if (isColumnBlock(level.m_8055_(pos))) {
                pos.m_122173_(Direction.UP);
                blocksPlaced++;
                i--;
            } else {
                return placedAny;
            }
        }
        // Whatever height remains after the dirty layers becomes END_ROCK. E.g. height 3 with 2
        // dirty layers adds one rock block.
        for (int i = 0; i < height - blocksPlaced; i++) {
            if (level.m_8055_(pos).m_60795_()) {
                m_5974_(level, pos, ModBlocks.END_ROCK.get().m_49966_());
                pos.m_122173_(Direction.UP);
                placedAny = true;
            } else if (isColumnBlock(level.m_8055_(pos))) {
                pos.m_122173_(Direction.UP);
            } else {
                return placedAny;
            }
        }

        return placedAny;
    }

    // --- Column placement ---
    private boolean placeSingleColumn(LevelAccessor level, int seaLevel, BlockPos base, int height, RandomSource random) {
        // Stacks 1 to 3 DIRTY_END_ROCK (no more than height - 1), then END_ROCK up to height - 1,
        // then a growth cap. For example, height 7 with 2 dirty layers gives 2 dirty, 4 rock and
        // 1 cap. The base is not checked here; the caller validates it.
        boolean placedAny = false;
        BlockPos.MutableBlockPos pos = base.m_122032_();
        int blocksPlaced = 0;
        int dirtyRockHeight = 1 + random.m_188503_(3);

        // The dirty loop stops at height - 1, so the cap slot is never used for dirty rock. With
        // height 1 it places nothing, and the cap lands on the base.
        for (int i = 0; i < dirtyRockHeight && blocksPlaced < height - 1; i++) {
            if (level.m_8055_(pos).m_60795_()) {
                m_5974_(level, pos, ModBlocks.DIRTY_END_ROCK.get().m_49966_());
                pos.m_122173_(Direction.UP);
                placedAny = true;
                blocksPlaced++;
            } else if (isColumnBlock(level.m_8055_(pos))) {
                pos.m_122173_(Direction.UP);
                blocksPlaced++;
                i--;
            } else {
                return placedAny;
            }
        }
        // Leave one block of the height for the End Growth Block cap
        for (int i = 0; i < height - blocksPlaced - 1; i++) {
            if (level.m_8055_(pos).m_60795_()) {
                m_5974_(level, pos, ModBlocks.END_ROCK.get().m_49966_());
                pos.m_122173_(Direction.UP);
                placedAny = true;
            } else if (isColumnBlock(level.m_8055_(pos))) {
                pos.m_122173_(Direction.UP);
            } else {
                // An obstruction only stops the stack here. The cap check below then fails because
                // pos rests on that block.
                break;
            }
        }

        // Cap with an End Growth Block if the height is at least 1 and the top spot is air
        if (height >= 1 && isAir(level, seaLevel, pos)) {
            m_5974_(level, pos, ModBlocks.END_GROWTH_BLOCK.get().m_49966_());
            placedAny = true;
        }

        return placedAny;
    }

    // Helper: position is air and the block below is a valid base block
    private static boolean canPlaceBaseAt(LevelAccessor level, int seaLevel, BlockPos.MutableBlockPos pos) {
        if (!level.m_8055_(pos).m_60795_()) return false;
        // Steps the caller's position down to read the block beneath, then back up. findSurface
        // depends on this restore because it keeps walking the same object.
        BlockState below = level.m_8055_(pos.m_122173_(Direction.DOWN));
        pos.m_122173_(Direction.UP); // restore
        return (!below.m_60795_()) && VALID_BASE_BLOCKS.contains(below.m_60734_());
    }

    // Helper: find surface by moving down until air above a valid base block
    private static @Nullable BlockPos findSurface(LevelAccessor level, int seaLevel, BlockPos.MutableBlockPos pos, int limit) {
        // Stops after ten checks or one block above the world's lowest level. The value returned
        // is the passed-in mutable object, left at the hit.
        while (pos.m_123342_() > level.m_141937_() + 1 && limit > 0) {
            limit--;
            if (canPlaceAt(level, seaLevel, pos)) {
                return pos;
            }
            pos.m_122173_(Direction.DOWN);
        }
        return null;
    }

    /**
     * Same test as canPlaceBaseAt: air at pos over a block from VALID_BASE_BLOCKS, with pos left
     * where it started.
     */
    private static boolean canPlaceAt(LevelAccessor level, int seaLevel, BlockPos.MutableBlockPos pos) {
        if (!level.m_8055_(pos).m_60795_()) return false;
        BlockState below = level.m_8055_(pos.m_122173_(Direction.DOWN));
        pos.m_122173_(Direction.UP); // restore
        return (!below.m_60795_()) && VALID_BASE_BLOCKS.contains(below.m_60734_());
    }

    // Helper: find air by moving up through valid base blocks; any other block aborts the search
    private static @Nullable BlockPos findAir(LevelAccessor level, BlockPos.MutableBlockPos pos, int limit) {
        // Climbs at most ten blocks and stays below the build limit. A block outside the base
        // list, such as a column block, means no start; the first air found is returned as the
        // moved input object.
        while (pos.m_123342_() < level.m_151558_() && limit > 0) {
            limit--;
            BlockState state = level.m_8055_(pos);
            if (!state.m_60795_() && !VALID_BASE_BLOCKS.contains(state.m_60734_())) {
                return null;
            }
            if (state.m_60795_()) {
                return pos;
            }
            pos.m_122173_(Direction.UP);
        }
        return null;
    }

    /**
     * These are the blocks this feature places. The placement loops climb over them, so
     * overlapping columns merge instead of stopping.
     */
    private static boolean isColumnBlock(BlockState state) {
        return state.m_60713_(ModBlocks.END_ROCK.get()) ||
                state.m_60713_(ModBlocks.DIRTY_END_ROCK.get()) ||
                state.m_60713_(ModBlocks.END_GROWTH_BLOCK.get());
    }
    private static boolean isAir(LevelAccessor level, int seaLevel, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60795_();
    }

    /**
     * The ground blocks a column may stand on, resolved once when the class is initialised;
     * membership is a linear scan of six entries.
     */
    private static final ImmutableList<Block> VALID_BASE_BLOCKS = ImmutableList.of(
        ModBlocks.END_DIRT.get(),
        ModBlocks.SOILED_COBBLED_END_STONE_BLOCK.get(),
        ModBlocks.SOILED_COBBLED_END_STONE_SLIGHT_BLOCK.get(),
        ModBlocks.SOILED_COBBLED_END_STONE_HEAVY_BLOCK.get(),
        ModBlocks.DIRTY_COBBLED_END_STONE_BLOCK.get(),
        ModBlocks.DIRTY_COBBLED_END_STONE_HEAVY_BLOCK.get()
    );
}
