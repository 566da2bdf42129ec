// Stand-in for Minecraft 1.20.1: the world a placement modifier reads.
package net.minecraft.world.level.levelgen.placement;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;

public class PlacementContext {
    private final WorldGenLevel level;

    /**
     * Unlike Minecraft, this stub drops the generator and the top feature, so nothing here can
     * read them back.
     */
    public PlacementContext(WorldGenLevel level, ChunkGenerator generator, Optional<PlacedFeature> topFeature) {
        this.level = level;
    }

    public WorldGenLevel m_191831_() {
        return level;
    }

    public BlockState m_191828_(BlockPos pos) {
        return level.m_8055_(pos);
    }

    public int m_191824_(Heightmap.Types type, int x, int z) {
        return level.m_6924_(type, x, z);
    }

    public int m_191840_() {
        return level.m_141937_();
    }
}
