// Stand-in for Minecraft 1.20.1: a structure type; its starts are held by chunks.
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
