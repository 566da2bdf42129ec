// Stand-in for the host mod Goety's ModEntityType: the three End mobs; also ships Goety's biome tag has_structure/final_terminal.
package com.Polarice3.Goety.common.entities;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntityType {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "goety");

    public static final RegistryObject<EntityType<Monster>> BLASTLING = ENTITY_TYPES.register("blastling", () -> new EntityType<>(MobCategory.MONSTER));
    public static final RegistryObject<EntityType<Monster>> SNARELING = ENTITY_TYPES.register("snareling", () -> new EntityType<>(MobCategory.MONSTER));
    public static final RegistryObject<EntityType<Monster>> WATCHLING = ENTITY_TYPES.register("watchling", () -> new EntityType<>(MobCategory.MONSTER));

    static {
        // The biome tag's members are fixed here in code, whereas in Minecraft a tag's contents
        // are loaded from data pack tag files.
        TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("goety", "has_structure/final_terminal"))
                .bind(new ResourceLocation("end_highlands"), new ResourceLocation("end_midlands"));
    }
}
