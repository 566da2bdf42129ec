// Stand-in for Minecraft 1.20.1: a chunk, here only the structure starts it holds.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class ChunkAccess {
    private final Map<Structure, StructureStart> starts = new HashMap<>();

    public StructureStart m_213652_(Structure structure) {
        return starts.get(structure);
    }

    public void m_213792_(Structure structure, StructureStart start) {
        starts.put(structure, start);
    }
}
