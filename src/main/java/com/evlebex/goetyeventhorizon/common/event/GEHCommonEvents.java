/*
 * Mod-bus listeners, found by Forge through the subscriber annotation, that swap in spawn checks
 * for three Goety mobs and add the world-generation data providers.
 */
package com.evlebex.goetyeventhorizon.common.event;

import com.Polarice3.Goety.common.entities.ModEntityType;
import com.evlebex.goetyeventhorizon.GoetyEventHorizon;
import com.evlebex.goetyeventhorizon.common.registry.GEHMobSpawns;
import com.evlebex.goetyeventhorizon.datagen.GEHChunkGeneratorModifierProvider;
import com.evlebex.goetyeventhorizon.datagen.GEHDatapackBuiltinEntriesProvider;

import net.minecraft.data.DataGenerator;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = GoetyEventHorizon.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class GEHCommonEvents
{
	/**
	 * Each registration uses ground placement, the MOTION_BLOCKING_NO_LEAVES heightmap for the
	 * spawn height and GEHMobSpawns.checkMonsterSpawnRules as the predicate. REPLACE overrides any
	 * placement already registered for that entity instead of combining with it.
	 */
	@SubscribeEvent
	public static void onSpawnPlacementRegistry(SpawnPlacementRegisterEvent evt) {
		// Replace Goety's spawn placements with our own spawn rules
		evt.register((EntityType) ModEntityType.BLASTLING.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, GEHMobSpawns::checkMonsterSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
		// The raw EntityType cast makes Goety's entity suppliers fit the register signature; all
		// three mobs get identical placement settings.
		evt.register((EntityType) ModEntityType.WATCHLING.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, GEHMobSpawns::checkMonsterSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
		evt.register((EntityType) ModEntityType.SNARELING.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, GEHMobSpawns::checkMonsterSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);

	}

	/**
	 * Data generation writes the world-generation entries and the End surface rules.
	 */
	@SubscribeEvent
	public static void onGatherData(GatherDataEvent evt) {
		// Both providers are added with evt.includeServer(), so they run only when server data is
		// being generated. Each receives the same pack output and lookup provider for reading
		// registry contents.
		DataGenerator generator = evt.getGenerator();
		generator.addProvider(evt.includeServer(), new GEHDatapackBuiltinEntriesProvider(generator.getPackOutput(), evt.getLookupProvider()));
		generator.addProvider(evt.includeServer(), new GEHChunkGeneratorModifierProvider(generator.getPackOutput(), evt.getLookupProvider()));
	}
}
