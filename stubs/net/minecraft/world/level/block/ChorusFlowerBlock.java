// Stand-in for Minecraft 1.20.1: grows a chorus plant, a stem that branches sideways and ends in flowers.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;

public class ChorusFlowerBlock {
    public static void m_220962_(LevelAccessor level, BlockPos pos, RandomSource random, int maxSpread) {
        // A simpler growth than Minecraft's: plain states without side connections or flower age,
        // and its own draws from the random, so shapes differ for one seed.
        grow(level, pos, random, pos, maxSpread, 0);
    }

    private static void grow(LevelAccessor level, BlockPos pos, RandomSource random, BlockPos root, int maxSpread, int depth) {
        int height = 1 + random.m_188503_(4);
        BlockPos top = pos;
        for (int i = 0; i < height && level.m_46859_(top); i++) {
            level.m_7731_(top, Blocks.f_50490_.m_49966_(), 2);
            top = top.m_7494_();
        }
        boolean branched = false;
        if (depth < 4) {
            for (Direction direction : Direction.Plane.HORIZONTAL) {
                BlockPos side = top.m_7495_().m_121945_(direction);
                if (random.m_188503_(3) == 0 && level.m_46859_(side) && Math.abs(side.m_123341_() - root.m_123341_()) < maxSpread
                        && Math.abs(side.m_123343_() - root.m_123343_()) < maxSpread) {
                    level.m_7731_(side, Blocks.f_50490_.m_49966_(), 2);
                    grow(level, side.m_7494_(), random, root, maxSpread, depth + 1);
                    branched = true;
                }
            }
        }
        if (!branched && level.m_46859_(top)) level.m_7731_(top, Blocks.f_50491_.m_49966_(), 2);
    }
}
