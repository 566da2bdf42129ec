// Stand-in for Minecraft 1.20.1: loads structure templates from data/<namespace>/structures/<path>.nbt on the class path.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> loaded = new HashMap<>();

    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        return loaded.computeIfAbsent(id, StructureTemplateManager::load);
    }

    private static Optional<StructureTemplate> load(ResourceLocation id) {
        String path = "/data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
        try (InputStream in = StructureTemplateManager.class.getResourceAsStream(path)) {
            if (in == null) return Optional.empty();
            return Optional.of(new StructureTemplate(BinaryTagIO.unlimitedReader().read(in, BinaryTagIO.Compression.GZIP)));
        } catch (IOException e) {
            // Minecraft logs a failed read and gives an empty result; this stub throws instead,
            // and computeIfAbsent then stores nothing for that id.
            throw new UncheckedIOException("Couldn't load structure " + id, e);
        }
    }
}
