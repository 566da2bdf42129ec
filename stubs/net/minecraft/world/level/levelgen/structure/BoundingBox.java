// Stand-in for Minecraft 1.20.1: a box of blocks, corners included.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;

public record BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
    public static final Codec<BoundingBox> f_162354_ = Codec.holder("bounding_box");

    public int m_162395_() {
        return minX;
    }

    public int m_162398_() {
        return minZ;
    }

    public int m_162399_() {
        return maxX;
    }

    public int m_162401_() {
        return maxZ;
    }

    public boolean m_71049_(BoundingBox other) {
        return maxX >= other.minX && minX <= other.maxX && maxZ >= other.minZ && minZ <= other.maxZ && maxY >= other.minY && minY <= other.maxY;
    }
}
