package com.evlebex.goetyeventhorizon.common.registry;

import com.evlebex.goetyeventhorizon.GoetyEventHorizon;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Keys of the biome modifiers that add this mod's spawns, and the spawn rule the three mobs use.
 */
public class GEHMobSpawns
{
	public static final ResourceKey<BiomeModifier> BLASTLING_SPAWNS = registerBiomeModifierKey("blastling_spawns");
	public static final ResourceKey<BiomeModifier> SNARELING_SPAWNS = registerBiomeModifierKey("snareling_spawns");
	public static final ResourceKey<BiomeModifier> WATCHLING_SPAWNS = registerBiomeModifierKey("watchling_spawns");

	/**
	 * A monster may spawn unless the world is on Peaceful, and only on ground a mob can stand on.
	 */
	public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
		return level.m_46791_() != Difficulty.PEACEFUL && level.m_8055_(pos.m_7495_()).m_60643_(level, pos.m_7495_(), type);
	}

	private static ResourceKey<BiomeModifier> registerBiomeModifierKey(String name) {
		return ResourceKey.m_135785_(ForgeRegistries.Keys.BIOME_MODIFIERS, GoetyEventHorizon.prefix(name));
	}
}
