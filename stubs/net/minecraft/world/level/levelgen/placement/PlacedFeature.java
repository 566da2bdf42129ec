// Stand-in for Minecraft 1.20.1: a configured feature placed at each position its modifiers keep.
package net.minecraft.world.level.levelgen.placement;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
    public boolean m_226357_(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos pos) {
        return place(level, generator, random, pos, new ArrayList<>());
    }

    /** Places the feature as {@link #m_226357_} does, adding each position the modifiers kept to {@code kept}. */
    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos pos, List<BlockPos> kept) {
        PlacementContext context = new PlacementContext(level, generator, Optional.of(this));
        Stream<BlockPos> positions = Stream.of(pos);
        for (PlacementModifier modifier : placement) {
            positions = positions.flatMap(p -> modifier.m_213676_(context, random, p));
        }
        boolean placed = false;
        for (BlockPos p : positions.toList()) {
            kept.add(p);
            placed |= feature.m_203334_().m_224953_(level, generator, random, p);
        }
        return placed;
    }
}
