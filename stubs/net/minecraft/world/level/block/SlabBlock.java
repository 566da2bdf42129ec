// Stand-in for Minecraft 1.20.1: a slab, with the type property.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;

public class SlabBlock extends Block {
    public static final EnumProperty<SlabType> f_56353_ = BlockStateProperties.f_61397_;

    public SlabBlock(Properties properties) {
        // No waterlogged property here, unlike Minecraft's slab.
        super(properties, f_56353_);
    }
}
