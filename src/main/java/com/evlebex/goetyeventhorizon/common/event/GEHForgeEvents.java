/*
 * Intercepts sapling growth only for saplings whose tree grower is Goety's ChorusTree. For those
 * it denies the default growth and picks a list of this mod's configured-feature keys by testing
 * the groundBlock state against a Goety block tag. It then hands that list to an NBTTreeGrower,
 * which places the tree. Saplings of any other kind leave the event unchanged.
 */
package com.evlebex.goetyeventhorizon.common.event;

import com.Polarice3.Goety.common.world.features.trees.ChorusTree;
import com.evlebex.goetyeventhorizon.GoetyEventHorizon;
import com.evlebex.goetyeventhorizon.common.registry.GEHConfiguredFeatures;
import com.evlebex.goetyeventhorizon.common.worldgen.level.NBTTreeGrower;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraftforge.event.level.SaplingGrowTreeEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = GoetyEventHorizon.MOD_ID)
public class GEHForgeEvents
{
	/**
	 * Block tag goety:chorus_blossom_grow; a groundBlock state in this tag selects the blossom
	 * variants instead of the regular ones.
	 */
	public static final TagKey<Block> CHORUS_BLOSSOM_GROW = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("goety", "chorus_blossom_grow"));


	@SubscribeEvent
	public static void onSaplingGrow(SaplingGrowTreeEvent event) {
		BlockState state = event.getLevel().m_8055_(event.getPos());
		// The two instanceof checks narrow the event to sapling blocks whose f_55975_ field holds
		// a ChorusTree; every other case returns without setting a result.
		if (state.m_60734_() instanceof SaplingBlock sapling) {
			if (sapling.f_55975_ instanceof ChorusTree) {
				BlockPos treeBlockBelow = event.getPos().m_7495_();
				BlockState groundBlock = event.getLevel().m_8055_(treeBlockBelow);
				// DENY stops Forge's default growth for this event, so only the custom grower
				// below places a tree.
				event.setResult(Event.Result.DENY);

				// The choices are suppliers of keys rather than keys. The blossom list holds six
				// variants; the fallback list holds seven, six regular trees plus one huge one.
				List<Supplier<ResourceKey<ConfiguredFeature<?, ?>>>> choices;
				if (groundBlock.m_204336_(CHORUS_BLOSSOM_GROW)) {
					choices = List.of(() -> GEHConfiguredFeatures.CHORUS_BLOSSOM_TREE_VARIANT_1,
							() -> GEHConfiguredFeatures.CHORUS_BLOSSOM_TREE_VARIANT_2,
							() -> GEHConfiguredFeatures.CHORUS_BLOSSOM_TREE_VARIANT_3,
							() -> GEHConfiguredFeatures.CHORUS_BLOSSOM_TREE_VARIANT_4,
							() -> GEHConfiguredFeatures.CHORUS_BLOSSOM_TREE_VARIANT_5,
							() -> GEHConfiguredFeatures.CHORUS_BLOSSOM_TREE_VARIANT_6);
				} else {  // Regular chorus trees on any other ground
					choices = List.of(() -> GEHConfiguredFeatures.CHORUS_TREE_VARIANT_1,
							() -> GEHConfiguredFeatures.CHORUS_TREE_VARIANT_2,
							() -> GEHConfiguredFeatures.CHORUS_TREE_VARIANT_3,
							() -> GEHConfiguredFeatures.CHORUS_TREE_VARIANT_4,
							() -> GEHConfiguredFeatures.CHORUS_TREE_VARIANT_5,
							() -> GEHConfiguredFeatures.CHORUS_TREE_VARIANT_6,
							() -> GEHConfiguredFeatures.HUGE_CHORUS_TREE_VARIANT_1);
				}

				NBTTreeGrower customTreeGrower = new NBTTreeGrower(choices);
				// The grower call receives a ServerLevel, so the event level is cast before being
				// passed.
				ServerLevel serverLevel = (ServerLevel) event.getLevel();
				customTreeGrower.m_213817_(
						serverLevel,
						serverLevel.m_7726_().m_8481_(),
						event.getPos(),
						state,
						serverLevel.m_213780_()
				);
			}
		}
	}
}
