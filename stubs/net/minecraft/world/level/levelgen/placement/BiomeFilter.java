// Stand-in for Minecraft 1.20.1: keeps positions whose biome has the feature; the stand-in world is one biome, so all.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public class BiomeFilter extends PlacementModifier {
    public static BiomeFilter m_191561_() {
        return new BiomeFilter();
    }

    @Override
    public Stream<BlockPos> m_213676_(PlacementContext context, RandomSource random, BlockPos pos) {
        return Stream.of(pos);
    }
}
