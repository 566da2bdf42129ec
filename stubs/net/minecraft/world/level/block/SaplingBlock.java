// Stand-in for Minecraft 1.20.1: a sapling that grows its tree grower's tree, on solid ground.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockState;

public class SaplingBlock extends Block {
    public final AbstractTreeGrower f_55975_;

    public SaplingBlock(AbstractTreeGrower treeGrower, Properties properties) {
        super(properties);
        this.f_55975_ = treeGrower;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelAccessor level, BlockPos pos) {
        return level.m_8055_(pos.m_7495_()).m_280296_();
    }
}
