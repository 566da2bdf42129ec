// Stand-in for Minecraft 1.20.1: the kinds of surface height, by which blocks they stop at.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG(s -> !s.m_60795_()),
        WORLD_SURFACE(s -> !s.m_60795_()),
        OCEAN_FLOOR_WG(BlockState::m_280296_),
        OCEAN_FLOOR(BlockState::m_280296_),
        MOTION_BLOCKING(s -> s.m_280296_() || s.m_278721_()),
        /**
         * Leaves here are the blocks in the leaves tag. The game instead excludes any block that
         * is a leaves block class.
         */
        MOTION_BLOCKING_NO_LEAVES(s -> (s.m_280296_() || s.m_278721_()) && !s.m_204336_(BlockTags.f_13035_));

        private final Predicate<BlockState> blocking;

        Types(Predicate<BlockState> blocking) {
            this.blocking = blocking;
        }

        public boolean blocks(BlockState state) {
            return blocking.test(state);
        }
    }
}
