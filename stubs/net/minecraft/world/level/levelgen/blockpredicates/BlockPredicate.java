// Stand-in for Minecraft 1.20.1: a test of the world at a position.
package net.minecraft.world.level.levelgen.blockpredicates;

import com.mojang.serialization.Codec;
import java.util.List;
import java.util.function.BiPredicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockPredicate extends BiPredicate<WorldGenLevel, BlockPos> {
    Codec<BlockPredicate> f_190392_ = Codec.holder("block_predicate");

    static BlockPredicate m_190417_(BlockPredicate... predicates) {
        return (level, pos) -> List.of(predicates).stream().allMatch(p -> p.test(level, pos));
    }

    static BlockPredicate m_190419_() {
        return (level, pos) -> level.m_8055_(pos).m_247087_();
    }

    static BlockPredicate m_246848_() {
        return (level, pos) -> !level.m_8055_(pos).m_278721_();
    }

    static BlockPredicate m_224771_(Vec3i offset, List<Block> blocks) {
        return (level, pos) -> blocks.contains(level.m_8055_(pos.m_121955_(offset)).m_60734_());
    }

    static BlockPredicate m_224774_(Vec3i offset, Block... blocks) {
        return m_224771_(offset, List.of(blocks));
    }

    static BlockPredicate m_198311_(List<Block> blocks) {
        return m_224771_(BlockPos.f_121853_, blocks);
    }

    static BlockPredicate m_224780_(Block... blocks) {
        return m_198311_(List.of(blocks));
    }

    static BlockPredicate m_190399_(BlockState state, Vec3i offset) {
        return (level, pos) -> state.m_60710_(level, pos.m_121955_(offset));
    }
}
