/*
 * Declares this mod's two biome keys at class load. During datapack bootstrap, it pairs each key
 * with a Biome built by its data class, passing both through the bootstrap context.
 */
package com.evlebex.goetyeventhorizon.common.registry;

import com.evlebex.goetyeventhorizon.GoetyEventHorizon;
import com.evlebex.goetyeventhorizon.common.worldgen.biome.ChorusForestBiomeData;
import com.evlebex.goetyeventhorizon.common.worldgen.biome.EndWildsBiomeData;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class GEHBiomes
{
	/**
	 * These keys resolve to goetyeventhorizon:chorus_forest and goetyeventhorizon:end_wilds
	 * through GoetyEventHorizon.prefix.
	 */
	public static final ResourceKey<Biome> CHORUS_FOREST = registerBiomeKey("chorus_forest");
	public static final ResourceKey<Biome> END_WILDS = registerBiomeKey("end_wilds");

	/**
	 * Forces this class to load so the biome keys are created.
	 */
	public static void bootstrap() {}

	/**
	 * Registers the built biome data for each of this mod's biome keys.
	 * @param ctx The biome bootstrap context
	 */
	public static void bootstrapBiomeData(BootstapContext<Biome> ctx) {
		registerBiomeData(ctx, CHORUS_FOREST, ChorusForestBiomeData.buildChorusForest(ctx));
		registerBiomeData(ctx, END_WILDS, EndWildsBiomeData.buildEndWilds(ctx));
	}

	/**
	 * The string overload namespaces and lower-cases the name; the ResourceLocation overload then
	 * wraps it as a ResourceKey<Biome>.
	 */
	private static ResourceKey<Biome> registerBiomeKey(String biomeName) {
		return registerBiomeKey(GoetyEventHorizon.prefix(biomeName));
	}

	private static ResourceKey<Biome> registerBiomeKey(ResourceLocation biomeRL) {
		return ResourceKey.m_135785_(Registries.f_256952_, biomeRL);
	}

	/**
	 * Thin wrapper that passes the key and the built biome to the context's m_255272_.
	 */
	private static void registerBiomeData(BootstapContext<Biome> ctx, ResourceKey<Biome> targetBiome, Biome builtBiome) {
		ctx.m_255272_(targetBiome, builtBiome);
	}

}
