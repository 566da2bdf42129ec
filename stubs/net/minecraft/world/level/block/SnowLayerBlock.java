// Stand-in for Minecraft 1.20.1: a block of 1 to 8 layers.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class SnowLayerBlock extends Block {
    public SnowLayerBlock(Properties properties) {
        super(properties, BlockStateProperties.f_61417_);
    }
}
