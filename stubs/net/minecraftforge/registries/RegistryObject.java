// Stand-in for Forge's RegistryObject: filled when its registry's event fires.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    /**
     * Set only by its DeferredRegister; Forge looks the value up in the registry.
     */
    T value;

    RegistryObject(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getId() {
        return name;
    }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + name);
        return value;
    }
}
