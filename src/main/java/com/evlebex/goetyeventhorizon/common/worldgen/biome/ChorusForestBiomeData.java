/*
 * Builds the chorus forest biome during the world-generation bootstrap. Each GEHPlacedFeatures key
 * is looked up through the context's placed-feature getter and added to a generation builder under
 * a decoration step, and the builder then goes to buildEndBiome for the shared End settings.
 * EndWildsBiomeData also uses buildEndBiome, so a change there alters both biomes. The placed
 * features must exist before this runs, which the order of bootstraps in WorldGenManager provides.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.biome;

import com.evlebex.goetyeventhorizon.common.registry.GEHPlacedFeatures;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * The chorus forest: chorus grass and smooth end stone, chorus trees and bushes, void crystals. Tree variants reached only through a selector or a sapling are not added here.
 */
public class ChorusForestBiomeData {
    /**
     * Features are added per decoration step in the order written; moving a line to another step
     * changes when it generates relative to the rest.
     */
    public static Biome buildChorusForest(BootstapContext<Biome> ctx) {
        // This single getter serves every key below, so every key used must be registered by the
        // placed-feature bootstrap.
        HolderGetter<PlacedFeature> placedFeatures = ctx.m_255420_(Registries.f_256988_);
        BiomeGenerationSettings.PlainBuilder generation = new BiomeGenerationSettings.PlainBuilder();
        generation.m_255155_(GenerationStep.Decoration.LOCAL_MODIFICATIONS, placedFeatures.m_255043_(GEHPlacedFeatures.CHORUS_FOREST_ROCK));
        generation.m_255155_(GenerationStep.Decoration.LOCAL_MODIFICATIONS, placedFeatures.m_255043_(GEHPlacedFeatures.SLATE_FORMATION));
        generation.m_255155_(GenerationStep.Decoration.LOCAL_MODIFICATIONS, placedFeatures.m_255043_(GEHPlacedFeatures.VOID_CRYSTAL));
        generation.m_255155_(GenerationStep.Decoration.LOCAL_MODIFICATIONS, placedFeatures.m_255043_(GEHPlacedFeatures.COBBLED_CHORUS_GRASS_BLOCK_PATCH));
        // UNDERGROUND_ORES comes after LOCAL_MODIFICATIONS and before VEGETAL_DECORATION, so this
        // disk lays its ground after the rocks and crystals but before any tree, bush or grass.
        generation.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, placedFeatures.m_255043_(GEHPlacedFeatures.GRASSY_SMOOTH_END_STONE_DISK));
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.END_MUD_PATCH));
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.END_SOIL_DEBRIS_PATCH));
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.HUGE_CHORUS_TREE_VARIANT_1));
        // Within VEGETAL_DECORATION the tree features come first, then the bushes and plants, and
        // the grass, fern and sprout patches last.
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.TREES_CHORUS));
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.CHORUS_BUSH));
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.CHORUS_PLANT_SMOOTH));
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.CHORUS_TALL_GRASS_PATCH));
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.CHORUS_FERN_SPROUT_PATCH));
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.CHORUS_FERN_PATCH));
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.TALL_END_GRASS_PATCH));
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.END_GRASS_PATCH));
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.END_GRASS_SPROUT_PATCH));
        // The same builder call is shared with the End wilds, so only the list of generation
        // features tells the two biomes apart.
        return buildEndBiome(generation);
    }

    /**
     * The End's climate and colours, with the given features and no spawns of its own.
     */
    static Biome buildEndBiome(BiomeGenerationSettings.PlainBuilder generation) {
        // Every caller gets the same fixed temperature, downfall and effect values and an empty
        // spawn settings builder; only the generation settings passed in vary.
        return new Biome.BiomeBuilder()
                .m_264558_(false)
                .m_47609_(0.5F)
                .m_47611_(0.5F)
                .m_47603_(new BiomeSpecialEffects.Builder().m_48034_(4159204).m_48037_(329011).m_48019_(10518688).m_48040_(0).m_48018_())
                .m_47605_(new MobSpawnSettings.Builder().m_48381_())
                .m_47601_(generation.m_255380_())
                .m_47592_();
    }
}
