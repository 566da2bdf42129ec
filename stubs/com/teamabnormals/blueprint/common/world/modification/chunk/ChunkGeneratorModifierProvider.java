// Stand-in for Blueprint's ChunkGeneratorModifierProvider: writes one file per entry, with its selector and its modifiers as text.
package com.teamabnormals.blueprint.common.world.modification.chunk;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public abstract class ChunkGeneratorModifierProvider implements DataProvider {
    private final String modId;
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<String, Entry> entries = new LinkedHashMap<>();

    protected ChunkGeneratorModifierProvider(String modId, PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.modId = modId;
        this.output = output;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void registerEntries(HolderLookup.Provider provider);

    protected Entry entry(String name) {
        return entries.computeIfAbsent(name, n -> new Entry());
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        return lookupProvider.thenAccept(provider -> {
            entries.clear();
            registerEntries(provider);
            entries.forEach((name, entry) -> {
                // Each modifier is written as its toString text in quotes rather than encoded
                // through a codec, so the file holds no serialized surface rule as Blueprint's
                // output would.
                String body = "{\"selector\": \"" + entry.selector + "\", \"modifiers\": " + entry.modifiers.stream().map(m -> "\"" + m + "\"").toList() + "}\n";
                try {
                    cache.m_213871_(output.m_245114_().resolve("data/" + modId + "/modifiers/chunk_generator/" + name + ".json"), body.getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        });
    }

    protected static class Entry {
        private String selector;
        private final List<Object> modifiers = new ArrayList<>();

        public Entry selects(String selector) {
            this.selector = selector;
            return this;
        }

        public Entry addModifier(Object modifier) {
            modifiers.add(modifier);
            return this;
        }
    }
}
