// Stand-in for Minecraft 1.20.1: the chunk generator, here only its sea level (0, as in the End).
package net.minecraft.world.level.chunk;

public class ChunkGenerator {
    public int m_6337_() {
        return 0;
    }
}
