/*
 * Builds a cluster of mud geysers: one tall radius-3 column at the origin and two to four short
 * radius-2 columns scattered 5 to 8 blocks away. The cluster is built only when the four corners
 * of a 9x9 square around the origin sit on one of the listed soil blocks. placeSingleGeyser builds
 * each column in two passes over its own distortion grid: first a solid mud shell, then an inner
 * mud fluid core that stays walled in on every layer.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.feature;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class EndMudGeyserClusterFeature extends Feature<NoneFeatureConfiguration> {
    // Define valid base blocks that the geyser cluster can generate on
    private static final List<Block> VALID_BASE_BLOCKS = List.of(
            ModBlocks.END_SOIL.get(),
            ModBlocks.CHORUS_GRASS_BLOCK.get(),
            ModBlocks.SOILED_COBBLED_END_STONE_BLOCK.get(),
            ModBlocks.SOILED_COBBLED_END_STONE_SLIGHT_BLOCK.get(),
            ModBlocks.SOILED_COBBLED_END_STONE_HEAVY_BLOCK.get()
    );

    public EndMudGeyserClusterFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos center = context.m_159777_();

        int centerRadius = 3; // radius 3
        int smallRadius = 2; // radius 2
        int clusterRadius = 4; // spread out but not too far

        // Heights are drawn inclusively as min + nextInt(max - min + 1), giving 4 to 8 for the
        // center geyser and 1 to 3 for each small one.
        int centerMinHeight = 4;
        int centerMaxHeight = 8;
        int smallMinHeight = 1;
        int smallMaxHeight = 3;

        // Check base terrain - need valid blocks at the corners of a 9x9 area around center
        boolean validTerrain = true;

        // Only these four points are sampled, one level below the origin, and a single failing
        // corner rejects the whole cluster before any block is changed.
        int[][] corners = {
                {-clusterRadius, -clusterRadius},
                {-clusterRadius, clusterRadius},
                {clusterRadius, -clusterRadius},
                {clusterRadius, clusterRadius}
        };

        for (int[] corner : corners) {
            BlockPos cornerPos = center.m_7918_(corner[0], -1, corner[1]);
            Block blockBelow = level.m_8055_(cornerPos).m_60734_();
            if (!isValidBaseBlock(blockBelow)) {
                validTerrain = false;
                break;
            }
        }

        if (!validTerrain) {
            return false;
        }

        // Place center geyser (use center parameters)
        placeSingleGeyser(level, center, centerRadius,
                centerMinHeight + level.m_213780_().m_188503_(centerMaxHeight - centerMinHeight + 1));

        // Place 2-4 smaller geysers around the center using cluster parameters
        int numSmallGeysers = 2 + level.m_213780_().m_188503_(3); // 2-4 total

        // The count is 2 + nextInt(3), giving 2 to 4. Small geysers are placed after the large
        // one, and their mud pass leaves fluid already set, so an overlap keeps the large
        // geyser's fluid.
        for (int i = 0; i < numSmallGeysers; i++) {
            // Random angle and distance from center
            int angle = level.m_213780_().m_188503_(360);
            double distance = 5 + level.m_213780_().m_188503_(4); // 5-8 blocks from center (larger spacing)

            // Calculate offset using trigonometry
            double radians = Math.toRadians(angle);
            // The casts truncate toward zero, so angle 45 at distance 8 gives 5.66 on each axis
            // and an offset of (5, 5).
            int offsetX = (int)(Math.cos(radians) * distance);
            int offsetZ = (int)(Math.sin(radians) * distance);

            BlockPos smallGeyserPos = center.m_7918_(offsetX, 0, offsetZ);

            // Place smaller geyser using cluster parameters
            placeSingleGeyser(level, smallGeyserPos, smallRadius,
                    smallMinHeight + level.m_213780_().m_188503_(smallMaxHeight - smallMinHeight + 1));
        }

        return true;
    }

    /**
     * Grid cells run from -radius-1 to radius+1 and are indexed by adding radius+1, which is why
     * the array is 2*radius+3 wide.
     */
    private void placeSingleGeyser(WorldGenLevel level, BlockPos center, int radius, int height) {
        // Pre-generate distortion values for the whole area
        double[][] distortion = new double[2 * radius + 3][2 * radius + 3];
        for (int x = -radius - 1; x <= radius + 1; x++) {
            for (int z = -radius - 1; z <= radius + 1; z++) {
                double dist = Math.sqrt(x * x + z * z);
                if (dist <= radius + 1) {
                    // Each component lies in -0.6 to 0.6, so the shift has length 0 to about 0.85
                    // and, being only added to distance, can only pull the shape inward.
                    double offsetX = (level.m_213780_().m_188500_() - 0.5) * 1.2;
                    double offsetZ = (level.m_213780_().m_188500_() - 0.5) * 1.2;
                    distortion[x + radius + 1][z + radius + 1] = Math.sqrt(offsetX * offsetX + offsetZ * offsetZ);
                }
            }
        }

        // Build the mud column, reaching one block beyond the radius
        for (int y = -3; y <= height; y++) {
            // For radius 3, cell (3,0) scores at most 3.85 and always becomes mud, while rim cell
            // (4,0) does so only with zero distortion. Layers run from y -3 to height, so a
            // height-8 column spans 12 layers.
            for (int x = -radius - 1; x <= radius + 1; x++) {
                for (int z = -radius - 1; z <= radius + 1; z++) {
                    double dist = Math.sqrt(x * x + z * z);
                    double distortionAmount = distortion[x + radius + 1][z + radius + 1];
                    double distortedDist = dist + distortionAmount;

                    BlockPos pos = center.m_7918_(x, y, z);
                    if (distortedDist <= radius + 1 && !level.m_8055_(pos).m_60713_(ModBlocks.END_MUD_FLUID.get())) {
                        level.m_7731_(pos, ModBlocks.END_MUD.get().m_49966_(), 3);
                    }
                }
            }
        }

        // Turn the enclosed interior into mud fluid
        for (int y = -3; y <= height; y++) {
            // This pass is one block narrower than the grid so the neighbour lookups at x+dx and
            // z+dz stay inside the array.
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    double dist = Math.sqrt(x * x + z * z);
                    double distortionAmount = distortion[x + radius + 1][z + radius + 1];
                    double distortedDist = dist + distortionAmount;

                    if (distortedDist <= radius) {
                        BlockPos pos = center.m_7918_(x, y, z);

                        boolean contactsOutside = false;

                        // A cell turns to fluid only if all eight horizontal neighbours scored
                        // within radius+1, meaning the shell pass made each of them mud.
                        for (int dx = -1; dx <= 1 && !contactsOutside; dx++) {
                            for (int dz = -1; dz <= 1; dz++) {
                                if (dx == 0 && dz == 0) continue;

                                double neighborDist = Math.sqrt((x + dx) * (x + dx) + (z + dz) * (z + dz));
                                double neighborDistortion = distortion[x + dx + radius + 1][z + dz + radius + 1];
                                double neighborDistortedDist = neighborDist + neighborDistortion;

                                if (neighborDistortedDist > radius + 1) {
                                    contactsOutside = true;
                                    break;
                                }
                            }
                        }

                        if (!contactsOutside) {
                            BlockState currentState = level.m_8055_(pos);
                            // Only mud is converted, so cells that already hold fluid are left as
                            // they are.
                            if (currentState.m_60734_() == ModBlocks.END_MUD.get()) {
                                level.m_7731_(pos, ModBlocks.END_MUD_FLUID.get().m_49966_(), 3);
                            }
                        }
                    }
                }
            }
        }
    }

    private boolean isValidBaseBlock(Block block) {
        return VALID_BASE_BLOCKS.contains(block);
    }
}
