// Stand-in for Minecraft 1.20.1: the halves a slab can fill.
package net.minecraft.world.level.block.state.properties;

public enum SlabType {
    TOP, BOTTOM, DOUBLE
}
