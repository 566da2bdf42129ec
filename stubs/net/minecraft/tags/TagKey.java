// Stand-in for Minecraft 1.20.1: a tag id; the ids a tag holds are bound by whoever ships the tag.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> CONTENTS = new HashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** Stand-in for the tag files: sets the ids this tag holds. */
    public TagKey<T> bind(ResourceLocation... ids) {
        CONTENTS.put(this, Set.of(ids));
        return this;
    }

    public boolean contains(ResourceLocation id) {
        return CONTENTS.getOrDefault(this, Set.of()).contains(id);
    }
}
