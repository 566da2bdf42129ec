// Stand-in for Minecraft 1.20.1: the keys of the noises surface rules read.
package net.minecraft.world.level.levelgen;

import net.minecraft.resources.ResourceLocation;

public class Noises {
    public static final ResourceLocation f_189256_ = new ResourceLocation("surface");
}
