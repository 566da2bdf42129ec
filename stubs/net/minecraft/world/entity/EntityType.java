// Stand-in for Minecraft 1.20.1: a kind of entity, by its spawn category.
package net.minecraft.world.entity;

import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    private final MobCategory category;

    public EntityType(MobCategory category) {
        this.category = category;
    }

    public MobCategory m_20674_() {
        return category;
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(this));
    }
}
