/*
 * Builds the End wilds biome during the world-generation bootstrap. Each GEHPlacedFeatures key is
 * looked up through the context's placed-feature getter and added to a generation builder under
 * its decoration step, and the builder then goes to ChorusForestBiomeData.buildEndBiome, so both
 * biomes share one climate and spawn setup. As with the chorus forest, the placed-feature
 * bootstrap must run before this one, which the order in WorldGenManager provides.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.biome;

import com.evlebex.goetyeventhorizon.common.registry.GEHPlacedFeatures;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * The End wilds: end soil and dirt, disks, stalks, vines, rock columns, mud geysers, slate arches and ruins. Variants reached only through a selector are not added here.
 */
public class EndWildsBiomeData {
    public static Biome buildEndWilds(BootstapContext<Biome> ctx) {
        HolderGetter<PlacedFeature> placedFeatures = ctx.m_255420_(Registries.f_256988_);
        BiomeGenerationSettings.PlainBuilder generation = new BiomeGenerationSettings.PlainBuilder();
        // LAKES is the earliest step used here, so the void pond is placed before the hills,
        // columns and geysers of LOCAL_MODIFICATIONS.
        generation.m_255155_(GenerationStep.Decoration.LAKES, placedFeatures.m_255043_(GEHPlacedFeatures.VOID_POND));
        generation.m_255155_(GenerationStep.Decoration.LOCAL_MODIFICATIONS, placedFeatures.m_255043_(GEHPlacedFeatures.NOISE_HILL));
        generation.m_255155_(GenerationStep.Decoration.LOCAL_MODIFICATIONS, placedFeatures.m_255043_(GEHPlacedFeatures.END_BASALT_COLUMNS));
        generation.m_255155_(GenerationStep.Decoration.LOCAL_MODIFICATIONS, placedFeatures.m_255043_(GEHPlacedFeatures.END_ROCK_COLUMNS));
        generation.m_255155_(GenerationStep.Decoration.LOCAL_MODIFICATIONS, placedFeatures.m_255043_(GEHPlacedFeatures.END_MUD_GEYSER));
        generation.m_255155_(GenerationStep.Decoration.LOCAL_MODIFICATIONS, placedFeatures.m_255043_(GEHPlacedFeatures.END_MUD_GEYSER_CLUSTER));
        // The written order across steps does not set the generation order: SURFACE_STRUCTURES
        // comes before UNDERGROUND_ORES, so the slate arch and ruins are placed before these four
        // disks.
        generation.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, placedFeatures.m_255043_(GEHPlacedFeatures.END_GROWTH_BLOCK_DISK));
        generation.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, placedFeatures.m_255043_(GEHPlacedFeatures.END_SOIL_DISK));
        generation.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, placedFeatures.m_255043_(GEHPlacedFeatures.END_STONE_DISK));
        generation.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, placedFeatures.m_255043_(GEHPlacedFeatures.CHORUS_GRASS_DISK));
        generation.m_255155_(GenerationStep.Decoration.SURFACE_STRUCTURES, placedFeatures.m_255043_(GEHPlacedFeatures.SLATE_ARCH));
        generation.m_255155_(GenerationStep.Decoration.SURFACE_STRUCTURES, placedFeatures.m_255043_(GEHPlacedFeatures.WILD_RUINS));
        // VEGETAL_DECORATION runs last of the steps used, in the order added: patches first, then
        // trees, bushes and stalks, and the vines at the end.
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.END_MUD_PATCH_WILDS));
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.END_SOIL_DEBRIS_PATCH_WILDS));
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.TREES_CHORUS_BLOSSOM));
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.CHORUS_BUSH_WILDS));
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.CHORUS_SPROUT_PATCH));
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.CHORUS_STALK_PATCH));
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.LARGE_CHORUS_STALK_PATCH));
        generation.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(GEHPlacedFeatures.END_GROWTH_VINES));

        // Reuses the chorus forest's builder, so climate, effects and the empty spawn list stay
        // identical between the two biomes.
        return ChorusForestBiomeData.buildEndBiome(generation);
    }
}
