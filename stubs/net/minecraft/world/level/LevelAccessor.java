// Stand-in for Minecraft 1.20.1: reads and writes the blocks of a world.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelAccessor extends LevelSimulatedReader {
    BlockState m_8055_(BlockPos pos);

    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    boolean m_46859_(BlockPos pos);

    int m_6924_(Heightmap.Types type, int x, int z);

    BlockPos m_5452_(Heightmap.Types type, BlockPos pos);

    int m_141937_();

    int m_151558_();

    RandomSource m_213780_();

    boolean m_5776_();

    Difficulty m_46791_();

    MinecraftServer m_7654_();

    RegistryAccess m_9598_();

    <T> HolderLookup<T> m_246945_(ResourceKey<? extends Registry<? extends T>> registryKey);

    ChunkAccess m_6522_(int chunkX, int chunkZ, ChunkStatus status, boolean nonnull);
}
