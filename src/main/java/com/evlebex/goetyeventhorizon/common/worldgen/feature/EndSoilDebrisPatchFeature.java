package com.evlebex.goetyeventhorizon.common.worldgen.feature;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.mojang.serialization.Codec;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.EndSoilDebrisPatchConfiguration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

/**
 * Scatters END_SOIL_DEBRIS over a disc of radius 4 to 8. The disc gets sparser and thinner toward
 * its edge.
 */
public class EndSoilDebrisPatchFeature extends Feature<EndSoilDebrisPatchConfiguration> {

    private static final Block END_SOIL_DEBRIS = ModBlocks.END_SOIL_DEBRIS.get();
    private static final int MIN_RADIUS = 4;
    private static final int MAX_RADIUS = 8;
    /**
     * The empty chance is interpolated linearly between these two values by normalized distance.
     */
    private static final double CENTER_EMPTY_CHANCE = 0.15; // 15% chance for empty columns at center
    private static final double EDGE_EMPTY_CHANCE = 0.50;   // 50% chance for empty columns at edges

    public EndSoilDebrisPatchFeature(Codec<EndSoilDebrisPatchConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<EndSoilDebrisPatchConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();
        EndSoilDebrisPatchConfiguration config = context.m_159778_();

        int radius = MIN_RADIUS + random.m_188503_(MAX_RADIUS - MIN_RADIUS + 1);
        
        boolean placedAny = false;

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                double distance = Math.sqrt(x * x + z * z);
                
                // Check if within circular radius
                if (distance > radius) continue;
                
                // Calculate normalized distance from center (0.0 at center, 1.0 at edge)
                double normalizedDistance = distance / radius;
                
                // Calculate chance of leaving the column empty based on distance
                double emptyChance = CENTER_EMPTY_CHANCE + (EDGE_EMPTY_CHANCE - CENTER_EMPTY_CHANCE) * normalizedDistance;
                
                // Skip if random chance says don't place
                if (random.m_188500_() < emptyChance) continue;

                // Reached with probability 1 - emptyChance. For example, radius 8 and distance 4
                // give 0.15 + 0.35*0.5 = 0.325, so 67.5% of such cells get debris.
                BlockPos columnPos = origin.m_7918_(x, 0, z);
                placedAny |= placeColumn(level, columnPos, random, normalizedDistance, config);
            }
        }

        return placedAny;
    }

    private boolean placeColumn(WorldGenLevel level, BlockPos pos, RandomSource random, double normalizedDistance, EndSoilDebrisPatchConfiguration config) {
        BlockPos placePos = findPlacePosition(level, pos, config);
        if (placePos == null) {
            return false;
        }

        // Select layer count based on distance from center
        int layers = selectLayerCount(random, normalizedDistance);
        
        return placeDebrisBlock(level, placePos, layers);
    }

    private int selectLayerCount(RandomSource random, double normalizedDistance) {
        // Closer to center: more likely to select higher layer counts
        // Closer to edge: more likely to select lower layer counts
        
        // Create weights that favor different ranges based on distance:
        // - Many layers (5-8): more likely near center
        // - Few layers (1-2): more likely near edge
        // - Medium layers (3-4): moderate everywhere
        
        double manyLayersWeight = Math.max(0.1, 0.6 - normalizedDistance * 0.5);
        double mediumLayersWeight = 0.3;
        double fewLayersWeight = Math.max(0.1, 0.1 + normalizedDistance * 0.3);
        
        // Weights are 0.6/0.3/0.1 at the center. At the edge they are 0.1/0.3/0.4, a total of 0.8,
        // so many, medium and few come up 12.5%, 37.5% and 50% of the time.
        double totalWeight = manyLayersWeight + mediumLayersWeight + fewLayersWeight;
        double randomValue = random.m_188500_() * totalWeight;
        
        if (randomValue < manyLayersWeight) {
            // Many layers (5-8) - more likely near center
            return 5 + random.m_188503_(4); // 5, 6, 7, 8
        } else if (randomValue < manyLayersWeight + mediumLayersWeight) {
            // Medium layers (3-4)
            return 3 + random.m_188503_(2); // 3, 4
        } else {
            // Few layers (1-2) - more likely near edge
            return 1 + random.m_188503_(2); // 1, 2
        }
    }

    private boolean placeDebrisBlock(WorldGenLevel level, BlockPos pos, int layers) {
        if (!canPlaceAt(level, pos)) {
            return false;
        }

        BlockState debrisState = getDebrisState(layers);
        return setBlockSafe(level, pos, debrisState);
    }

    private boolean canPlaceAt(WorldGenLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return level.m_46859_(pos) || state.m_247087_();
    }

    private BlockState getDebrisState(int layers) {
        BlockState state = END_SOIL_DEBRIS.m_49966_();
        // A block without the layers property is placed in its default state whatever the count.
        if (state.m_61138_(BlockStateProperties.f_61417_)) {
            // Clamp to the maximum of 8 layers
            int layerCount = Math.min(layers, 8);
            return state.m_61124_(BlockStateProperties.f_61417_, layerCount);
        }
        return state;
    }

    private boolean setBlockSafe(WorldGenLevel level, BlockPos pos, BlockState state) {
        if (level.m_46859_(pos) || level.m_8055_(pos).m_247087_()) {
            // Flag 3 combines neighbour updates (1) with sending the change to clients (2).
            level.m_7731_(pos, state, 3);
            return true;
        }
        return false;
    }

    private BlockPos findPlacePosition(WorldGenLevel level, BlockPos pos, EndSoilDebrisPatchConfiguration config) {
        // Scans from 3 above the column down through 8 cells, so from y+3 to y-4. It returns the
        // mutable itself.
        BlockPos.MutableBlockPos mutable = pos.m_122032_().m_122175_(Direction.UP, 3);
        
        for (int i = 0; i < 8; i++) {
            BlockState state = level.m_8055_(mutable);
            BlockState belowState = level.m_8055_(mutable.m_7495_());
            Block belowBlock = belowState.m_60734_();

            // The block below must be in the configured list and must not be leaves, even when
            // leaves are listed.
            if (!config.validBaseBlocks().contains(belowBlock)) {
                mutable.m_122173_(Direction.DOWN);
                continue;
            }

            if (isLeaves(belowState)) {
                mutable.m_122173_(Direction.DOWN);
                continue;
            }

            // Can place directly on air with solid ground below
            if (state.m_60795_() && !belowState.m_60795_() && belowState.m_280296_()) {
                return mutable;
            }
            
            // Can place into a replaceable block with solid ground below
            if (state.m_247087_() && !belowState.m_60795_() && belowState.m_280296_()) {
                return mutable;
            }

            mutable.m_122173_(Direction.DOWN);
        }

        return null;
    }

    private static boolean isLeaves(BlockState state) {
        return state.m_204336_(BlockTags.f_13035_);
    }
}
