// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    void register(ResourceLocation key, V value);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();

    default Codec<V> getCodec() {
        return Codec.holder(getRegistryKey().location().toString());
    }
}
