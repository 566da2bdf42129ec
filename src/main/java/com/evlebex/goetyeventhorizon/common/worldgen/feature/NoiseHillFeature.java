/*
 * Raises a rounded mound of the block Blocks.f_50259_ around the feature origin, but only when the
 * ground under all four corners of its square is one of a fixed set of end-style blocks. The
 * placement method runs the corner test first and returns false before writing anything. It then
 * fills columns inside a 15-block circle, with heights taken from Perlin noise and scaled down
 * toward the rim.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.feature;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.synth.PerlinNoise;

public class NoiseHillFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Ground blocks the corner test accepts. The check compares only the block, not its state.
     */
    private static final List<Block> VALID_BASE_BLOCKS = List.of(
        Blocks.f_50259_,
        ModBlocks.END_ROCK.get(),
        ModBlocks.END_DIRT.get(),
        ModBlocks.DIRTY_COBBLED_END_STONE_HEAVY_BLOCK.get(),
        ModBlocks.DIRTY_COBBLED_END_STONE_BLOCK.get(),
        ModBlocks.END_GROWTH_BLOCK.get()
    );

    public NoiseHillFeature(Codec<NoneFeatureConfiguration> pCodec) {
        super(pCodec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> pContext) {
        WorldGenLevel level = pContext.m_159774_();
        BlockPos center = pContext.m_159777_();
        // One radius sets both where the corners are and the size of the disc.
        int radius = 15;

        // Check for valid base
        BlockPos[] corners = {
                center.m_7918_(radius, -2, radius), center.m_7918_(-radius, -2, radius),
                center.m_7918_(radius, -2, -radius), center.m_7918_(-radius, -2, -radius)
        };
        // The corners sit at (±15, -2, ±15) from the origin. If any one fails, the method returns
        // false and no block is placed.
        for (BlockPos pos : corners) {
            if (!isValidBaseBlock(level.m_8055_(pos).m_60734_())) return false;
        }

        // A new noise instance is built from level.m_213780_() on every placement, so each hill
        // gets its own shape.
        PerlinNoise noise = PerlinNoise.m_230539_(level.m_213780_(), IntStream.of(0, 1));
        double scale = 0.06;
        double heightAmplifier = 60.0;

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                // This turns the square into a disc: a corner cell like (15, 15) is about 21.2
                // away and is skipped.
                double distance = Math.sqrt(x * x + z * z);
                if (distance > radius) continue;

                // Falloff is 1 at the origin column and 0 at distance 15. For example, (3, 4) is
                // distance 5, which gives a falloff of 0.667.
                double radialFalloff = 1.0 - (distance / radius);
                double noiseValue = noise.m_75408_(x * scale, 0, z * scale);

                // The int cast truncates toward zero, so any product below 1, including every
                // negative noise value, gives 0 and the column is skipped. With a falloff of
                // 0.667, a noise value of 0.5 gives 0.5*60*0.667 = 20.
                int heightAdd = (int) (noiseValue * heightAmplifier * radialFalloff);
                if (heightAdd <= 0) continue;

                // The loop is inclusive, so heightAdd+1 blocks are placed starting 3 below the
                // origin. A height of 20 fills offsets -3 through 17.
                for (int yy = 0; yy <= heightAdd; yy++) {
                    BlockPos placePosition = center.m_7918_(x, yy - 3, z);
                    if (yy == heightAdd) {
                        level.m_7731_(placePosition, Blocks.f_50259_.m_49966_(), 3);
                    } else {
                        level.m_7731_(placePosition, Blocks.f_50259_.m_49966_(), 3);
                    }
                }
            }
        }
        return true;
    }

    private boolean isValidBaseBlock(Block block) {
        return VALID_BASE_BLOCKS.contains(block);
    }
}
