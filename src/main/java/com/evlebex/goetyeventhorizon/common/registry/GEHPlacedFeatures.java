/*
 * Declares resource keys for the mod's placed features and, during data generation, binds each key
 * to its configured feature plus an ordered list of placement modifiers. The static key fields are
 * built first, when the class loads, from plain names through registerPlacedFeatureKey.
 * bootstrapPlacedFeatures then fetches every configured feature from the context's getter by the
 * matching GEHConfiguredFeatures key and registers one placed feature per key. Most entries use a
 * vanilla chain of rarity or count, square spread, a height step, optional block predicates and a
 * biome check. The structure-like features instead take a list from one of the nbt* helpers, which
 * pair a custom square spread with a surface-area check and a lowest-height pick over a bounding
 * box.
 */
package com.evlebex.goetyeventhorizon.common.registry;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.evlebex.goetyeventhorizon.GoetyEventHorizon;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.SimpleSupplierStateProvider;
import com.evlebex.goetyeventhorizon.common.worldgen.placement_modifier.InSquareBBPlacement;
import com.evlebex.goetyeventhorizon.common.worldgen.placement_modifier.PickLowestHeightPlacement;
import com.evlebex.goetyeventhorizon.common.worldgen.placement_modifier.SurfaceAreaCheckPlacement;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountOnEveryLayerPlacement;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.NoiseThresholdCountPlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

/**
 * Holds only static members: the key constants, the data-generation entry point and the helpers
 * that build keys and modifier lists.
 */
public class GEHPlacedFeatures {
    public static void bootstrap() {
    }

    /**
     * Each key is created once, when the class loads, by turning its name into a namespaced
     * location and then into a placed-feature registry key. Because the fields are static finals,
     * the same key objects are shared by the bootstrap below and by any other code that refers to
     * these placed features.
     */
    public static final ResourceKey<PlacedFeature> CHORUS_TALL_GRASS_PATCH = registerPlacedFeatureKey("chorus_tall_grass_patch");
    public static final ResourceKey<PlacedFeature> CHORUS_FERN_SPROUT_PATCH = registerPlacedFeatureKey("chorus_fern_sprout_patch");
    public static final ResourceKey<PlacedFeature> CHORUS_FERN_PATCH = registerPlacedFeatureKey("chorus_fern_patch");
    public static final ResourceKey<PlacedFeature> COBBLED_CHORUS_GRASS_BLOCK_PATCH = registerPlacedFeatureKey("cobbled_chorus_grass_block_patch");
    public static final ResourceKey<PlacedFeature> GRASSY_SMOOTH_END_STONE_DISK = registerPlacedFeatureKey("grassy_smooth_end_stone_disk");
    public static final ResourceKey<PlacedFeature> CHORUS_FOREST_ROCK = registerPlacedFeatureKey("chorus_forest_rock");
    public static final ResourceKey<PlacedFeature> CHORUS_BUSH = registerPlacedFeatureKey("chorus_bush");
    public static final ResourceKey<PlacedFeature> CHORUS_BUSH_WILDS = registerPlacedFeatureKey("chorus_bush_wilds");
    public static final ResourceKey<PlacedFeature> CHORUS_PLANT_SMOOTH = registerPlacedFeatureKey("chorus_plant_smooth");
    public static final ResourceKey<PlacedFeature> TALL_END_GRASS_PATCH = registerPlacedFeatureKey("tall_end_grass_patch");
    public static final ResourceKey<PlacedFeature> END_GRASS_PATCH = registerPlacedFeatureKey("end_grass_patch");
    public static final ResourceKey<PlacedFeature> END_GRASS_SPROUT_PATCH = registerPlacedFeatureKey("end_grass_sprout_patch");
    /**
     * Six plain chorus tree variants and one huge variant, each later given its own bounding box
     * and spread size through nbtTreePlacementChorus or nbtTreePlacementChorusExtra.
     */
    public static final ResourceKey<PlacedFeature> CHORUS_TREE_VARIANT_1 = registerPlacedFeatureKey("chorus_tree_variant_1");
    public static final ResourceKey<PlacedFeature> CHORUS_TREE_VARIANT_2 = registerPlacedFeatureKey("chorus_tree_variant_2");
    public static final ResourceKey<PlacedFeature> CHORUS_TREE_VARIANT_3 = registerPlacedFeatureKey("chorus_tree_variant_3");
    public static final ResourceKey<PlacedFeature> CHORUS_TREE_VARIANT_4 = registerPlacedFeatureKey("chorus_tree_variant_4");
    public static final ResourceKey<PlacedFeature> CHORUS_TREE_VARIANT_5 = registerPlacedFeatureKey("chorus_tree_variant_5");
    public static final ResourceKey<PlacedFeature> CHORUS_TREE_VARIANT_6= registerPlacedFeatureKey("chorus_tree_variant_6");
    public static final ResourceKey<PlacedFeature> HUGE_CHORUS_TREE_VARIANT_1 = registerPlacedFeatureKey("huge_chorus_tree_variant_1");
    /**
     * These two keys, like SLATE_ARCH and WILD_RUINS, get only a count or rarity modifier below
     * and no spread, surface or biome step of their own.
     */
    public static final ResourceKey<PlacedFeature> TREES_CHORUS = registerPlacedFeatureKey("trees_chorus");
    public static final ResourceKey<PlacedFeature> TREES_CHORUS_BLOSSOM = registerPlacedFeatureKey("trees_chorus_blossom");
    public static final ResourceKey<PlacedFeature> END_BASALT_COLUMNS = registerPlacedFeatureKey("end_basalt_columns");
    public static final ResourceKey<PlacedFeature> VOID_CRYSTAL = registerPlacedFeatureKey("void_crystal");
    public static final ResourceKey<PlacedFeature> VOID_POND = registerPlacedFeatureKey("void_pond");
    public static final ResourceKey<PlacedFeature> NOISE_HILL = registerPlacedFeatureKey("noise_hill");
    public static final ResourceKey<PlacedFeature> SLATE_FORMATION = registerPlacedFeatureKey("slate_formation");
    public static final ResourceKey<PlacedFeature> END_MUD_PATCH = registerPlacedFeatureKey("end_mud_patch");
    public static final ResourceKey<PlacedFeature> END_MUD_PATCH_WILDS = registerPlacedFeatureKey("end_mud_patch_wilds");
    public static final ResourceKey<PlacedFeature> END_SOIL_DEBRIS_PATCH = registerPlacedFeatureKey("end_soil_debris_patch");
    public static final ResourceKey<PlacedFeature> END_SOIL_DEBRIS_PATCH_WILDS = registerPlacedFeatureKey("end_soil_debris_patch_wilds");
    public static final ResourceKey<PlacedFeature> END_GROWTH_BLOCK_DISK = registerPlacedFeatureKey("end_growth_block_disk");
    public static final ResourceKey<PlacedFeature> END_SOIL_DISK = registerPlacedFeatureKey("end_soil_disk");
    public static final ResourceKey<PlacedFeature> END_STONE_DISK = registerPlacedFeatureKey("end_stone_disk");
    public static final ResourceKey<PlacedFeature> CHORUS_GRASS_DISK = registerPlacedFeatureKey("chorus_grass_disk");
    public static final ResourceKey<PlacedFeature> CHORUS_SPROUT_PATCH = registerPlacedFeatureKey("chorus_sprout_patch");
    public static final ResourceKey<PlacedFeature> CHORUS_STALK_PATCH = registerPlacedFeatureKey("chorus_stalk_patch");
    public static final ResourceKey<PlacedFeature> LARGE_CHORUS_STALK_PATCH = registerPlacedFeatureKey("large_chorus_stalk_patch");
    public static final ResourceKey<PlacedFeature> END_GROWTH_VINES = registerPlacedFeatureKey("end_growth_vines");
    public static final ResourceKey<PlacedFeature> CHORUS_BLOSSOM_TREE_VARIANT_1 = registerPlacedFeatureKey("chorus_blossom_tree_variant_1");
    public static final ResourceKey<PlacedFeature> CHORUS_BLOSSOM_TREE_VARIANT_2 = registerPlacedFeatureKey("chorus_blossom_tree_variant_2");
    public static final ResourceKey<PlacedFeature> CHORUS_BLOSSOM_TREE_VARIANT_3 = registerPlacedFeatureKey("chorus_blossom_tree_variant_3");
    public static final ResourceKey<PlacedFeature> CHORUS_BLOSSOM_TREE_VARIANT_4 = registerPlacedFeatureKey("chorus_blossom_tree_variant_4");
    public static final ResourceKey<PlacedFeature> CHORUS_BLOSSOM_TREE_VARIANT_5 = registerPlacedFeatureKey("chorus_blossom_tree_variant_5");
    public static final ResourceKey<PlacedFeature> CHORUS_BLOSSOM_TREE_VARIANT_6 = registerPlacedFeatureKey("chorus_blossom_tree_variant_6");
    public static final ResourceKey<PlacedFeature> SLATE_ARCH_VARIANT_1 = registerPlacedFeatureKey("slate_arch_variant_1");
    public static final ResourceKey<PlacedFeature> SLATE_ARCH_VARIANT_2 = registerPlacedFeatureKey("slate_arch_variant_2");
    public static final ResourceKey<PlacedFeature> SLATE_ARCH = registerPlacedFeatureKey("slate_arch");
    public static final ResourceKey<PlacedFeature> END_ROCK_COLUMNS = registerPlacedFeatureKey("end_rock_columns");
    public static final ResourceKey<PlacedFeature> END_MUD_GEYSER = registerPlacedFeatureKey("end_mud_geyser");
    public static final ResourceKey<PlacedFeature> END_MUD_GEYSER_CLUSTER = registerPlacedFeatureKey("end_mud_geyser_cluster");
    /**
     * Four numbered ruin variants placed through nbtFeatureRuins, plus WILD_RUINS, which gets only
     * a count modifier.
     */
    public static final ResourceKey<PlacedFeature> WILD_RUINS_1 = registerPlacedFeatureKey("wild_ruins_1");
    public static final ResourceKey<PlacedFeature> WILD_RUINS_2 = registerPlacedFeatureKey("wild_ruins_2");
    public static final ResourceKey<PlacedFeature> WILD_RUINS_3 = registerPlacedFeatureKey("wild_ruins_3");
    public static final ResourceKey<PlacedFeature> WILD_RUINS_4 = registerPlacedFeatureKey("wild_ruins_4");
    public static final ResourceKey<PlacedFeature> WILD_RUINS= registerPlacedFeatureKey("wild_ruins");

    /**
     * Runs once per data-generation pass. Every lookup must run before the register calls that use
     * it, and each placed-feature key must be paired with exactly one configured feature and one
     * modifier list here. The modifiers in each list run in the order given: each one maps the
     * positions it receives to zero or more positions for the next, so an early rarity filter
     * removes work for all later steps.
     */
    public static void bootstrapPlacedFeatures(BootstapContext<PlacedFeature> ctx) {
        // The getter resolves configured features by key, so every key passed to it below has to
        // exist as a field of GEHConfiguredFeatures for this class to compile.
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = ctx.m_255420_(Registries.f_256911_);
        // Each lookup returns a holder for the configured feature of the same name; the placed
        // feature keeps that holder and not a copy of the configured data.
        var chorusTallGrassPatchConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_TALL_GRASS_PATCH);
        var chorusFernSproutPatchConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_FERN_SPROUT_PATCH);
        var chorusFernPatchConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_FERN_PATCH);
        var cobbledChorusGrassBlockPatchConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.COBBLED_CHORUS_GRASS_BLOCK_PATCH);
        var grassySmoothEndStoneDiskConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.GRASSY_SMOOTH_END_STONE_DISK);
        var chorusBushConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_BUSH);
        var chorusBushWildsConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_BUSH_WILDS);
        var chorusForestRockConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_FOREST_ROCK);
        var tallEndGrassPatchConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.TALL_END_GRASS_PATCH);
        var endGrassPatchConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.END_GRASS_PATCH);
        var endGrassSproutPatchConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.END_GRASS_SPROUT_PATCH);
        var voidCrystalConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.VOID_CRYSTAL);
        var voidPondConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.VOID_POND);
        var endBasaltColumnsConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.END_BASALT_COLUMNS);
        var noiseHillConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.NOISE_HILL);
        var slateFormationConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.SLATE_FORMATION);
        var endMudPatchConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.END_MUD_PATCH);
        var endMudPatchWildsConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.END_MUD_PATCH_WILDS);
        var endSoilDebrisPatchConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.END_SOIL_DEBRIS_PATCH);
        var endSoilDebrisPatchWildsConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.END_SOIL_DEBRIS_PATCH_WILDS);
        var chorusPlantSmoothConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_PLANT_SMOOTH);
        // The tree variants are looked up one by one because each variant needs its own bounding
        // box and spread size below.
        var chorusTreeConfiguredFeature1 = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_TREE_VARIANT_1);
        var chorusTreeConfiguredFeature2 = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_TREE_VARIANT_2);
        var chorusTreeConfiguredFeature3 = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_TREE_VARIANT_3);
        var chorusTreeConfiguredFeature4 = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_TREE_VARIANT_4);
        var chorusTreeConfiguredFeature5 = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_TREE_VARIANT_5);
        var chorusTreeConfiguredFeature6 = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_TREE_VARIANT_6);
        var hugeChorusTreeConfiguredFeature1 = configuredFeatures.m_255043_(GEHConfiguredFeatures.HUGE_CHORUS_TREE_VARIANT_1);
        var treesChorusConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.TREES_CHORUS);
        var treesChorusBlossomConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.TREES_CHORUS_BLOSSOM);
        var endGrowthBlockDiskConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.END_GROWTH_BLOCK_DISK);
        var endSoilDiskConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.END_SOIL_DISK);
        var endStoneDiskConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.END_STONE_DISK);
        var chorusGrassDiskConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_GRASS_DISK);
        var chorusSproutPatchConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_SPROUT_PATCH);
        var chorusStalkPatchConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_STALK_PATCH);
        var largeChorusStalkPatchConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.LARGE_CHORUS_STALK_PATCH);
        var endGrowthVinesConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.END_GROWTH_VINES);
        var chorusBlossomTreeConfiguredFeature1 = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_BLOSSOM_TREE_VARIANT_1);
        var chorusBlossomTreeConfiguredFeature2 = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_BLOSSOM_TREE_VARIANT_2);
        var chorusBlossomTreeConfiguredFeature3 = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_BLOSSOM_TREE_VARIANT_3);
        var chorusBlossomTreeConfiguredFeature4 = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_BLOSSOM_TREE_VARIANT_4);
        var chorusBlossomTreeConfiguredFeature5 = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_BLOSSOM_TREE_VARIANT_5);
        var chorusBlossomTreeConfiguredFeature6 = configuredFeatures.m_255043_(GEHConfiguredFeatures.CHORUS_BLOSSOM_TREE_VARIANT_6);
        var slateArchVariant1ConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.SLATE_ARCH_VARIANT_1);
        var slateArchVariant2ConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.SLATE_ARCH_VARIANT_2);
        var slateArchConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.SLATE_ARCH);
        var endRockColumnsConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.END_ROCK_COLUMNS);
        var endMudGeyserConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.END_MUD_GEYSER);
        var endMudGeyserClusterConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.END_MUD_GEYSER_CLUSTER);
        var wildRuins1ConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.WILD_RUINS_1);
        var wildRuins2ConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.WILD_RUINS_2);
        var wildRuins3ConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.WILD_RUINS_3);
        var wildRuins4ConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.WILD_RUINS_4);
        var wildRuinsConfiguredFeature = configuredFeatures.m_255043_(GEHConfiguredFeatures.WILD_RUINS);
        // NoiseThresholdCountPlacement samples noise at the chunk position and emits 5 copies
        // where the noise is below -0.8 and 10 elsewhere. InSquarePlacement then moves each copy
        // to a random x and z inside the chunk, the f_195352_ step sets its height, and
        // BiomeFilter drops copies whose biome does not list this placed feature.
        PlacementUtils.m_254943_(ctx, CHORUS_TALL_GRASS_PATCH, chorusTallGrassPatchConfiguredFeature, List.of(
                NoiseThresholdCountPlacement.m_191756_(-0.8D, 5, 10),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        PlacementUtils.m_254943_(ctx, CHORUS_FERN_SPROUT_PATCH, chorusFernSproutPatchConfiguredFeature, List.of(
                NoiseThresholdCountPlacement.m_191756_(-0.8D, 5, 10),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        // RarityFilter with 2 keeps the chunk's position with probability 1/2, so on average one
        // chunk in two gets a fern patch. This chain has no BiomeFilter step.
        PlacementUtils.m_254943_(ctx, CHORUS_FERN_PATCH, chorusFernPatchConfiguredFeature, List.of(
                RarityFilter.m_191900_(2),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_));
        // Same rarity-then-spread shape as the disks, but with f_195354_ in place of f_195352_ for
        // the height step, and a 1/3 chance per chunk.
        PlacementUtils.m_254943_(ctx, COBBLED_CHORUS_GRASS_BLOCK_PATCH, cobbledChorusGrassBlockPatchConfiguredFeature, List.of(
                RarityFilter.m_191900_(3),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195354_, BiomeFilter.m_191561_()));
        PlacementUtils.m_254943_(ctx, GRASSY_SMOOTH_END_STONE_DISK, grassySmoothEndStoneDiskConfiguredFeature, List.of(
                RarityFilter.m_191900_(3),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        // No rarity or count step, so exactly one position per chunk is tried. After the biome
        // check, BlockPredicateFilter keeps it only if the predicate built from the chorus
        // sapling's default block state holds at the BlockPos.f_121853_ offset.
        PlacementUtils.m_254943_(ctx, CHORUS_BUSH, chorusBushConfiguredFeature, List.of(
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_(),
                BlockPredicateFilter.m_191576_(BlockPredicate.m_190399_(ModBlocks.CHORUS_SAPLING.get().m_49966_(), BlockPos.f_121853_))));
        // Same chain as CHORUS_BUSH with a RarityFilter of 8 in front, so only about one chunk in
        // eight, a 0.125 chance, even reaches the spread and predicate checks.
        PlacementUtils.m_254943_(ctx, CHORUS_BUSH_WILDS, chorusBushWildsConfiguredFeature, List.of(
                RarityFilter.m_191900_(8),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_(),
                BlockPredicateFilter.m_191576_(BlockPredicate.m_190399_(ModBlocks.CHORUS_SAPLING.get().m_49966_(), BlockPos.f_121853_))));
        // The rarity step first keeps one chunk in four on average; CountOnEveryLayerPlacement
        // with 1 then emits positions per layer found in that column rather than a single surface
        // position, and the biome check runs last.
        PlacementUtils.m_254943_(ctx, END_BASALT_COLUMNS, endBasaltColumnsConfiguredFeature, List.of(
                RarityFilter.m_191900_(4), CountOnEveryLayerPlacement.m_191604_(1), BiomeFilter.m_191561_()));
        // A RarityFilter of 1 keeps the position with probability 1/1, so this behaves like no
        // rarity step and one rock is tried in every chunk.
        PlacementUtils.m_254943_(ctx, CHORUS_FOREST_ROCK, chorusForestRockConfiguredFeature, List.of(
                RarityFilter.m_191900_(1),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        // BoundingBox bounds are inclusive, so (0, 0, 0, 16, 9, 17) spans 17 blocks along x, 10
        // along y and 18 along z. The box feeds the surface-area check and lowest-height pick,
        // while 16 and 17 go to the custom square spread.
        PlacementUtils.m_254943_(ctx, CHORUS_TREE_VARIANT_1, chorusTreeConfiguredFeature1, nbtTreePlacementChorus(new BoundingBox(0, 0, 0, 16, 9, 17), 16, 17));
        PlacementUtils.m_254943_(ctx, CHORUS_TREE_VARIANT_2, chorusTreeConfiguredFeature2, nbtTreePlacementChorus(new BoundingBox(0, 0, 0, 16, 9, 13), 16, 13));
        PlacementUtils.m_254943_(ctx, CHORUS_TREE_VARIANT_3, chorusTreeConfiguredFeature3, nbtTreePlacementChorus(new BoundingBox(0, 0, 0, 12, 9, 12), 12, 12));
        PlacementUtils.m_254943_(ctx, CHORUS_TREE_VARIANT_4, chorusTreeConfiguredFeature4, nbtTreePlacementChorus(new BoundingBox(0, 0, 0, 8, 9, 16), 8, 16));
        PlacementUtils.m_254943_(ctx, CHORUS_TREE_VARIANT_5, chorusTreeConfiguredFeature5, nbtTreePlacementChorus(new BoundingBox(0, 0, 0, 20, 9, 20), 20, 20));
        PlacementUtils.m_254943_(ctx, CHORUS_TREE_VARIANT_6, chorusTreeConfiguredFeature6, nbtTreePlacementChorus(new BoundingBox(0, 0, 0, 5, 9, 13), 5, 13));
        // Only the huge tree uses the Extra helper: its RarityFilter of 14 runs first, giving
        // about one chunk in fourteen, and the list adds a biome check that the plain tree helper
        // does not have.
        PlacementUtils.m_254943_(ctx, HUGE_CHORUS_TREE_VARIANT_1, hugeChorusTreeConfiguredFeature1, nbtTreePlacementChorusExtra(RarityFilter.m_191900_(14), new BoundingBox(0, 0, 0, 27, 44, 27), 27, 27));
        // A single count modifier with (2, 0.1F, 1) and no spread, height or biome step, wrapped
        // in an ObjectArrayList rather than List.of.
        PlacementUtils.m_254943_(ctx, TREES_CHORUS, treesChorusConfiguredFeature,
                ObjectArrayList.of(PlacementUtils.m_195364_(2, 0.1F, 1)));
        PlacementUtils.m_254943_(ctx, TREES_CHORUS_BLOSSOM, treesChorusBlossomConfiguredFeature,
                ObjectArrayList.of(PlacementUtils.m_195364_(3, 0.1F, 1)));
        // The three end grass patches share the chorus grass chain exactly: noise count of 5 or 10
        // around the -0.8 threshold, square spread, f_195352_ height and biome check.
        PlacementUtils.m_254943_(ctx, TALL_END_GRASS_PATCH, tallEndGrassPatchConfiguredFeature, List.of(
                NoiseThresholdCountPlacement.m_191756_(-0.8D, 5, 10),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        PlacementUtils.m_254943_(ctx, END_GRASS_PATCH, endGrassPatchConfiguredFeature, List.of(
                NoiseThresholdCountPlacement.m_191756_(-0.8D, 5, 10),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        PlacementUtils.m_254943_(ctx, END_GRASS_SPROUT_PATCH, endGrassSproutPatchConfiguredFeature, List.of(
                NoiseThresholdCountPlacement.m_191756_(-0.8D, 5, 10),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        // One chunk in five on average, using the f_195354_ height step like
        // COBBLED_CHORUS_GRASS_BLOCK_PATCH.
        PlacementUtils.m_254943_(ctx, VOID_CRYSTAL, voidCrystalConfiguredFeature, List.of(
                RarityFilter.m_191900_(5),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195354_, BiomeFilter.m_191561_()));
        // The block predicate runs after spread and height, so it tests the block at the offset
        // BlockPos.f_121853_.m_7495_() from the final position against END_SOIL, END_DIRT and
        // CHORUS_GRASS_BLOCK. Any other block drops the position before the biome check.
        PlacementUtils.m_254943_(ctx, VOID_POND, voidPondConfiguredFeature, List.of(
                RarityFilter.m_191900_(8),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_,
                BlockPredicateFilter.m_191576_(BlockPredicate.m_224771_(BlockPos.f_121853_.m_7495_(),
                        List.of(ModBlocks.END_SOIL.get(), ModBlocks.END_DIRT.get(), ModBlocks.CHORUS_GRASS_BLOCK.get()))),
                BiomeFilter.m_191561_()));
        // The count step runs before the rarity step, so each of its copies of the chunk position
        // is kept or dropped on its own; with a rarity of 1 all of them are kept. Each copy is
        // spread, lifted with f_195354_ and kept only when the block at the predicate offset is
        // one of the four listed blocks.
        PlacementUtils.m_254943_(ctx, NOISE_HILL, noiseHillConfiguredFeature, List.of(
                PlacementUtils.m_195364_(4, 1.0F, 1),
                RarityFilter.m_191900_(1),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195354_,
                BlockPredicateFilter.m_191576_(BlockPredicate.m_224771_(BlockPos.f_121853_.m_7495_(),
                        List.of(ModBlocks.END_DIRT.get(), ModBlocks.END_GROWTH_BLOCK.get(), ModBlocks.DIRTY_COBBLED_END_STONE_HEAVY_BLOCK.get(), ModBlocks.DIRTY_COBBLED_END_STONE_BLOCK.get()))),
                BiomeFilter.m_191561_()));
        // Slate formations use the common disk shape: one chunk in three on average, then spread,
        // f_195352_ height and biome check.
        PlacementUtils.m_254943_(ctx, SLATE_FORMATION, slateFormationConfiguredFeature, List.of(
                RarityFilter.m_191900_(3),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        // The plain mud patch has a 1/4 chance per chunk and no block predicate.
        PlacementUtils.m_254943_(ctx, END_MUD_PATCH, endMudPatchConfiguredFeature, List.of(
                RarityFilter.m_191900_(4),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        // The wilds mud patch is more frequent, about one chunk in three, but only keeps positions
        // where the block at the predicate offset is END_SOIL.
        PlacementUtils.m_254943_(ctx, END_MUD_PATCH_WILDS, endMudPatchWildsConfiguredFeature, List.of(
                RarityFilter.m_191900_(3),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_,
                BlockPredicateFilter.m_191576_(BlockPredicate.m_224771_(BlockPos.f_121853_.m_7495_(), List.of(ModBlocks.END_SOIL.get()))),
                BiomeFilter.m_191561_()));
        // The plain debris patch is tried in about one chunk in five; the wilds version below is
        // tried in about one in three with the same remaining chain.
        PlacementUtils.m_254943_(ctx, END_SOIL_DEBRIS_PATCH, endSoilDebrisPatchConfiguredFeature, List.of(
                RarityFilter.m_191900_(5),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        PlacementUtils.m_254943_(ctx, END_SOIL_DEBRIS_PATCH_WILDS, endSoilDebrisPatchWildsConfiguredFeature, List.of(
                RarityFilter.m_191900_(3),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        // Uses the varargs overload instead of a list. UniformInt from 0 to 4 is inclusive, so
        // each chunk draws 0 to 4 copies; a draw of 0 emits no positions and nothing later in the
        // chain runs for that chunk.
        PlacementUtils.m_255206_(ctx, CHORUS_PLANT_SMOOTH, chorusPlantSmoothConfiguredFeature, CountPlacement.m_191630_(UniformInt.m_146622_(0, 4)), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_());
        // The four disks share the same chain and 1/3 rarity; they differ only in the configured
        // feature each places.
        PlacementUtils.m_254943_(ctx, END_GROWTH_BLOCK_DISK, endGrowthBlockDiskConfiguredFeature, List.of(
                RarityFilter.m_191900_(3),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        PlacementUtils.m_254943_(ctx, END_SOIL_DISK, endSoilDiskConfiguredFeature, List.of(
                RarityFilter.m_191900_(3),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        PlacementUtils.m_254943_(ctx, END_STONE_DISK, endStoneDiskConfiguredFeature, List.of(
                RarityFilter.m_191900_(3),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        PlacementUtils.m_254943_(ctx, CHORUS_GRASS_DISK, chorusGrassDiskConfiguredFeature, List.of(
                RarityFilter.m_191900_(3),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        // Chorus sprouts use the noise-count chain shared with the grass and fern sprout patches.
        PlacementUtils.m_254943_(ctx, CHORUS_SPROUT_PATCH, chorusSproutPatchConfiguredFeature, List.of(
                NoiseThresholdCountPlacement.m_191756_(-0.8D, 5, 10),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        // This stalk patch and the large one below both keep half the chunks on average and skip
        // any biome check.
        PlacementUtils.m_254943_(ctx, CHORUS_STALK_PATCH, chorusStalkPatchConfiguredFeature, List.of(
                RarityFilter.m_191900_(2),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_));
        PlacementUtils.m_254943_(ctx, LARGE_CHORUS_STALK_PATCH, largeChorusStalkPatchConfiguredFeature, List.of(
                RarityFilter.m_191900_(2),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_));
        // Count modifier with (4, 1.0F, 2) followed by spread and the f_195352_ height step, with
        // no rarity, predicate or biome step.
        PlacementUtils.m_254943_(ctx, END_GROWTH_VINES, endGrowthVinesConfiguredFeature, List.of(
                PlacementUtils.m_195364_(4, 1.0F, 2),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_));
        // Blossom trees go through nbtFeatureGrowth, which checks the area against
        // END_GROWTH_BLOCK and END_DIRT instead of chorus grass. The box and the spread size are
        // given separately, so here the spread is 8 by 16 while the box reaches 11 along z.
        PlacementUtils.m_254943_(ctx, CHORUS_BLOSSOM_TREE_VARIANT_1, chorusBlossomTreeConfiguredFeature1, nbtFeatureGrowth(new BoundingBox(0, 0, 0, 8, 17, 11), 8, 16));
        PlacementUtils.m_254943_(ctx, CHORUS_BLOSSOM_TREE_VARIANT_2, chorusBlossomTreeConfiguredFeature2, nbtFeatureGrowth(new BoundingBox(0, 0, 0, 12, 17, 12), 12, 12));
        PlacementUtils.m_254943_(ctx, CHORUS_BLOSSOM_TREE_VARIANT_3, chorusBlossomTreeConfiguredFeature3, nbtFeatureGrowth(new BoundingBox(0, 0, 0, 16, 17, 13), 16, 13));
        PlacementUtils.m_254943_(ctx, CHORUS_BLOSSOM_TREE_VARIANT_4, chorusBlossomTreeConfiguredFeature4, nbtFeatureGrowth(new BoundingBox(0, 0, 0, 16, 18, 17), 16, 17));
        PlacementUtils.m_254943_(ctx, CHORUS_BLOSSOM_TREE_VARIANT_5, chorusBlossomTreeConfiguredFeature5, nbtFeatureGrowth(new BoundingBox(0, 0, 0, 20, 22, 20), 20, 20));
        PlacementUtils.m_254943_(ctx, CHORUS_BLOSSOM_TREE_VARIANT_6, chorusBlossomTreeConfiguredFeature6, nbtFeatureGrowth(new BoundingBox(0, 0, 0, 16, 20, 16), 16, 16));
//		ARCHES
        PlacementUtils.m_254943_(ctx, SLATE_ARCH_VARIANT_1, slateArchVariant1ConfiguredFeature, nbtFeatureArch(new BoundingBox(0, 0, 0, 15, 13, 15), 15, 15));
        // The second arch uses a wider 19 by 19 spread and a box whose inclusive bounds span 20
        // blocks along x and z; the arch helper checks the area against END_SOIL.
        PlacementUtils.m_254943_(ctx, SLATE_ARCH_VARIANT_2, slateArchVariant2ConfiguredFeature, nbtFeatureArch(new BoundingBox(0, 0, 0, 19, 13, 19), 19, 19));
        // SLATE_ARCH carries only a RarityFilter of 10, so it passes the incoming position on
        // about one time in ten and adds no spread, height or biome step.
        PlacementUtils.m_254943_(ctx, SLATE_ARCH, slateArchConfiguredFeature, ObjectArrayList.of(RarityFilter.m_191900_(10)));
        // Same two-stage shape as END_BASALT_COLUMNS: one chunk in four, then positions per layer,
        // then the biome check.
        PlacementUtils.m_254943_(ctx, END_ROCK_COLUMNS, endRockColumnsConfiguredFeature, List.of(
                RarityFilter.m_191900_(4), CountOnEveryLayerPlacement.m_191604_(1), BiomeFilter.m_191561_()));
        // A rarity of 1 keeps every chunk; the block predicate is what limits geysers to positions
        // whose predicate offset is END_SOIL, END_DIRT or CHORUS_GRASS_BLOCK.
        PlacementUtils.m_254943_(ctx, END_MUD_GEYSER, endMudGeyserConfiguredFeature, List.of(
                RarityFilter.m_191900_(1),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_,
                BlockPredicateFilter.m_191576_(BlockPredicate.m_224771_(BlockPos.f_121853_.m_7495_(),
                        List.of(ModBlocks.END_SOIL.get(), ModBlocks.END_DIRT.get(), ModBlocks.CHORUS_GRASS_BLOCK.get()))),
                BiomeFilter.m_191561_()));
        // Uses exactly the same modifier chain as the single geyser, so both are tried in each
        // chunk where their biome lists them and differ only in the configured feature.
        PlacementUtils.m_254943_(ctx, END_MUD_GEYSER_CLUSTER, endMudGeyserClusterConfiguredFeature, List.of(
                RarityFilter.m_191900_(1),
                InSquarePlacement.m_191715_(), PlacementUtils.f_195352_,
                BlockPredicateFilter.m_191576_(BlockPredicate.m_224771_(BlockPos.f_121853_.m_7495_(),
                        List.of(ModBlocks.END_SOIL.get(), ModBlocks.END_DIRT.get(), ModBlocks.CHORUS_GRASS_BLOCK.get()))),
                BiomeFilter.m_191561_()));
        // Ruin variants go through nbtFeatureRuins, whose area check accepts eight soil, dirt,
        // cobbled end stone and grass block states. In this call the 9 by 11 spread pairs with a
        // box spanning 10, 11 and 12 blocks along x, y and z.
        PlacementUtils.m_254943_(ctx, WILD_RUINS_1, wildRuins1ConfiguredFeature, nbtFeatureRuins(new BoundingBox(0, 0, 0, 9, 10, 11), 9, 11));
        PlacementUtils.m_254943_(ctx, WILD_RUINS_2, wildRuins2ConfiguredFeature, nbtFeatureRuins(new BoundingBox(0, 0, 0, 13, 15, 13), 13, 13));
        PlacementUtils.m_254943_(ctx, WILD_RUINS_3, wildRuins3ConfiguredFeature, nbtFeatureRuins(new BoundingBox(0, 0, 0, 15, 18, 14), 15, 14));
        PlacementUtils.m_254943_(ctx, WILD_RUINS_4, wildRuins4ConfiguredFeature, nbtFeatureRuins(new BoundingBox(0, 0, 0, 19, 17, 19), 19, 19));
        // Like TREES_CHORUS, only a count modifier with (1, 0.1F, 1) and no spread, height or
        // biome step.
        PlacementUtils.m_254943_(ctx, WILD_RUINS, wildRuinsConfiguredFeature, ObjectArrayList.of(
                PlacementUtils.m_195364_(1, 0.1F, 1)));
    }

    /**
     * Turns a bare name into a namespaced location with GoetyEventHorizon.prefix and delegates to
     * the location overload; every key field above goes through here.
     */
    private static ResourceKey<PlacedFeature> registerPlacedFeatureKey(String placedFeatureName) {
        return registerPlacedFeatureKey(GoetyEventHorizon.prefix(placedFeatureName));
    }

    /**
     * Builds the key inside the placed-feature registry given by Registries.f_256988_, so the
     * result can only name placed features.
     */
    private static ResourceKey<PlacedFeature> registerPlacedFeatureKey(ResourceLocation placedFeatureRL) {
        return ResourceKey.m_135785_(Registries.f_256988_, placedFeatureRL);
    }

    private static void registerPlacedFeature(BootstapContext<PlacedFeature> ctx, ResourceKey<PlacedFeature> targetPlacedFeature, PlacedFeature builtPlacedFeature) {
        ctx.m_255272_(targetPlacedFeature, builtPlacedFeature);
    }

    /**
     * Shared chain for the six plain chorus trees. InSquareBBPlacement receives the x and z spread
     * sizes, SurfaceWaterDepthFilter with 0 drops positions with any water above the surface, and
     * the area check and lowest-height pick both get the same trunk box. The supplier defers
     * reading CHORUS_GRASS_BLOCK's default state until the check runs, and the pick is given 3.
     */
    private static ObjectArrayList<PlacementModifier> nbtTreePlacementChorus(BoundingBox trunkBB, int x, int z) {
        return ObjectArrayList.of(
                new InSquareBBPlacement(x, z),
                SurfaceWaterDepthFilter.m_191950_(0),
                new SurfaceAreaCheckPlacement(new SimpleSupplierStateProvider(() -> List.of(ModBlocks.CHORUS_GRASS_BLOCK.get().m_49966_())), trunkBB),
                new PickLowestHeightPlacement(trunkBB, 3));
    }

    /**
     * Same as nbtTreePlacementChorus but puts the caller's modifier first, adds a BiomeFilter
     * after the water filter and gives the lowest-height pick 8 instead of 3. Because
     * firstModifier runs first, a rarity filter there drops the chunk before any spread or surface
     * work is done.
     */
    private static ObjectArrayList<PlacementModifier> nbtTreePlacementChorusExtra(PlacementModifier firstModifier, BoundingBox trunkBB, int x, int z) {
        return ObjectArrayList.of(
                firstModifier,
                new InSquareBBPlacement(x, z),
                SurfaceWaterDepthFilter.m_191950_(0),
                BiomeFilter.m_191561_(),
                new SurfaceAreaCheckPlacement(new SimpleSupplierStateProvider(() -> List.of(ModBlocks.CHORUS_GRASS_BLOCK.get().m_49966_())), trunkBB),
                new PickLowestHeightPlacement(trunkBB, 8));
    }

    /**
     * Used by the blossom trees: the area check accepts the default states of END_GROWTH_BLOCK and
     * END_DIRT, and the lowest-height pick is given 7. The list has no biome check.
     */
    private static ObjectArrayList<PlacementModifier> nbtFeatureGrowth(BoundingBox box, int x, int z) {
        return ObjectArrayList.of(
                new InSquareBBPlacement(x, z),
                SurfaceWaterDepthFilter.m_191950_(0),
                new SurfaceAreaCheckPlacement(new SimpleSupplierStateProvider(() -> List.of(ModBlocks.END_GROWTH_BLOCK.get().m_49966_(), ModBlocks.END_DIRT.get().m_49966_())), box),
                new PickLowestHeightPlacement(box, 7));
    }

    /**
     * Used by the two arch variants: the area check accepts only END_SOIL's default state and the
     * lowest-height pick is given 7, with no biome check.
     */
    private static ObjectArrayList<PlacementModifier> nbtFeatureArch(BoundingBox box, int x, int z) {
        return ObjectArrayList.of(
                new InSquareBBPlacement(x, z),
                SurfaceWaterDepthFilter.m_191950_(0),
                new SurfaceAreaCheckPlacement(new SimpleSupplierStateProvider(() -> List.of(ModBlocks.END_SOIL.get().m_49966_())), box),
                new PickLowestHeightPlacement(box, 7));
    }

    /**
     * Used by the four ruin variants: the area check accepts eight block states, each read from
     * its block's default state only when the supplier is called, and the lowest-height pick is
     * given 3. The list has no biome check.
     */
    private static ObjectArrayList<PlacementModifier> nbtFeatureRuins(BoundingBox box, int x, int z) {
        return ObjectArrayList.of(
                new InSquareBBPlacement(x, z),
                SurfaceWaterDepthFilter.m_191950_(0),
                new SurfaceAreaCheckPlacement(new SimpleSupplierStateProvider(() -> List.of(
                        ModBlocks.END_SOIL.get().m_49966_(),
                        ModBlocks.END_DIRT.get().m_49966_(),
                        ModBlocks.SOILED_COBBLED_END_STONE_BLOCK.get().m_49966_(),
                        ModBlocks.SOILED_COBBLED_END_STONE_SLIGHT_BLOCK.get().m_49966_(),
                        ModBlocks.SOILED_COBBLED_END_STONE_HEAVY_BLOCK.get().m_49966_(),
                        ModBlocks.DIRTY_COBBLED_END_STONE_BLOCK.get().m_49966_(),
                        ModBlocks.DIRTY_COBBLED_END_STONE_HEAVY_BLOCK.get().m_49966_(),
                        ModBlocks.CHORUS_GRASS_BLOCK.get().m_49966_()
                )), box),
                new PickLowestHeightPlacement(box, 3));
    }
}
