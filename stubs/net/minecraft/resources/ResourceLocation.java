// Stand-in for Minecraft 1.20.1: a namespaced id, "namespace:path".
package net.minecraft.resources;

import com.mojang.serialization.Codec;

public record ResourceLocation(String namespace, String path) {
    public static final Codec<ResourceLocation> f_135803_ = Codec.holder("resource_location");

    public ResourceLocation(String id) {
        // Invalid characters pass here, unlike Minecraft, which throws on them.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public String m_135827_() {
        return namespace;
    }

    public String m_135815_() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
