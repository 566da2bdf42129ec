// Stand-in for Minecraft 1.20.1: the server, here only its structure template manager.
package net.minecraft.server;

import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class MinecraftServer {
    private final StructureTemplateManager structureManager = new StructureTemplateManager();

    public StructureTemplateManager m_236738_() {
        return structureManager;
    }
}
