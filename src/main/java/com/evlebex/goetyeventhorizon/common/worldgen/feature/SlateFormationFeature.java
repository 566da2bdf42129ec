/*
 * Builds a striped rock formation from Goety end slate and end rock blocks around the origin. It
 * only does so when all four corner cells below the origin are the smooth end stone block. The
 * shape comes from noise columns in a 15-block disc, scaled down toward the rim. Each placed block
 * is chosen from its own world height, which gives horizontal bands that repeat every 5 levels.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.feature;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.synth.PerlinNoise;

public class SlateFormationFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Only a single ground block is accepted under the corners.
     */
    private static final List<Block> VALID_BASE_BLOCKS = List.of(
        ModBlocks.SMOOTH_END_STONE_BLOCK.get()
    );

    public SlateFormationFeature(Codec<NoneFeatureConfiguration> pCodec) {
        super(pCodec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> pContext) {
        WorldGenLevel level = pContext.m_159774_();
        BlockPos center = pContext.m_159777_();
        int radius = 15;

        // Check for valid base
        BlockPos[] corners = {
                center.m_7918_(radius, -4, radius), center.m_7918_(-radius, -4, radius),
                center.m_7918_(radius, -4, -radius), center.m_7918_(-radius, -4, -radius)
        };
        // The corners are at (±15, -4, ±15) from the origin, one level below the lowest column
        // cell at -3. Any mismatch returns false before anything is written.
        for (BlockPos pos : corners) {
            if (!isValidBaseBlock(level.m_8055_(pos).m_60734_())) return false;
        }

        PerlinNoise noise = PerlinNoise.m_230539_(level.m_213780_(), IntStream.of(0, 1));
        // A scale of 0.12 samples the noise twice as fast as 0.06 over the same disc, and an
        // amplifier of 100 allows taller peaks. At distance 5 (falloff 0.667), a noise value of
        // 0.3 gives 0.3*100*0.667 = 20.
        double scale = 0.12;
        double heightAmplifier = 100.0;

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                double distance = Math.sqrt(x * x + z * z);
                if (distance > radius) continue;

                double radialFalloff = 1.0 - (distance / radius);
                double noiseValue = noise.m_75408_(x * scale, 0, z * scale);

                // The cast truncates toward zero, so negative noise and products below 1 give no
                // column.
                int heightAdd = (int) (noiseValue * heightAmplifier * radialFalloff);
                if (heightAdd <= 0) continue;

                // The loop is inclusive, placing heightAdd+1 blocks from 3 below the origin
                // upward.
                for (int yy = 0; yy <= heightAdd; yy++) {
                    BlockPos placePosition = center.m_7918_(x, yy - 3, z);
                    // The band uses each block's own world y, not its offset from the origin, so
                    // stripes line up with fixed world levels wherever the formation sits.
                    int y = placePosition.m_123342_();
                    Block blockToPlace;
                    // Math.abs mirrors the pattern around y = 0: y = 62 and y = -62 both give 2
                    // and get END_ROCK. Cases 0 and 4 share END_STONE_SLATE_BLOCK, so that block
                    // forms a two-thick layer in each repeat, for example at y = 64 and y = 65.
                    switch (Math.abs(y) % 5) {
                        case 0:
                            blockToPlace = ModBlocks.END_STONE_SLATE_BLOCK.get();
                            break;
                        case 1:
                            blockToPlace = ModBlocks.END_ROCK_SLATE.get();
                            break;
                        case 2:
                            blockToPlace = ModBlocks.END_ROCK.get();
                            break;
                        case 3:
                            blockToPlace = ModBlocks.END_STONE_SLATE_ROCK.get();
                            break;
                        case 4:
                            blockToPlace = ModBlocks.END_STONE_SLATE_BLOCK.get();
                            break;
                        default:
                            blockToPlace = ModBlocks.END_ROCK.get();
                    }
                    level.m_7731_(placePosition, blockToPlace.m_49966_(), 3);
                }
            }
        }
        return true;
    }

    private boolean isValidBaseBlock(Block block) {
        return VALID_BASE_BLOCKS.contains(block);
    }
}
