// Stand-in for Minecraft 1.20.1: runs registry bootstraps, in the order added, into a new set of registries.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final List<Entry<?>> entries = new ArrayList<>();

    public interface RegistryBootstrap<T> {
        void m_254933_(BootstapContext<T> context);
    }

    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
    }

    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(new Entry<>(key, bootstrap));
        return this;
    }

    public List<ResourceKey<?>> keys() {
        return entries.stream().<ResourceKey<?>>map(Entry::key).toList();
    }

    /**
     * Returns a RegistryAccess that holds the base registries as well as the built ones, whereas
     * Minecraft's build returns a HolderLookup.Provider.
     */
    public RegistryAccess m_254929_(RegistryAccess base) {
        RegistryAccess built = new RegistryAccess();
        built.registries.putAll(base.registries);
        for (Entry<?> entry : entries) run(built, entry);
        for (Entry<?> entry : entries) built.m_175515_(entry.key()).m_203521_();
        return built;
    }

    private static <T> void run(RegistryAccess built, Entry<T> entry) {
        MappedRegistry<T> registry = built.m_175515_(entry.key());
        entry.bootstrap().m_254933_(new BootstapContext<>() {
            @Override
            public Holder.Reference<T> m_255272_(ResourceKey<T> key, T value) {
                return registry.m_255290_(key, value);
            }

            @Override
            public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registryKey) {
                return built.m_175515_(registryKey);
            }
        });
    }
}
