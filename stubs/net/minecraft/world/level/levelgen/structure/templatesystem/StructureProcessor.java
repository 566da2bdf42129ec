// Stand-in for Minecraft 1.20.1: changes a template's blocks as they are placed.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class StructureProcessor {
    public abstract BlockState process(BlockPos worldPos, BlockState state);
}
