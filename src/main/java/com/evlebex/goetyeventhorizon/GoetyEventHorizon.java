/*
 * Entry point that Forge loads through the @Mod annotation. The constructor first touches the
 * registry holder classes so their static keys and deferred entries exist. It then attaches each
 * deferred register to the mod event bus, so Forge fills them during registration. The static
 * prefix helper builds every namespaced id the mod creates.
 */
package com.evlebex.goetyeventhorizon;

import com.mojang.logging.LogUtils;
import com.evlebex.goetyeventhorizon.common.registry.GEHBiomes;
import com.evlebex.goetyeventhorizon.common.registry.GEHConfiguredFeatures;
import com.evlebex.goetyeventhorizon.common.registry.GEHFeatures;
import com.evlebex.goetyeventhorizon.common.registry.GEHPlacedFeatures;
import com.evlebex.goetyeventhorizon.common.registry.GEHSurfaceRules;
import com.evlebex.goetyeventhorizon.common.registry.GEHTrunkPlacerTypes;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(GoetyEventHorizon.MOD_ID)
public class GoetyEventHorizon
{
	// Define mod id in a common place for everything to reference
	public static final String MOD_ID = "goetyeventhorizon";
	// Directly reference a slf4j logger
	public static final Logger LOGGER = LogUtils.getLogger();

	public GoetyEventHorizon()
	{
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
		IEventBus forgeEventBus = MinecraftForge.EVENT_BUS;

		// These calls do no work of their own; they only force class loading, and the static
		// fields that loading creates must exist before the registers below are attached.
		GEHBiomes.bootstrap();
		GEHConfiguredFeatures.bootstrap();
		GEHPlacedFeatures.bootstrap();
		GEHFeatures.bootstrap();

		// Register the deferred registries
		GEHTrunkPlacerTypes.TRUNK_PLACER_TYPES.register(modEventBus);
		GEHFeatures.register(modEventBus);
		GEHFeatures.StateProviders.register(modEventBus);
		GEHFeatures.PlacementModifiers.register(modEventBus);
		GEHSurfaceRules.RULES.register(modEventBus);
	}

	/**
	 * Lower-cases with Locale.ROOT so ids do not depend on the system locale; for example,
	 * prefix("End_Wilds") gives goetyeventhorizon:end_wilds.
	 */
	public static ResourceLocation prefix(String path)
	{
		return new ResourceLocation(MOD_ID, path.toLowerCase(Locale.ROOT));
	}
}
