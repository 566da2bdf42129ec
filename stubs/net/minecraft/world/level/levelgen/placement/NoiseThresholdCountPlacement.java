// Stand-in for Minecraft 1.20.1: repeats a position `below` times where a slow noise is under the threshold, else `above` times.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.synth.PerlinNoise;

public class NoiseThresholdCountPlacement extends PlacementModifier {
    /**
     * Minecraft reads its biome info noise, a simplex noise from this same seed, so counts in this
     * stub need not match the game's for a given column.
     */
    private static final PerlinNoise NOISE = PerlinNoise.m_230539_(RandomSource.m_216335_(2345L), IntStream.of(0));
    private final double threshold;
    private final int below;
    private final int above;

    private NoiseThresholdCountPlacement(double threshold, int below, int above) {
        this.threshold = threshold;
        this.below = below;
        this.above = above;
    }

    public static NoiseThresholdCountPlacement m_191756_(double threshold, int below, int above) {
        return new NoiseThresholdCountPlacement(threshold, below, above);
    }

    @Override
    public Stream<BlockPos> m_213676_(PlacementContext context, RandomSource random, BlockPos pos) {
        double noise = NOISE.m_75408_(pos.m_123341_() / 200.0, 0, pos.m_123343_() / 200.0);
        return Stream.generate(() -> pos).limit(noise < threshold ? below : above);
    }
}
