// Stand-in for Minecraft 1.20.1: a holder getter per registry, and a provider of them.
package net.minecraft.core;

public interface HolderLookup<T> extends HolderGetter<T> {
    interface RegistryLookup<T> extends HolderLookup<T> {
    }

    interface Provider {
    }
}
