// Stand-in for Minecraft 1.20.1: on each surface layer of the square, counted from the top, `count` random columns.
package net.minecraft.world.level.levelgen.placement;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;

public class CountOnEveryLayerPlacement extends PlacementModifier {
    private final int count;

    private CountOnEveryLayerPlacement(int count) {
        this.count = count;
    }

    public static CountOnEveryLayerPlacement m_191604_(int count) {
        return new CountOnEveryLayerPlacement(count);
    }

    @Override
    public Stream<BlockPos> m_213676_(PlacementContext context, RandomSource random, BlockPos pos) {
        List<BlockPos> positions = new ArrayList<>();
        for (int layer = 0; ; layer++) {
            boolean found = false;
            for (int i = 0; i < count; i++) {
                BlockPos column = pos.m_7918_(random.m_188503_(16), 0, random.m_188503_(16));
                BlockPos surface = surface(context.m_191831_(), column, layer);
                if (surface != null) {
                    positions.add(surface);
                    found = true;
                }
            }
            if (!found) return positions.stream();
        }
    }

    /**
     * Unlike Minecraft, which scans down from the motion-blocking heightmap, counts water and lava
     * as open and rejects bedrock floors, this stub starts at the build top and counts only air as
     * open.
     */
    private static BlockPos surface(WorldGenLevel level, BlockPos column, int layer) {
        int seen = 0;
        for (int y = level.m_151558_() - 1; y > level.m_141937_(); y--) {
            BlockPos pos = new BlockPos(column.m_123341_(), y, column.m_123343_());
            if (level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7495_()).m_280296_() && seen++ == layer) return pos;
        }
        return null;
    }
}
