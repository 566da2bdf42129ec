// Stand-in for Minecraft 1.20.1: the registries of a world, by registry key.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess implements HolderLookup.Provider {
    final Map<ResourceKey<?>, MappedRegistry<?>> registries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> MappedRegistry<T> m_175515_(ResourceKey<? extends Registry<? extends T>> registryKey) {
        // A missing registry is created empty here, where Minecraft's registryOrThrow throws.
        return (MappedRegistry<T>) registries.computeIfAbsent(registryKey, k -> new MappedRegistry<>((ResourceKey) k));
    }

    public <T> HolderLookup.RegistryLookup<T> m_255025_(ResourceKey<? extends Registry<? extends T>> registryKey) {
        return m_175515_(registryKey);
    }
}
