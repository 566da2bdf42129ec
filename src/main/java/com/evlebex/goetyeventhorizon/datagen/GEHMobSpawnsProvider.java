/*
 * Defines the biome modifiers that add three Goety mobs to the spawn lists of every biome in the
 * final terminal structure tag. Each modifier is registered under its GEHMobSpawns key during
 * datapack bootstrap.
 */
package com.evlebex.goetyeventhorizon.datagen;

import com.Polarice3.Goety.common.entities.ModEntityType;
import com.evlebex.goetyeventhorizon.common.registry.GEHMobSpawns;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;

public class GEHMobSpawnsProvider {

    /**
     * The tag is looked up by its "goety" ID, not by this mod's namespace.
     */
    public static final TagKey<Biome> HAS_FINAL_TERMINAL = TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("goety", "has_structure/final_terminal"));

    public static void bootstrapBiome(BootstapContext<BiomeModifier> ctx) {
        HolderGetter<Biome> biomeRegistry = ctx.m_255420_(Registries.f_256952_);

        // SpawnerData takes weight, minimum and maximum group size. Blastlings weigh 2, snarelings
        // 1 and watchlings 4, so among just these three a watchling is picked 4 times in 7, and
        // every group has one or two mobs.
        ctx.m_255272_(GEHMobSpawns.BLASTLING_SPAWNS, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomeRegistry.m_254956_(HAS_FINAL_TERMINAL),
                List.of(new MobSpawnSettings.SpawnerData(ModEntityType.BLASTLING.get(), 2, 1, 2))));
        ctx.m_255272_(GEHMobSpawns.SNARELING_SPAWNS, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomeRegistry.m_254956_(HAS_FINAL_TERMINAL),
                List.of(new MobSpawnSettings.SpawnerData(ModEntityType.SNARELING.get(), 1, 1, 2))));
        ctx.m_255272_(GEHMobSpawns.WATCHLING_SPAWNS, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomeRegistry.m_254956_(HAS_FINAL_TERMINAL),
                List.of(new MobSpawnSettings.SpawnerData(ModEntityType.WATCHLING.get(), 4, 1, 2))));
    }
}
