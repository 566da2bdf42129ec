// Stand-in for Minecraft 1.20.1: a chunk, here only the structure starts it holds and the chunks of the starts that reach into it.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class ChunkAccess {
    private final Map<Structure, StructureStart> starts = new HashMap<>();
    private final Map<Structure, LongSet> references = new HashMap<>();

    public StructureStart m_213652_(Structure structure) {
        return starts.get(structure);
    }

    public void m_213792_(Structure structure, StructureStart start) {
        starts.put(structure, start);
    }

    public LongSet m_213649_(Structure structure) {
        return references.getOrDefault(structure, new LongOpenHashSet());
    }

    public void m_213843_(Structure structure, long startChunk) {
        references.computeIfAbsent(structure, k -> new LongOpenHashSet()).add(startChunk);
    }
}
