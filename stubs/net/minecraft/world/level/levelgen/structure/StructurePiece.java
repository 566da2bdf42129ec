// Stand-in for Minecraft 1.20.1: one piece of a generated structure, by its box.
package net.minecraft.world.level.levelgen.structure;

public class StructurePiece {
    private final BoundingBox box;

    public StructurePiece(BoundingBox box) {
        this.box = box;
    }

    public BoundingBox m_73547_() {
        return box;
    }
}
