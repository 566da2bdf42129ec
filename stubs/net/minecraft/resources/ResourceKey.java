// Stand-in for Minecraft 1.20.1: the key of an entry in a registry, or of a registry itself.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) {
        return new ResourceKey<>(registryKey.location(), location);
    }

    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) {
        return new ResourceKey<>(new ResourceLocation("minecraft", "root"), location);
    }

    public static <T> Codec<ResourceKey<T>> m_195966_(ResourceKey<? extends Registry<T>> registryKey) {
        return Codec.holder("key of " + registryKey.location());
    }

    @Override
    public String toString() {
        // Gives only the location, unlike Minecraft, whose text is ResourceKey[registry /
        // location].
        return location.toString();
    }
}
