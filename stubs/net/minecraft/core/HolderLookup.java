// Stand-in for Minecraft 1.20.1: a holder getter per registry, and a provider of them.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> extends HolderGetter<T> {
    interface RegistryLookup<T> extends HolderLookup<T> {
    }

    interface Provider {
        <T> RegistryLookup<T> m_255025_(ResourceKey<? extends Registry<? extends T>> registryKey);
    }
}
