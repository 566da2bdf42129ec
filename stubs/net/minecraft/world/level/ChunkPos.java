// Stand-in for Minecraft 1.20.1: a chunk's x and z, packed into one long as the game packs them.
package net.minecraft.world.level;

public class ChunkPos {
    public final int f_45578_;
    public final int f_45579_;

    public ChunkPos(long packed) {
        this.f_45578_ = (int) packed;
        this.f_45579_ = (int) (packed >>> 32);
    }

    public static long m_45589_(int x, int z) {
        return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32;
    }
}
