// Stand-in for the host mod Goety's ChorusVineBlock: on a random tick a vine grows one block up into air.
package com.Polarice3.Goety.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ChorusVineBlock extends Block {
    public ChorusVineBlock(Properties properties) {
        super(properties);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos top = pos;
        while (level.m_8055_(top.m_7494_()).m_60734_() == this) top = top.m_7494_();
        if (level.m_46859_(top.m_7494_())) level.m_7731_(top.m_7494_(), m_49966_(), 2);
    }
}
