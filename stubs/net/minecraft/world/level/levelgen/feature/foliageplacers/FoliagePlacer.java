// Stand-in for Minecraft 1.20.1: places a tree's leaves around a foliage attachment.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class FoliagePlacer {
    public abstract void createFoliage(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, TreeConfiguration config, FoliageAttachment attachment);

    public static class FoliageAttachment {
        private final BlockPos pos;
        private final int radiusOffset;

        /**
         * The double trunk flag is dropped here; the game's attachment keeps it and foliage
         * placers read it.
         */
        public FoliageAttachment(BlockPos pos, int radiusOffset, boolean doubleTrunk) {
            this.pos = pos;
            this.radiusOffset = radiusOffset;
        }

        public BlockPos m_161451_() {
            return pos;
        }

        public int m_68589_() {
            return radiusOffset;
        }
    }
}
