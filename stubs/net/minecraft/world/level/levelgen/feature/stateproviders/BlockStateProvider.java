// Stand-in for Minecraft 1.20.1: picks a block state for a position.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
    public static final Codec<BlockStateProvider> f_68747_ = Codec.holder("block_state_provider");

    public abstract BlockState m_213972_(RandomSource random, BlockPos pos);

    public static BlockStateProvider m_191382_(Block block) {
        return new SimpleStateProvider(block.m_49966_());
    }
}
