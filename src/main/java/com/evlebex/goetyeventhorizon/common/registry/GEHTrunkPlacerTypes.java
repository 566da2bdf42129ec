package com.evlebex.goetyeventhorizon.common.registry;

import com.evlebex.goetyeventhorizon.GoetyEventHorizon;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.ModifiedStraightTrunkPlacer;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds this mod's trunk placer types; the register is attached to the mod bus by the mod constructor.
 */
public class GEHTrunkPlacerTypes
{
	public static final DeferredRegister<TrunkPlacerType<?>> TRUNK_PLACER_TYPES = DeferredRegister.create(Registries.f_256963_, GoetyEventHorizon.MOD_ID);
	public static final RegistryObject<TrunkPlacerType<ModifiedStraightTrunkPlacer>> MODIFIED_STRAIGHT_TRUNK_PLACER = TRUNK_PLACER_TYPES.register("modified_straight_trunk_placer", () -> new TrunkPlacerType<>(ModifiedStraightTrunkPlacer.CODEC));
}
