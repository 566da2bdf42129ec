/*
 * Holds three Forge deferred registers for this mod's world-generation types: features,
 * block-state provider types and placement modifier types. Static fields queue each entry with a
 * supplier, so no object is built until Forge fires registration on the mod bus. Each register
 * method attaches its register to that bus, and GoetyEventHorizon's constructor calls all three
 * after the empty bootstrap forces this class to load. The string ids passed here are the names
 * that datapack configured and placed features refer to.
 */
package com.evlebex.goetyeventhorizon.common.registry;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;
import com.evlebex.goetyeventhorizon.GoetyEventHorizon;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.BlendedDiskFeature;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.ChorusPlantFeature;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.EndBasaltColumnFeature;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.EndBlockBlobFeature;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.EndGrowthVinesFeature;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.EndMudGeyserClusterFeature;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.EndMudGeyserFeature;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.EndMudPatchFeature;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.EndRockColumnFeature;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.EndSoilDebrisPatchFeature;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.NBTFeature;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.NoiseHillFeature;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.RandomKeySelectorFeature;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.SimpleSupplierStateProvider;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.SlateFormationFeature;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.VoidCrystalFeature;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.BlendedDiskFeatureConfiguration;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.ChorusPlantConfiguration;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.EndGrowthVinesConfiguration;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.EndMudPatchConfiguration;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.EndSoilDebrisPatchConfiguration;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.NBTFeatureConfiguration;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.RandomFeatureKeyConfiguration;
import com.evlebex.goetyeventhorizon.common.worldgen.placement_modifier.InSquareBBPlacement;
import com.evlebex.goetyeventhorizon.common.worldgen.placement_modifier.PickLowestHeightPlacement;
import com.evlebex.goetyeventhorizon.common.worldgen.placement_modifier.SurfaceAreaCheckPlacement;
import com.evlebex.goetyeventhorizon.common.worldgen.placement_modifier.SurfaceCheckPlacement;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProviderType;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GEHFeatures
{
	/**
	 * Feature register under the goetyeventhorizon namespace. The RegistryObject fields below
	 * belong to it and resolve through get() only after Forge has run registration.
	 */
	public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, GoetyEventHorizon.MOD_ID);
	/**
	 * Each entry pairs an id with a supplier that builds the feature around the codec used to read
	 * its configuration; here BlockStateConfiguration.f_67546_ is passed as that codec.
	 */
	public static final RegistryObject<Feature<BlockStateConfiguration>> END_BLOCK_BLOB = FEATURES.register("end_block_blob", () -> new EndBlockBlobFeature(BlockStateConfiguration.f_67546_));
	public static final RegistryObject<Feature<NBTFeatureConfiguration>> NBT_FEATURE = FEATURES.register("nbt_feature", () -> new NBTFeature(NBTFeatureConfiguration.CODEC));
	/**
	 * Data files reference the id random_feature_key_selector, not the field name.
	 */
	public static final RegistryObject<Feature<RandomFeatureKeyConfiguration>> RANDOM_KEY_SELECTOR = FEATURES.register("random_feature_key_selector", () -> new RandomKeySelectorFeature(RandomFeatureKeyConfiguration.CODEC));
	/**
	 * Features constructed with NoneFeatureConfiguration.f_67815_ take no settings from data, so
	 * their placement behaviour comes only from the feature class.
	 */
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> VOID_CRYSTAL = FEATURES.register("void_crystal", () -> new VoidCrystalFeature(NoneFeatureConfiguration.f_67815_));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> END_BASALT_COLUMNS = FEATURES.register("end_basalt_columns", () -> new EndBasaltColumnFeature(NoneFeatureConfiguration.f_67815_));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> END_ROCK_COLUMNS = FEATURES.register("end_rock_columns", () -> new EndRockColumnFeature(NoneFeatureConfiguration.f_67815_));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> NOISE_HILL = FEATURES.register("noise_hill", () -> new NoiseHillFeature(NoneFeatureConfiguration.f_67815_));
	/**
	 * Features with their own configuration classes read settings through that class's CODEC.
	 * Changing one of those codecs changes the data format of every configured feature that uses
	 * it.
	 */
	public static final RegistryObject<Feature<EndGrowthVinesConfiguration>> END_GROWTH_VINES = FEATURES.register("end_growth_vines", () -> new EndGrowthVinesFeature(EndGrowthVinesConfiguration.CODEC));
	public static final RegistryObject<Feature<BlendedDiskFeatureConfiguration>> BLENDED_DISK = FEATURES.register("blended_disk", () -> new BlendedDiskFeature(BlendedDiskFeatureConfiguration.CODEC));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> SLATE_FORMATION = FEATURES.register("slate_formation", () -> new SlateFormationFeature(NoneFeatureConfiguration.f_67815_));
	public static final RegistryObject<Feature<EndMudPatchConfiguration>> END_MUD_PATCH = FEATURES.register("end_mud_patch", () -> new EndMudPatchFeature(EndMudPatchConfiguration.CODEC));
	public static final RegistryObject<Feature<EndSoilDebrisPatchConfiguration>> END_SOIL_DEBRIS_PATCH = FEATURES.register("end_soil_debris_patch", () -> new EndSoilDebrisPatchFeature(EndSoilDebrisPatchConfiguration.CODEC));
	public static final RegistryObject<Feature<ChorusPlantConfiguration>> CHORUS_PLANT = FEATURES.register("chorus_plant", () -> new ChorusPlantFeature(ChorusPlantConfiguration.CODEC));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> END_MUD_GEYSER = FEATURES.register("end_mud_geyser", () -> new EndMudGeyserFeature(NoneFeatureConfiguration.f_67815_));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> END_MUD_GEYSER_CLUSTER = FEATURES.register("end_mud_geyser_cluster", () -> new EndMudGeyserClusterFeature(NoneFeatureConfiguration.f_67815_));

	/**
	 * Must be called with the mod event bus during mod construction; the entries above reach the
	 * game registry only after this.
	 */
	public static void register(IEventBus eventBus) {
		FEATURES.register(eventBus);
	}
	/**
	 * Has no body; calling it loads the class so the static entries are queued before register
	 * runs.
	 */
	public static void bootstrap() {}

	/**
	 * Register for block-state provider types. SimpleSupplierStateProvider.CODEC is wrapped in a
	 * provider type so data can name that provider by its id.
	 */
	public static class StateProviders {
		public static final DeferredRegister<BlockStateProviderType<?>> BLOCKSTATE_PROVIDER_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_STATE_PROVIDER_TYPES, GoetyEventHorizon.MOD_ID);
		public static final RegistryObject<BlockStateProviderType<SimpleSupplierStateProvider>> SIMPLE_SUPPLIER_PROVIDER = registerProvider("simple_supplier_provider", SimpleSupplierStateProvider.CODEC);

		/**
		 * Generic helper that builds each provider type lazily from its codec, typed to the
		 * provider class P.
		 */
		private static <P extends BlockStateProvider> RegistryObject<BlockStateProviderType<P>> registerProvider(String id, Codec<P> input) {
			return BLOCKSTATE_PROVIDER_TYPES.register(id, () -> new BlockStateProviderType<>(input));
		}

		public static void register(IEventBus eventBus) {
			BLOCKSTATE_PROVIDER_TYPES.register(eventBus);
		}

	}
	public static class PlacementModifiers {
		/**
		 * Created from a vanilla registry key rather than a ForgeRegistries entry. Because it is
		 * private, only code inside GEHFeatures can add entries to it.
		 */
		private static final DeferredRegister<PlacementModifierType<?>> PLACEMENT_MODIFIER_TYPES = DeferredRegister.create(Registries.f_256843_, GoetyEventHorizon.MOD_ID);
		/**
		 * The double lambda is required: the inner lambda is the PlacementModifierType, whose
		 * single method returns the placement's CODEC. The outer lambda is the supplier the
		 * register calls at registration time.
		 */
		public static final RegistryObject<PlacementModifierType<InSquareBBPlacement>> IN_BB_SQUARE = registerModifier("in_bb_square", () -> () -> InSquareBBPlacement.CODEC);
		public static final RegistryObject<PlacementModifierType<SurfaceCheckPlacement>> SURFACE_CHECK = registerModifier("surface_check", () -> () -> SurfaceCheckPlacement.CODEC);
		public static final RegistryObject<PlacementModifierType<SurfaceAreaCheckPlacement>> SURFACE_AREA_CHECK = registerModifier("surface_area_check", () -> () -> SurfaceAreaCheckPlacement.CODEC);
		public static final RegistryObject<PlacementModifierType<PickLowestHeightPlacement>> PICK_LOWEST_HEIGHT = registerModifier("pick_lowest_height", () -> () -> PickLowestHeightPlacement.CODEC);


		/**
		 * Passes the supplier straight through; the returned RegistryObject is typed to the
		 * concrete placement class P.
		 */
		private static <P extends PlacementModifier> RegistryObject<PlacementModifierType<P>> registerModifier(String id, Supplier<PlacementModifierType<P>> codecSup) {
			return PLACEMENT_MODIFIER_TYPES.register(id, codecSup);
		}

		/**
		 * Returns an immutable snapshot of the entries queued so far; entries added after this
		 * call do not appear in the list.
		 */
		public static ImmutableList<RegistryObject<PlacementModifierType<?>>> getModifiers() {
			return ImmutableList.copyOf(PLACEMENT_MODIFIER_TYPES.getEntries());
		}

		/**
		 * Attaches the private register to the mod bus; like the other register methods, it must
		 * run during mod construction.
		 */
		public static void register(IEventBus eventBus) {
			PLACEMENT_MODIFIER_TYPES.register(eventBus);
		}

	}
}
