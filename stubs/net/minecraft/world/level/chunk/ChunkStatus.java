// Stand-in for Minecraft 1.20.1: the generation step a chunk is asked for at.
package net.minecraft.world.level.chunk;

public class ChunkStatus {
    public static final ChunkStatus f_62315_ = new ChunkStatus();
}
