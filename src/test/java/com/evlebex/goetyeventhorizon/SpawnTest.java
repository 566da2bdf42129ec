/*
 * Checks the spawn rules and spawn biome modifiers for three Goety mobs. The first test asks the
 * game's spawn-placement check whether each mob may spawn at the origin over a chosen ground at a
 * chosen difficulty. The second runs the three biome modifiers over a biome registered under
 * end_highlands and over the mod's chorus forest, then compares the monster spawns each builder
 * collected.
 */
package com.evlebex.goetyeventhorizon;

import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.Polarice3.Goety.common.entities.ModEntityType;
import com.evlebex.goetyeventhorizon.common.registry.GEHBiomes;
import com.evlebex.goetyeventhorizon.common.registry.GEHMobSpawns;

import example.Host;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.registries.ForgeRegistries;

class SpawnTest {
    /**
     * Builds a fresh world on every call, so no block or difficulty carries over from an earlier
     * case.
     */
    private static boolean spawns(EntityType<?> type, Block ground, Difficulty difficulty) {
        ServerLevel level = Host.world(ground, 1);
        // Set after the world is built and before the check, so the Peaceful case below is decided
        // by this value.
        level.difficulty = difficulty;
        // Checks a NATURAL spawn at the origin, passing the level's own random.
        return SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, Host.ORIGIN, level.m_213780_());
    }

    /**
     * One ground that allows spawning and three refusals: Peaceful on that same ground, then
     * leaves and fluid at Hard, so the last two fail because of the ground and not the difficulty.
     */
    @Test
    void theThreeMobsSpawnByTheModsRule() {
        Host.load();
        for (EntityType<?> mob : List.of(ModEntityType.BLASTLING.get(), ModEntityType.SNARELING.get(), ModEntityType.WATCHLING.get())) {
            assertTrue(spawns(mob, ModBlocks.END_SOIL.get(), Difficulty.NORMAL), mob + " on end soil");
            assertFalse(spawns(mob, ModBlocks.END_SOIL.get(), Difficulty.PEACEFUL), mob + " on Peaceful");
            assertFalse(spawns(mob, ModBlocks.CHORUS_LEAVES.get(), Difficulty.HARD), mob + " on leaves");
            assertFalse(spawns(mob, ModBlocks.VOID_FLUID.get(), Difficulty.HARD), mob + " on fluid");
        }
    }

    @Test
    void theBiomeModifiersAddTheMobsToFinalTerminalBiomesOnly() {
        MappedRegistry<Biome> biomes = Host.load().m_175515_(Registries.f_256952_);
        // Registers the END_WILDS biome value again under the id end_highlands and returns its
        // holder; this is the biome the tagged builder collects for.
        Holder<Biome> highlands = biomes.m_255290_(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("end_highlands")), biomes.m_255043_(GEHBiomes.END_WILDS).m_203334_());
        // One builder per target biome collects what all three modifiers add.
        MobSpawnSettings.Builder tagged = new MobSpawnSettings.Builder();
        MobSpawnSettings.Builder untagged = new MobSpawnSettings.Builder();
        // All three modifiers run against both biomes in one loop, so each builder's entries come
        // in modifier order.
        for (ResourceKey<BiomeModifier> key : List.of(GEHMobSpawns.BLASTLING_SPAWNS, GEHMobSpawns.SNARELING_SPAWNS, GEHMobSpawns.WATCHLING_SPAWNS)) {
            BiomeModifier modifier = Host.load().m_175515_(ForgeRegistries.Keys.BIOME_MODIFIERS).m_255043_(key).m_203334_();
            modifier.modify(highlands, BiomeModifier.Phase.ADD, tagged);
            modifier.modify(biomes.m_255043_(GEHBiomes.CHORUS_FOREST), BiomeModifier.Phase.ADD, untagged);
        }
        // Each SpawnerData gives type, weight, and the smallest and largest group: blastling
        // weight 2, snareling 1, watchling 4, each spawning in groups of 1 to 2.
        assertEquals(List.of(new MobSpawnSettings.SpawnerData(ModEntityType.BLASTLING.get(), 2, 1, 2), new MobSpawnSettings.SpawnerData(ModEntityType.SNARELING.get(), 1, 1, 2),
                new MobSpawnSettings.SpawnerData(ModEntityType.WATCHLING.get(), 4, 1, 2)), tagged.m_48381_().m_151798_(MobCategory.MONSTER));
        // No modifier matches chorus forest, so its builder gets no monsters at all.
        assertEquals(List.of(), untagged.m_48381_().m_151798_(MobCategory.MONSTER));
    }
}
