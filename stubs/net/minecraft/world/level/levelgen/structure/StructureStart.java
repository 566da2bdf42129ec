// Stand-in for Minecraft 1.20.1: a generated structure's pieces; valid when it has any.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

public class StructureStart {
    private final List<StructurePiece> pieces;

    public StructureStart(List<StructurePiece> pieces) {
        this.pieces = pieces;
    }

    public boolean m_73603_() {
        return !pieces.isEmpty();
    }

    public List<StructurePiece> m_73602_() {
        return pieces;
    }
}
