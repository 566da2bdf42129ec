/*
 * Declares resource keys for configured world-generation features and, in
 * bootstrapConfiguredFeatures, pairs each key with a feature and its configuration through the
 * supplied BootstapContext. The key fields are built when the class initializes, through two
 * registerConfiguredFeatureKey overloads that only create keys; binding happens later, when the
 * bootstrap method is called with a context. Features come from vanilla Feature constants, from
 * GEHFeatures suppliers or from NBT presets addressed by resource location. The random selectors
 * point at GEHPlacedFeatures keys through suppliers, so those placed-feature keys are read only
 * when a selector calls them, not while this class is built.
 */
package com.evlebex.goetyeventhorizon.common.registry;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.mojang.datafixers.util.Either;
import com.evlebex.goetyeventhorizon.GoetyEventHorizon;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.ModifiedStraightTrunkPlacer;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.WeightedPlacedFeatureKey;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.BlendedDiskFeatureConfiguration;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.ChorusPlantConfiguration;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.EndGrowthVinesConfiguration;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.EndMudPatchConfiguration;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.EndSoilDebrisPatchConfiguration;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.NBTFeatureConfiguration;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.RandomFeatureKeyConfiguration;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.LakeFeature;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.DiskConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BushFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.RuleBasedBlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

/**
 * Holds no instance state: every member is static. Every key field below is initialized during
 * class initialization, before bootstrapConfiguredFeatures can run, because that method belongs to
 * the same class.
 */
public class GEHConfiguredFeatures {
    /**
     * Each string is a bare name that the String overload hands to GoetyEventHorizon.prefix, so
     * changing a string changes the key that placed features and data files must refer to.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_TALL_GRASS_PATCH = registerConfiguredFeatureKey("chorus_tall_grass_patch");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_FERN_SPROUT_PATCH = registerConfiguredFeatureKey("chorus_fern_sprout_patch");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_FERN_PATCH = registerConfiguredFeatureKey("chorus_fern_patch");
    public static final ResourceKey<ConfiguredFeature<?, ?>> COBBLED_CHORUS_GRASS_BLOCK_PATCH = registerConfiguredFeatureKey("cobbled_chorus_grass_block_patch");
    public static final ResourceKey<ConfiguredFeature<?, ?>> GRASSY_SMOOTH_END_STONE_DISK = registerConfiguredFeatureKey("grassy_smooth_end_stone_disk");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_FOREST_ROCK = registerConfiguredFeatureKey("chorus_forest_rock");

    /**
     * The keys for the grass patches growing on smooth end stone. Their bindings differ from the
     * chorus patches only in the block placed and the block required below.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> TALL_END_GRASS_PATCH = registerConfiguredFeatureKey("tall_end_grass_patch");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_GRASS_PATCH = registerConfiguredFeatureKey("end_grass_patch");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_GRASS_SPROUT_PATCH = registerConfiguredFeatureKey("end_grass_sprout_patch");

    /**
     * CHORUS_BUSH and CHORUS_BUSH_WILDS are distinct keys even though they are bound to the same
     * tree configuration, so each can be referenced separately.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_BUSH = registerConfiguredFeatureKey("chorus_bush");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_BUSH_WILDS = registerConfiguredFeatureKey("chorus_bush_wilds");
    public static final ResourceKey<ConfiguredFeature<?, ?>> VOID_CRYSTAL = registerConfiguredFeatureKey("void_crystal");
    public static final ResourceKey<ConfiguredFeature<?, ?>> VOID_POND = registerConfiguredFeatureKey("void_pond");
    /**
     * The six chorus tree variant keys are each bound to an NBT preset whose path ends in the same
     * number. TREES_CHORUS picks among their placed counterparts.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_TREE_VARIANT_1 = registerConfiguredFeatureKey("chorus_tree_variant_1");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_TREE_VARIANT_2 = registerConfiguredFeatureKey("chorus_tree_variant_2");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_TREE_VARIANT_3 = registerConfiguredFeatureKey("chorus_tree_variant_3");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_TREE_VARIANT_4 = registerConfiguredFeatureKey("chorus_tree_variant_4");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_TREE_VARIANT_5 = registerConfiguredFeatureKey("chorus_tree_variant_5");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_TREE_VARIANT_6 = registerConfiguredFeatureKey("chorus_tree_variant_6");
    /**
     * This key is bound to the huge chorus tree NBT preset rather than to a generated tree shape.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> HUGE_CHORUS_TREE_VARIANT_1 = registerConfiguredFeatureKey("huge_chorus_tree_variant_1");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_PLANT_SMOOTH = registerConfiguredFeatureKey("chorus_plant_smooth");
    /**
     * These two keys are bound to random selectors over GEHPlacedFeatures keys, not to a single
     * feature.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> TREES_CHORUS = registerConfiguredFeatureKey("trees_chorus");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TREES_CHORUS_BLOSSOM = registerConfiguredFeatureKey("trees_chorus_blossom");

    public static final ResourceKey<ConfiguredFeature<?, ?>> HUGE_TREES_CHORUS = registerConfiguredFeatureKey("huge_trees_chorus");

    /**
     * Most of the keys in this group are bound to GEHFeatures types that take
     * FeatureConfiguration.f_67737_ or a NoneFeatureConfiguration, so their shape comes entirely
     * from the feature code.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_BASALT_COLUMNS = registerConfiguredFeatureKey("end_basalt_columns");
    public static final ResourceKey<ConfiguredFeature<?, ?>> NOISE_HILL = registerConfiguredFeatureKey("noise_hill");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SLATE_FORMATION = registerConfiguredFeatureKey("slate_formation");
    /**
     * The mud and debris keys come in pairs. The plain and _WILDS versions share one feature type
     * and differ only in the list of blocks passed to their configuration.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_MUD_PATCH = registerConfiguredFeatureKey("end_mud_patch");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_MUD_PATCH_WILDS = registerConfiguredFeatureKey("end_mud_patch_wilds");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_SOIL_DEBRIS_PATCH = registerConfiguredFeatureKey("end_soil_debris_patch");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_SOIL_DEBRIS_PATCH_WILDS = registerConfiguredFeatureKey("end_soil_debris_patch_wilds");

    /**
     * Three of these disks use GEHFeatures.BLENDED_DISK. CHORUS_GRASS_DISK uses the vanilla
     * DiskConfiguration instead.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_GROWTH_BLOCK_DISK = registerConfiguredFeatureKey("end_growth_block_disk");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_SOIL_DISK = registerConfiguredFeatureKey("end_soil_disk");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_STONE_DISK = registerConfiguredFeatureKey("end_stone_disk");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_GRASS_DISK = registerConfiguredFeatureKey("chorus_grass_disk");

    /**
     * The keys for the sprout and stalk patches, each of which requires END_DIRT or END_SOIL among
     * the blocks checked below.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_SPROUT_PATCH = registerConfiguredFeatureKey("chorus_sprout_patch");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_STALK_PATCH = registerConfiguredFeatureKey("chorus_stalk_patch");
    public static final ResourceKey<ConfiguredFeature<?, ?>> LARGE_CHORUS_STALK_PATCH = registerConfiguredFeatureKey("large_chorus_stalk_patch");

    public static final ResourceKey<ConfiguredFeature<?, ?>> END_GROWTH_VINES = registerConfiguredFeatureKey("end_growth_vines");

    /**
     * The blossom tree variant keys mirror CHORUS_TREE_VARIANT_1 to 6, with presets under the
     * chorus_blossom_tree folder instead.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_BLOSSOM_TREE_VARIANT_1 = registerConfiguredFeatureKey("chorus_blossom_tree_variant_1");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_BLOSSOM_TREE_VARIANT_2 = registerConfiguredFeatureKey("chorus_blossom_tree_variant_2");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_BLOSSOM_TREE_VARIANT_3 = registerConfiguredFeatureKey("chorus_blossom_tree_variant_3");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_BLOSSOM_TREE_VARIANT_4 = registerConfiguredFeatureKey("chorus_blossom_tree_variant_4");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_BLOSSOM_TREE_VARIANT_5 = registerConfiguredFeatureKey("chorus_blossom_tree_variant_5");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHORUS_BLOSSOM_TREE_VARIANT_6 = registerConfiguredFeatureKey("chorus_blossom_tree_variant_6");

    /**
     * The two slate arch presets. SLATE_ARCH chooses between their placed counterparts.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> SLATE_ARCH_VARIANT_1 = registerConfiguredFeatureKey("slate_arch_variant_1");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SLATE_ARCH_VARIANT_2 = registerConfiguredFeatureKey("slate_arch_variant_2");

    public static final ResourceKey<ConfiguredFeature<?, ?>> SLATE_ARCH = registerConfiguredFeatureKey("slate_arch");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_ROCK_COLUMNS = registerConfiguredFeatureKey("end_rock_columns");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_MUD_GEYSER = registerConfiguredFeatureKey("end_mud_geyser");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_MUD_GEYSER_CLUSTER = registerConfiguredFeatureKey("end_mud_geyser_cluster");

    /**
     * The four ruin presets. WILD_RUINS chooses among their placed counterparts.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> WILD_RUINS_1 = registerConfiguredFeatureKey("wild_ruins_1");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WILD_RUINS_2 = registerConfiguredFeatureKey("wild_ruins_2");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WILD_RUINS_3 = registerConfiguredFeatureKey("wild_ruins_3");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WILD_RUINS_4 = registerConfiguredFeatureKey("wild_ruins_4");

    public static final ResourceKey<ConfiguredFeature<?, ?>> WILD_RUINS = registerConfiguredFeatureKey("wild_ruins");

    public static void bootstrap() {
    }

    /**
     * Each statement passes ctx, one key declared above, a feature and a configuration to
     * FeatureUtils.m_254977_. No statement reads another's result, so the order can change freely.
     * The selector bindings hold lambdas, and those lambdas read GEHPlacedFeatures fields only
     * when called, so this method does not force that class to initialize.
     */
    public static void bootstrapConfiguredFeatures(BootstapContext<ConfiguredFeature<?, ?>> ctx) {

        // FeatureUtils.m_206470_ receives the count 12 and a single-block placement of
        // CHORUS_FERN_SPROUT, guarded by BlockPredicate.m_190417_. That guard combines three
        // predicates, and the last one takes Direction.DOWN.m_122436_() together with
        // CHORUS_GRASS_BLOCK. Among all the patches built this way, only the block placed, the
        // leading count and the block or blocks in that last predicate vary.
        FeatureUtils.m_254977_(ctx, CHORUS_FERN_SPROUT_PATCH, Feature.f_65763_, FeatureUtils.m_206470_(12,
                PlacementUtils.m_206498_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.CHORUS_FERN_SPROUT.get())),
                        BlockPredicate.m_190417_(BlockPredicate.m_190419_(), BlockPredicate.m_246848_(), BlockPredicate.m_224774_(Direction.DOWN.m_122436_(), ModBlocks.CHORUS_GRASS_BLOCK.get())))));

        // This is the same patch shape as CHORUS_FERN_SPROUT_PATCH, with the same count of 12 and
        // the same CHORUS_GRASS_BLOCK check, but it places CHORUS_TALL_GRASS.
        FeatureUtils.m_254977_(ctx, CHORUS_TALL_GRASS_PATCH, Feature.f_65763_, FeatureUtils.m_206470_(12,
                PlacementUtils.m_206498_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.CHORUS_TALL_GRASS.get())),
                        BlockPredicate.m_190417_(BlockPredicate.m_190419_(), BlockPredicate.m_246848_(), BlockPredicate.m_224774_(Direction.DOWN.m_122436_(), ModBlocks.CHORUS_GRASS_BLOCK.get())))));

        // Here the count is 24, and the placed state comes from a WeightedStateProvider.
        // CHORUS_FERN has weight 4 and LARGE_CHORUS_FERN has weight 2, out of a total of 6, so
        // each placement picks the small fern about 4 times in 6 (around 67%) and the large one
        // about 2 in 6.
        FeatureUtils.m_254977_(ctx, CHORUS_FERN_PATCH, Feature.f_65763_, FeatureUtils.m_206470_(24,
                PlacementUtils.m_206498_(Feature.f_65741_, new SimpleBlockConfiguration(new WeightedStateProvider(SimpleWeightedRandomList.<BlockState>m_146263_()
                        .m_146271_(ModBlocks.CHORUS_FERN.get().m_49966_(), 4)
                        .m_146271_(ModBlocks.LARGE_CHORUS_FERN.get().m_49966_(), 2))),
                        BlockPredicate.m_190417_(BlockPredicate.m_190419_(), BlockPredicate.m_246848_(), BlockPredicate.m_224774_(Direction.DOWN.m_122436_(), ModBlocks.CHORUS_GRASS_BLOCK.get())))));

        // This patch builds RandomPatchConfiguration directly, with 64 tries, a horizontal spread
        // of 3 and a vertical spread of 1. Its predicate comes from BlockPredicate.m_198311_ over
        // a one-element list holding CHORUS_GRASS_BLOCK rather than from the three-part
        // combination used by the other patches.
        FeatureUtils.m_254977_(ctx, COBBLED_CHORUS_GRASS_BLOCK_PATCH, Feature.f_65763_, new RandomPatchConfiguration(64, 3, 1,
                PlacementUtils.m_206498_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.COBBLED_CHORUS_GRASS_BLOCK.get())),
                BlockPredicate.m_198311_(List.of(ModBlocks.CHORUS_GRASS_BLOCK.get())))));

        // The BLENDED_DISK configuration takes, in order: three rule-based providers (smooth end
        // stone, grassy smooth end stone, heavy grassy smooth end stone), a predicate built on
        // CHORUS_GRASS_BLOCK, UniformInt bounds 2 and 4, and the integer 3. The other BLENDED_DISK
        // bindings below keep this argument order.
        FeatureUtils.m_254977_(ctx, GRASSY_SMOOTH_END_STONE_DISK, GEHFeatures.BLENDED_DISK.get(),
                new BlendedDiskFeatureConfiguration(RuleBasedBlockStateProvider.m_225936_(ModBlocks.SMOOTH_END_STONE_BLOCK.get()),
                        RuleBasedBlockStateProvider.m_225936_(ModBlocks.GRASSY_SMOOTH_END_STONE_BLOCK.get()),
                        RuleBasedBlockStateProvider.m_225936_(ModBlocks.GRASSY_SMOOTH_END_STONE_HEAVY_BLOCK.get()),
                        BlockPredicate.m_224780_(ModBlocks.CHORUS_GRASS_BLOCK.get()),
                        UniformInt.m_146622_(2, 4),
                        3));

        // The only configuration is one BlockState taken from GRASSY_END_ROCK via m_49966_. Any
        // shaping of the blob happens in GEHFeatures.END_BLOCK_BLOB.
        FeatureUtils.m_254977_(ctx, CHORUS_FOREST_ROCK, GEHFeatures.END_BLOCK_BLOB.get(),
                new BlockStateConfiguration(ModBlocks.GRASSY_END_ROCK.get().m_49966_()));

        // The tree builder receives a CHORUS_LOG trunk provider, a ModifiedStraightTrunkPlacer
        // with arguments 1, 0, 0, a CHORUS_LEAVES foliage provider, a BushFoliagePlacer with
        // constant radius 2, constant offset 1 and height 2, and a TwoLayersFeatureSize of zeros.
        // m_68251_ then turns the builder into the TreeConfiguration.
        FeatureUtils.m_254977_(ctx, CHORUS_BUSH, Feature.f_65760_, (new TreeConfiguration.TreeConfigurationBuilder(
                BlockStateProvider.m_191382_(ModBlocks.CHORUS_LOG.get()),
                new ModifiedStraightTrunkPlacer(1, 0, 0),
                BlockStateProvider.m_191382_(ModBlocks.CHORUS_LEAVES.get()),
                new BushFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(1), 2),
                new TwoLayersFeatureSize(0, 0, 0)))
                .m_68251_());

        // This builds exactly the same tree configuration as CHORUS_BUSH but under its own key. A
        // change meant for both bushes has to be made in both statements.
        FeatureUtils.m_254977_(ctx, CHORUS_BUSH_WILDS, Feature.f_65760_, (new TreeConfiguration.TreeConfigurationBuilder(
                BlockStateProvider.m_191382_(ModBlocks.CHORUS_LOG.get()),
                new ModifiedStraightTrunkPlacer(1, 0, 0),
                BlockStateProvider.m_191382_(ModBlocks.CHORUS_LEAVES.get()),
                new BushFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(1), 2),
                new TwoLayersFeatureSize(0, 0, 0)))
                .m_68251_());

        // The NBT configuration takes a resource location wrapped in Either.left and resolved
        // through GoetyEventHorizon.prefix, the integer 0, and an Optional holding a
        // StructureProcessorList built from an empty ObjectArrayList, so the list contains zero
        // processors.
        FeatureUtils.m_254977_(ctx, HUGE_CHORUS_TREE_VARIANT_1, GEHFeatures.NBT_FEATURE.get(),
                new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("feature_presets/nbt_trees/chorus_tree/huge_chorus_tree")),
                        0, Optional.of(new StructureProcessorList(ObjectArrayList.of()))));

        // The three patches in this group repeat the chorus patch shape with a count of 12, but
        // they require SMOOTH_END_STONE_BLOCK instead of CHORUS_GRASS_BLOCK in the last predicate.
        FeatureUtils.m_254977_(ctx, TALL_END_GRASS_PATCH, Feature.f_65763_, FeatureUtils.m_206470_(12,
                PlacementUtils.m_206498_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.TALL_END_GRASS.get())),
                        BlockPredicate.m_190417_(BlockPredicate.m_190419_(), BlockPredicate.m_246848_(), BlockPredicate.m_224774_(Direction.DOWN.m_122436_(), ModBlocks.SMOOTH_END_STONE_BLOCK.get())))));

        // This is the same as TALL_END_GRASS_PATCH except that it places END_GRASS.
        FeatureUtils.m_254977_(ctx, END_GRASS_PATCH, Feature.f_65763_, FeatureUtils.m_206470_(12,
                PlacementUtils.m_206498_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.END_GRASS.get())),
                        BlockPredicate.m_190417_(BlockPredicate.m_190419_(), BlockPredicate.m_246848_(), BlockPredicate.m_224774_(Direction.DOWN.m_122436_(), ModBlocks.SMOOTH_END_STONE_BLOCK.get())))));

        // This is the same as TALL_END_GRASS_PATCH except that it places END_GRASS_SPROUT.
        FeatureUtils.m_254977_(ctx, END_GRASS_SPROUT_PATCH, Feature.f_65763_, FeatureUtils.m_206470_(12,
                PlacementUtils.m_206498_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.END_GRASS_SPROUT.get())),
                        BlockPredicate.m_190417_(BlockPredicate.m_190419_(), BlockPredicate.m_246848_(), BlockPredicate.m_224774_(Direction.DOWN.m_122436_(), ModBlocks.SMOOTH_END_STONE_BLOCK.get())))));

        // Chorus tree variants 1 to 6 all share the NBT configuration pattern used for the huge
        // tree. The only thing that changes is the trailing number in the preset path, which
        // matches the key's number.
        FeatureUtils.m_254977_(ctx, CHORUS_TREE_VARIANT_1, GEHFeatures.NBT_FEATURE.get(),
                new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("feature_presets/nbt_trees/chorus_tree/chorus_tree_1")),
                        0, Optional.of(new StructureProcessorList(ObjectArrayList.of()))));

        FeatureUtils.m_254977_(ctx, CHORUS_TREE_VARIANT_2, GEHFeatures.NBT_FEATURE.get(),
                new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("feature_presets/nbt_trees/chorus_tree/chorus_tree_2")),
                        0, Optional.of(new StructureProcessorList(ObjectArrayList.of()))));

        FeatureUtils.m_254977_(ctx, CHORUS_TREE_VARIANT_3, GEHFeatures.NBT_FEATURE.get(),
                new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("feature_presets/nbt_trees/chorus_tree/chorus_tree_3")),
                        0, Optional.of(new StructureProcessorList(ObjectArrayList.of()))));

        FeatureUtils.m_254977_(ctx, CHORUS_TREE_VARIANT_4, GEHFeatures.NBT_FEATURE.get(),
                new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("feature_presets/nbt_trees/chorus_tree/chorus_tree_4")),
                        0, Optional.of(new StructureProcessorList(ObjectArrayList.of()))));

        FeatureUtils.m_254977_(ctx, CHORUS_TREE_VARIANT_5, GEHFeatures.NBT_FEATURE.get(),
                new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("feature_presets/nbt_trees/chorus_tree/chorus_tree_5")),
                        0, Optional.of(new StructureProcessorList(ObjectArrayList.of()))));

        FeatureUtils.m_254977_(ctx, CHORUS_TREE_VARIANT_6, GEHFeatures.NBT_FEATURE.get(),
                new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("feature_presets/nbt_trees/chorus_tree/chorus_tree_6")),
                        0, Optional.of(new StructureProcessorList(ObjectArrayList.of()))));

        // This binding passes a freshly built NoneFeatureConfiguration, whereas VOID_CRYSTAL,
        // NOISE_HILL and others pass FeatureConfiguration.f_67737_. The configuration class that
        // GEHFeatures.END_BASALT_COLUMNS accepts has to match whichever one is passed here.
        FeatureUtils.m_254977_(ctx, END_BASALT_COLUMNS, GEHFeatures.END_BASALT_COLUMNS.get(), new NoneFeatureConfiguration());

        // The ChorusPlantConfiguration holds SMOOTH_END_STONE_BLOCK; how that block is used is
        // decided in GEHFeatures.CHORUS_PLANT.
        FeatureUtils.m_254977_(ctx, CHORUS_PLANT_SMOOTH, GEHFeatures.CHORUS_PLANT.get(),
                new ChorusPlantConfiguration(ModBlocks.SMOOTH_END_STONE_BLOCK.get()));

        // VOID_CRYSTAL takes no settings of its own; everything it generates comes from
        // GEHFeatures.VOID_CRYSTAL.
        FeatureUtils.m_254977_(ctx, VOID_CRYSTAL, GEHFeatures.VOID_CRYSTAL.get(), FeatureConfiguration.f_67737_);

        // LakeFeature.Configuration takes a fluid provider first and a barrier provider second, so
        // VOID_FLUID fills the pond and END_BASALT forms its barrier.
        FeatureUtils.m_254977_(ctx, VOID_POND, Feature.f_65783_,
                new LakeFeature.Configuration(
                        BlockStateProvider.m_191382_(ModBlocks.VOID_FLUID.get()),
                        BlockStateProvider.m_191382_(ModBlocks.END_BASALT.get())));

        // Like VOID_CRYSTAL, NOISE_HILL passes only FeatureConfiguration.f_67737_.
        FeatureUtils.m_254977_(ctx, NOISE_HILL, GEHFeatures.NOISE_HILL.get(), FeatureConfiguration.f_67737_);

        FeatureUtils.m_254977_(ctx, SLATE_FORMATION, GEHFeatures.SLATE_FORMATION.get(), FeatureConfiguration.f_67737_);

        // The plain mud patch passes END_STONE_SLATE_BLOCK and CHORUS_GRASS_BLOCK, while the wilds
        // version on the next line passes only END_SOIL. Both are handled by the same
        // GEHFeatures.END_MUD_PATCH type.
        FeatureUtils.m_254977_(ctx, END_MUD_PATCH, GEHFeatures.END_MUD_PATCH.get(), new EndMudPatchConfiguration(List.of(ModBlocks.END_STONE_SLATE_BLOCK.get(), ModBlocks.CHORUS_GRASS_BLOCK.get())));
        FeatureUtils.m_254977_(ctx, END_MUD_PATCH_WILDS, GEHFeatures.END_MUD_PATCH.get(), new EndMudPatchConfiguration(List.of(ModBlocks.END_SOIL.get())));

        // The debris patches follow the same pairing as the mud patches. The wilds version
        // replaces the list with END_SOIL and END_DIRT.
        FeatureUtils.m_254977_(ctx, END_SOIL_DEBRIS_PATCH, GEHFeatures.END_SOIL_DEBRIS_PATCH.get(), new EndSoilDebrisPatchConfiguration(List.of(ModBlocks.END_STONE_SLATE_BLOCK.get(), ModBlocks.CHORUS_GRASS_BLOCK.get())));
        FeatureUtils.m_254977_(ctx, END_SOIL_DEBRIS_PATCH_WILDS, GEHFeatures.END_SOIL_DEBRIS_PATCH.get(), new EndSoilDebrisPatchConfiguration(List.of(ModBlocks.END_SOIL.get(), ModBlocks.END_DIRT.get())));

        // The four entries each carry weight 0.16, for a total of 0.64. The supplier given last is
        // the fallback, and it points to CHORUS_TREE_VARIANT_6. Every key is wrapped in a lambda,
        // so the GEHPlacedFeatures fields are read only when the selector calls it.
        FeatureUtils.m_254977_(ctx, TREES_CHORUS, GEHFeatures.RANDOM_KEY_SELECTOR.get(),
                new RandomFeatureKeyConfiguration(
                        ObjectArrayList.of(
                                new WeightedPlacedFeatureKey(() -> GEHPlacedFeatures.CHORUS_TREE_VARIANT_1, 0.16F),
                                new WeightedPlacedFeatureKey(() -> GEHPlacedFeatures.CHORUS_TREE_VARIANT_2, 0.16F),
                                new WeightedPlacedFeatureKey(() -> GEHPlacedFeatures.CHORUS_TREE_VARIANT_3, 0.16F),
                                new WeightedPlacedFeatureKey(() -> GEHPlacedFeatures.CHORUS_TREE_VARIANT_5, 0.16F)
                        ),
                        () -> GEHPlacedFeatures.CHORUS_TREE_VARIANT_6));

        // This selector has the same weights and layout as TREES_CHORUS, each 0.16 for a total of
        // 0.64, but uses the blossom placed-feature keys, with CHORUS_BLOSSOM_TREE_VARIANT_6 as
        // the fallback.
        FeatureUtils.m_254977_(ctx, TREES_CHORUS_BLOSSOM, GEHFeatures.RANDOM_KEY_SELECTOR.get(),
                new RandomFeatureKeyConfiguration(
                        ObjectArrayList.of(
                                new WeightedPlacedFeatureKey(() -> GEHPlacedFeatures.CHORUS_BLOSSOM_TREE_VARIANT_1, 0.16F),
                                new WeightedPlacedFeatureKey(() -> GEHPlacedFeatures.CHORUS_BLOSSOM_TREE_VARIANT_2, 0.16F),
                                new WeightedPlacedFeatureKey(() -> GEHPlacedFeatures.CHORUS_BLOSSOM_TREE_VARIANT_3, 0.16F),
                                new WeightedPlacedFeatureKey(() -> GEHPlacedFeatures.CHORUS_BLOSSOM_TREE_VARIANT_5, 0.16F)
                        ),
                        () -> GEHPlacedFeatures.CHORUS_BLOSSOM_TREE_VARIANT_6));

        // This disk follows the GRASSY_SMOOTH_END_STONE_DISK argument order, with
        // END_GROWTH_BLOCK, GROWN_END_ROCK and DIRTY_END_ROCK as the three providers, END_DIRT in
        // the predicate, bounds 2 and 4, and 3.
        FeatureUtils.m_254977_(ctx, END_GROWTH_BLOCK_DISK, GEHFeatures.BLENDED_DISK.get(),
                new BlendedDiskFeatureConfiguration(RuleBasedBlockStateProvider.m_225936_(ModBlocks.END_GROWTH_BLOCK.get()),
                        RuleBasedBlockStateProvider.m_225936_(ModBlocks.GROWN_END_ROCK.get()),
                        RuleBasedBlockStateProvider.m_225936_(ModBlocks.DIRTY_END_ROCK.get()),
                        BlockPredicate.m_224780_(ModBlocks.END_DIRT.get()),
                        UniformInt.m_146622_(2, 4),
                        3));

        // In this disk the second and third providers are both SOILED_END_DIRT, and the UniformInt
        // bounds narrow to 2 and 3.
        FeatureUtils.m_254977_(ctx, END_SOIL_DISK, GEHFeatures.BLENDED_DISK.get(),
                new BlendedDiskFeatureConfiguration(RuleBasedBlockStateProvider.m_225936_(ModBlocks.END_SOIL.get()),
                        RuleBasedBlockStateProvider.m_225936_(ModBlocks.SOILED_END_DIRT.get()),
                        RuleBasedBlockStateProvider.m_225936_(ModBlocks.SOILED_END_DIRT.get()),
                        BlockPredicate.m_224780_(ModBlocks.END_DIRT.get()),
                        UniformInt.m_146622_(2, 3),
                        3));

        // The first provider here is the vanilla block Blocks.f_50259_ rather than a mod block.
        // The UniformInt bounds of 5 and 8 are the widest of the disks defined here.
        FeatureUtils.m_254977_(ctx, END_STONE_DISK, GEHFeatures.BLENDED_DISK.get(),
                new BlendedDiskFeatureConfiguration(RuleBasedBlockStateProvider.m_225936_(Blocks.f_50259_),
                        RuleBasedBlockStateProvider.m_225936_(ModBlocks.DIRTY_COBBLED_END_STONE_BLOCK.get()),
                        RuleBasedBlockStateProvider.m_225936_(ModBlocks.DIRTY_COBBLED_END_STONE_HEAVY_BLOCK.get()),
                        BlockPredicate.m_224780_(ModBlocks.END_DIRT.get()),
                        UniformInt.m_146622_(5, 8),
                        3));

        // Unlike the blended disks, this one uses the vanilla DiskConfiguration. Its fields are a
        // CHORUS_GRASS_BLOCK state provider, a predicate on END_SOIL as the target, a radius with
        // UniformInt bounds 2 and 4, and a half-height of 1.
        FeatureUtils.m_254977_(ctx, CHORUS_GRASS_DISK, Feature.f_65781_, new DiskConfiguration(
                RuleBasedBlockStateProvider.m_225936_(ModBlocks.CHORUS_GRASS_BLOCK.get()),
                BlockPredicate.m_224780_(ModBlocks.END_SOIL.get()),
                UniformInt.m_146622_(2, 4), 1));

        // This patch keeps the count of 12, but the last predicate receives two blocks, END_DIRT
        // and END_SOIL, instead of one.
        FeatureUtils.m_254977_(ctx, CHORUS_SPROUT_PATCH, Feature.f_65763_, FeatureUtils.m_206470_(12,
                PlacementUtils.m_206498_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.CHORUS_SPROUT.get())),
                        BlockPredicate.m_190417_(BlockPredicate.m_190419_(), BlockPredicate.m_246848_(), BlockPredicate.m_224774_(Direction.DOWN.m_122436_(), ModBlocks.END_DIRT.get(), ModBlocks.END_SOIL.get())))));
        // This patch builds RandomPatchConfiguration directly, with 12 tries, a horizontal spread
        // of 7 and a vertical spread of 3, and uses the same END_DIRT/END_SOIL check as
        // CHORUS_SPROUT_PATCH.
        FeatureUtils.m_254977_(ctx, CHORUS_STALK_PATCH, Feature.f_65763_, new RandomPatchConfiguration(12, 7, 3,
                PlacementUtils.m_206498_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.CHORUS_STALK.get())),
                        BlockPredicate.m_190417_(BlockPredicate.m_190419_(), BlockPredicate.m_246848_(), BlockPredicate.m_224774_(Direction.DOWN.m_122436_(), ModBlocks.END_DIRT.get(), ModBlocks.END_SOIL.get())))));
        // This is identical to CHORUS_STALK_PATCH except that it places LARGE_CHORUS_STALK.
        FeatureUtils.m_254977_(ctx, LARGE_CHORUS_STALK_PATCH, Feature.f_65763_, new RandomPatchConfiguration(12, 7, 3,
                PlacementUtils.m_206498_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.LARGE_CHORUS_STALK.get())),
                        BlockPredicate.m_190417_(BlockPredicate.m_190419_(), BlockPredicate.m_246848_(), BlockPredicate.m_224774_(Direction.DOWN.m_122436_(), ModBlocks.END_DIRT.get(), ModBlocks.END_SOIL.get())))));

        // The three integers 12, 6 and 10 are passed straight to EndGrowthVinesConfiguration.
        // Their meaning is defined by that class and by GEHFeatures.END_GROWTH_VINES.
        FeatureUtils.m_254977_(ctx, END_GROWTH_VINES, GEHFeatures.END_GROWTH_VINES.get(), new EndGrowthVinesConfiguration(12, 6, 10));

        // Blossom tree variants 1 to 6 repeat the NBT tree pattern, reading presets from the
        // chorus_blossom_tree folder. The number in each path matches the number in its key.
        FeatureUtils.m_254977_(ctx, CHORUS_BLOSSOM_TREE_VARIANT_1, GEHFeatures.NBT_FEATURE.get(),
                new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("feature_presets/nbt_trees/chorus_blossom_tree/chorus_blossom_tree_1")),
                        0, Optional.of(new StructureProcessorList(ObjectArrayList.of()))));

        FeatureUtils.m_254977_(ctx, CHORUS_BLOSSOM_TREE_VARIANT_2, GEHFeatures.NBT_FEATURE.get(),
                new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("feature_presets/nbt_trees/chorus_blossom_tree/chorus_blossom_tree_2")),
                        0, Optional.of(new StructureProcessorList(ObjectArrayList.of()))));

        FeatureUtils.m_254977_(ctx, CHORUS_BLOSSOM_TREE_VARIANT_3, GEHFeatures.NBT_FEATURE.get(),
                new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("feature_presets/nbt_trees/chorus_blossom_tree/chorus_blossom_tree_3")),
                        0, Optional.of(new StructureProcessorList(ObjectArrayList.of()))));

        FeatureUtils.m_254977_(ctx, CHORUS_BLOSSOM_TREE_VARIANT_4, GEHFeatures.NBT_FEATURE.get(),
                new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("feature_presets/nbt_trees/chorus_blossom_tree/chorus_blossom_tree_4")),
                        0, Optional.of(new StructureProcessorList(ObjectArrayList.of()))));

        FeatureUtils.m_254977_(ctx, CHORUS_BLOSSOM_TREE_VARIANT_5, GEHFeatures.NBT_FEATURE.get(),
                new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("feature_presets/nbt_trees/chorus_blossom_tree/chorus_blossom_tree_5")),
                        0, Optional.of(new StructureProcessorList(ObjectArrayList.of()))));

        FeatureUtils.m_254977_(ctx, CHORUS_BLOSSOM_TREE_VARIANT_6, GEHFeatures.NBT_FEATURE.get(),
                new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("feature_presets/nbt_trees/chorus_blossom_tree/chorus_blossom_tree_6")),
                        0, Optional.of(new StructureProcessorList(ObjectArrayList.of()))));

        // The slate arch presets sit under nbt_features rather than nbt_trees but use the same NBT
        // configuration pattern.
        FeatureUtils.m_254977_(ctx, SLATE_ARCH_VARIANT_1, GEHFeatures.NBT_FEATURE.get(),
                new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("feature_presets/nbt_features/slate_arch/slate_arch_1")),
                        0, Optional.of(new StructureProcessorList(ObjectArrayList.of()))));

        FeatureUtils.m_254977_(ctx, SLATE_ARCH_VARIANT_2, GEHFeatures.NBT_FEATURE.get(),
                new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("feature_presets/nbt_features/slate_arch/slate_arch_2")),
                        0, Optional.of(new StructureProcessorList(ObjectArrayList.of()))));

        // The only weighted entry is SLATE_ARCH_VARIANT_1 at 0.5, and the fallback supplier points
        // to SLATE_ARCH_VARIANT_2.
        FeatureUtils.m_254977_(ctx, SLATE_ARCH, GEHFeatures.RANDOM_KEY_SELECTOR.get(),
                new RandomFeatureKeyConfiguration(
                        ObjectArrayList.of(
                                new WeightedPlacedFeatureKey(() -> GEHPlacedFeatures.SLATE_ARCH_VARIANT_1, 0.5F)),
                        () -> GEHPlacedFeatures.SLATE_ARCH_VARIANT_2));

        // END_ROCK_COLUMNS, END_MUD_GEYSER and END_MUD_GEYSER_CLUSTER each take
        // FeatureConfiguration.f_67737_, so all of their behaviour lives in their GEHFeatures
        // types.
        FeatureUtils.m_254977_(ctx, END_ROCK_COLUMNS, GEHFeatures.END_ROCK_COLUMNS.get(), FeatureConfiguration.f_67737_);

        FeatureUtils.m_254977_(ctx, END_MUD_GEYSER, GEHFeatures.END_MUD_GEYSER.get(), FeatureConfiguration.f_67737_);

        FeatureUtils.m_254977_(ctx, END_MUD_GEYSER_CLUSTER, GEHFeatures.END_MUD_GEYSER_CLUSTER.get(), FeatureConfiguration.f_67737_);

        // The four ruin presets share the NBT configuration pattern, with paths under
        // nbt_features/wild_ruins and a trailing number that matches the key.
        FeatureUtils.m_254977_(ctx, WILD_RUINS_1, GEHFeatures.NBT_FEATURE.get(),
                new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("feature_presets/nbt_features/wild_ruins/wild_ruins_1")),
                        0, Optional.of(new StructureProcessorList(ObjectArrayList.of()))));

        FeatureUtils.m_254977_(ctx, WILD_RUINS_2, GEHFeatures.NBT_FEATURE.get(),
                new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("feature_presets/nbt_features/wild_ruins/wild_ruins_2")),
                        0, Optional.of(new StructureProcessorList(ObjectArrayList.of()))));

        FeatureUtils.m_254977_(ctx, WILD_RUINS_3, GEHFeatures.NBT_FEATURE.get(),
                new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("feature_presets/nbt_features/wild_ruins/wild_ruins_3")),
                        0, Optional.of(new StructureProcessorList(ObjectArrayList.of()))));

        FeatureUtils.m_254977_(ctx, WILD_RUINS_4, GEHFeatures.NBT_FEATURE.get(),
                new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("feature_presets/nbt_features/wild_ruins/wild_ruins_4")),
                        0, Optional.of(new StructureProcessorList(ObjectArrayList.of()))));

        // Three entries carry weight 0.25 each, for a total of 0.75, and WILD_RUINS_4 is the
        // fallback supplier rather than a weighted entry.
        FeatureUtils.m_254977_(ctx, WILD_RUINS, GEHFeatures.RANDOM_KEY_SELECTOR.get(),
                new RandomFeatureKeyConfiguration(
                        ObjectArrayList.of(
                                new WeightedPlacedFeatureKey(() -> GEHPlacedFeatures.WILD_RUINS_1, 0.25F),
                                new WeightedPlacedFeatureKey(() -> GEHPlacedFeatures.WILD_RUINS_2, 0.25F),
                                new WeightedPlacedFeatureKey(() -> GEHPlacedFeatures.WILD_RUINS_3, 0.25F)),
                        () -> GEHPlacedFeatures.WILD_RUINS_4));

    }

    /**
     * This resolves the bare name through GoetyEventHorizon.prefix and then builds the key. It
     * binds nothing.
     */
    private static ResourceKey<ConfiguredFeature<?, ?>> registerConfiguredFeatureKey(String configFeatureName) {
        return registerConfiguredFeatureKey(GoetyEventHorizon.prefix(configFeatureName));
    }

    /**
     * Combines the location with the registry key Registries.f_256911_, and the generic return
     * type ties the result to ConfiguredFeature entries. Every static key field reaches this
     * method through the String overload. Passing the same location twice yields equal keys, so
     * two fields given the same name string would name one entry.
     */
    private static ResourceKey<ConfiguredFeature<?, ?>> registerConfiguredFeatureKey(ResourceLocation configFeatureRL) {
        return ResourceKey.m_135785_(Registries.f_256911_, configFeatureRL);
    }
}
