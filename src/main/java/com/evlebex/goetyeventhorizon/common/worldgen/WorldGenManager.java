package com.evlebex.goetyeventhorizon.common.worldgen;

import com.evlebex.goetyeventhorizon.common.registry.GEHBiomes;
import com.evlebex.goetyeventhorizon.common.registry.GEHConfiguredFeatures;
import com.evlebex.goetyeventhorizon.common.registry.GEHPlacedFeatures;
import com.evlebex.goetyeventhorizon.datagen.GEHMobSpawnsProvider;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The world-generation entries of this mod. Bootstraps run in the order added, so each one can
 * look up the entries of those before it.
 */
public class WorldGenManager
{
	public static final RegistrySetBuilder PRIMARY_REG_SET_BUILDER = new RegistrySetBuilder()
			.m_254916_(Registries.f_256911_, GEHConfiguredFeatures::bootstrapConfiguredFeatures)
			.m_254916_(Registries.f_256988_, GEHPlacedFeatures::bootstrapPlacedFeatures)
			.m_254916_(Registries.f_256952_, GEHBiomes::bootstrapBiomeData)
			.m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, GEHMobSpawnsProvider::bootstrapBiome);
}
