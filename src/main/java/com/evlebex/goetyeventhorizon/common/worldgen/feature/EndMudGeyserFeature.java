/*
 * Builds a single mud geyser of radius 3 and height 8 to 12 (8 + nextInt(5)) at the origin. It is
 * built only if the block four levels below each corner of the surrounding 7x7 square is one of
 * the listed soil blocks. After that check it fills a distortion grid, lays a solid mud shell from
 * y -3 up to the height, then turns interior cells walled in on every horizontal side into mud
 * fluid.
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

public class EndMudGeyserFeature extends Feature<NoneFeatureConfiguration> {
    // Define valid base blocks that the geyser can generate on
    private static final List<Block> VALID_BASE_BLOCKS = List.of(
            ModBlocks.END_SOIL.get(),
            ModBlocks.CHORUS_GRASS_BLOCK.get(),
            ModBlocks.SOILED_COBBLED_END_STONE_BLOCK.get(),
            ModBlocks.SOILED_COBBLED_END_STONE_SLIGHT_BLOCK.get(),
            ModBlocks.SOILED_COBBLED_END_STONE_HEAVY_BLOCK.get()
    );

    public EndMudGeyserFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos center = context.m_159777_();

        int radius = 3; // To fit in a 7x7 area (3 blocks on each side plus center)

        // 7x7 area - each corner needs a valid base block
        boolean validTerrain = true;

        int[][] corners = {
                {-radius, -radius},
                {-radius, radius},
                {radius, -radius},
                {radius, radius}
        };

        // Only generate on valid base blocks
        for (int[] corner : corners) {
            // Corners are sampled four blocks below the origin, one level under the shell's bottom
            // layer at y -3.
            BlockPos cornerPos = center.m_7918_(corner[0], -4, corner[1]);
            Block blockBelow = level.m_8055_(cornerPos).m_60734_();
            if (!isValidBaseBlock(blockBelow)) {
                validTerrain = false;
                break;
            }
        }

        // Needs a valid base or no geyser
        if (!validTerrain) {
            // No block has been changed yet, so a rejected site stays untouched.
            return false;
        }

        // Geyser height
        int height = 8 + level.m_213780_().m_188503_(5);

        // Pre-generate distortion values for the whole area
        double[][] distortion = new double[2 * radius + 3][2 * radius + 3];
        // Shifts range from 0 to about 0.85 and are only ever added to distance, so they shrink
        // the shape; cells beyond radius+1 keep 0, because their plain distance already fails
        // every test.
        for (int x = -radius - 1; x <= radius + 1; x++) {
            for (int z = -radius - 1; z <= radius + 1; z++) {
                double dist = Math.sqrt(x * x + z * z);
                if (dist <= radius + 1) {
                    double offsetX = (level.m_213780_().m_188500_() - 0.5) * 1.2;
                    double offsetZ = (level.m_213780_().m_188500_() - 0.5) * 1.2;
                    distortion[x + radius + 1][z + radius + 1] = Math.sqrt(offsetX * offsetX + offsetZ * offsetZ);
                }
            }
        }

        // Build the mud column, reaching one block beyond the radius
        for (int y = -3; y <= height; y++) {
            // With radius 3, cell (3,0) scores at most 3.85 and is always mud, while (4,0) needs
            // zero distortion; a height-10 geyser spans 14 layers. Each qualifying cell is
            // overwritten whatever it held before.
            for (int x = -radius - 1; x <= radius + 1; x++) {
                for (int z = -radius - 1; z <= radius + 1; z++) {
                    double dist = Math.sqrt(x * x + z * z);
                    double distortionAmount = distortion[x + radius + 1][z + radius + 1];
                    double distortedDist = dist + distortionAmount;

                    // Place END_MUD core blocks
                    if (distortedDist <= radius + 1) {
                        BlockPos pos = center.m_7918_(x, y, z);
                        level.m_7731_(pos, ModBlocks.END_MUD.get().m_49966_(), 3);
                    }
                }
            }
        }

        // Turn the enclosed interior into mud fluid
        for (int y = -3; y <= height; y++) {
            // One block narrower than the grid so that neighbour indices x+dx and z+dz stay within
            // the 2*radius+3 array.
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    double dist = Math.sqrt(x * x + z * z);
                    double distortionAmount = distortion[x + radius + 1][z + radius + 1];
                    double distortedDist = dist + distortionAmount;

                    if (distortedDist <= radius) {
                        BlockPos pos = center.m_7918_(x, y, z);

                        boolean contactsOutside = false;

                        // Check the 8 surrounding neighbors
                        for (int dx = -1; dx <= 1 && !contactsOutside; dx++) {
                            for (int dz = -1; dz <= 1; dz++) {
                                if (dx == 0 && dz == 0) continue; // Skip center

                                double neighborDist = Math.sqrt((x + dx) * (x + dx) + (z + dz) * (z + dz));
                                double neighborDistortion = distortion[x + dx + radius + 1][z + dz + radius + 1];
                                double neighborDistortedDist = neighborDist + neighborDistortion;

                                if (neighborDistortedDist > radius + 1) {
                                    contactsOutside = true;
                                    break;
                                }
                            }
                        }

                        // If this mud block doesn't contact outside space, it should be liquid
                        if (!contactsOutside) {
                            BlockState currentState = level.m_8055_(pos);
                            // A cell holding anything other than mud at this point is left
                            // unchanged.
                            if (currentState.m_60734_() == ModBlocks.END_MUD.get()) { // Check if already placed as core
                                level.m_7731_(pos, ModBlocks.END_MUD_FLUID.get().m_49966_(), 3);
                            }
                        }
                    }
                }
            }
        }

        // Success is reported whenever the corner check passed, whatever number of cells were
        // actually changed.
        return true;
    }

    private boolean isValidBaseBlock(Block block) {
        return VALID_BASE_BLOCKS.contains(block);
    }
}
