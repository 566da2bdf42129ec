// Stand-in for Minecraft 1.20.1: a registry held in a map; references taken before it is frozen bind later.
package net.minecraft.core;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T>, HolderLookup.RegistryLookup<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceKey<T>, Holder.Reference<T>> entries = new LinkedHashMap<>();
    private boolean frozen;

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public Holder.Reference<T> m_255290_(ResourceKey<T> entryKey, T value) {
        Holder.Reference<T> reference = entries.computeIfAbsent(entryKey, Holder.Reference::new);
        if (reference.value != null) throw new IllegalStateException("Duplicate registration for " + entryKey);
        reference.value = value;
        return reference;
    }

    /** Fails when a reference was taken to a key that nothing registered, as the real registry does. */
    public void m_203521_() {
        List<ResourceKey<T>> unbound = entries.values().stream().filter(r -> !r.m_203633_()).map(Holder.Reference::m_205785_).toList();
        if (!unbound.isEmpty()) throw new IllegalStateException("Unbound values in registry " + key + ": " + unbound);
        frozen = true;
    }

    @Override
    public Holder.Reference<T> m_255043_(ResourceKey<T> entryKey) {
        if (frozen && !entries.containsKey(entryKey)) throw new IllegalStateException("Missing key in " + key + ": " + entryKey);
        return entries.computeIfAbsent(entryKey, Holder.Reference::new);
    }

    /** The entry's reference, where a value is registered under the key. */
    public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> entryKey) {
        return Optional.ofNullable(entries.get(entryKey)).filter(Holder.Reference::m_203633_);
    }

    @Override
    public HolderSet.Named<T> m_254956_(TagKey<T> tag) {
        // Membership is worked out from the tag's own ids at each lookup, not from tag contents
        // bound to the registry as in Minecraft.
        return new HolderSet.Named<>(tag, () -> entries.values().stream().filter(r -> tag.contains(r.m_205785_().location())).toList());
    }

    public Set<Map.Entry<ResourceKey<T>, T>> m_6579_() {
        Set<Map.Entry<ResourceKey<T>, T>> set = new LinkedHashSet<>();
        entries.forEach((k, r) -> { if (r.m_203633_()) set.add(new AbstractMap.SimpleEntry<>(k, r.m_203334_())); });
        return set;
    }

    @Override
    public Iterator<T> iterator() {
        return m_6579_().stream().map(Map.Entry::getValue).iterator();
    }
}
