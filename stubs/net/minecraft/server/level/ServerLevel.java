// Stand-in for Minecraft 1.20.1: a world that holds block states in a map, over ground of one block below a height.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;

public class ServerLevel implements WorldGenLevel {
    private final MinecraftServer server = new MinecraftServer();
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private final Map<Long, ChunkAccess> chunks = new HashMap<>();
    private final RegistryAccess registries;
    private final BlockState ground;
    private final int groundTop;
    private final RandomSource random;
    public Difficulty difficulty = Difficulty.NORMAL;

    public ServerLevel(RegistryAccess registries, BlockState ground, int groundTop, long seed) {
        this.registries = registries;
        this.ground = ground;
        this.groundTop = groundTop;
        this.random = RandomSource.m_216335_(seed);
    }

    /** The blocks set since the world was made, in the order first set. */
    public Map<BlockPos, BlockState> changes() {
        return blocks;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        return pos.m_123342_() < groundTop && pos.m_123342_() >= m_141937_() ? ground : Blocks.f_50016_.m_49966_();
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored: no neighbour updates, block callbacks or client sync, unlike
        // Minecraft.
        if (pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_()) return false;
        blocks.put(pos.m_7949_(), state);
        return true;
    }

    @Override
    public boolean m_7433_(BlockPos pos, Predicate<BlockState> predicate) {
        return predicate.test(m_8055_(pos));
    }

    @Override
    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // Scans block states from the top down, where Minecraft reads the chunk's stored
        // heightmap.
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            if (type.blocks(m_8055_(new BlockPos(x, y, z)))) return y + 1;
        }
        return m_141937_();
    }

    @Override
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
    }

    @Override
    public int m_141937_() {
        // Fixed at 0 here, and the top at 256; Minecraft takes both from the dimension type.
        return 0;
    }

    @Override
    public int m_151558_() {
        return 256;
    }

    @Override
    public RandomSource m_213780_() {
        return random;
    }

    @Override
    public boolean m_5776_() {
        return false;
    }

    @Override
    public Difficulty m_46791_() {
        return difficulty;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    public RegistryAccess m_9598_() {
        return registries;
    }

    @Override
    public <T> HolderLookup<T> m_246945_(ResourceKey<? extends Registry<? extends T>> registryKey) {
        return registries.m_255025_(registryKey);
    }

    @Override
    public ChunkAccess m_6522_(int chunkX, int chunkZ, ChunkStatus status, boolean nonnull) {
        // Status and nonnull are ignored; an empty chunk is made on first ask, not loaded or
        // generated.
        return chunks.computeIfAbsent(ChunkPos.m_45589_(chunkX, chunkZ), k -> new ChunkAccess());
    }

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

}
