package com.evlebex.goetyeventhorizon.common.registry;

import com.mojang.serialization.Codec;
import com.evlebex.goetyeventhorizon.GoetyEventHorizon;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraftforge.registries.DeferredRegister;

/**
 * Holds this mod's surface rule types. The surface rules themselves are written by data generation,
 * so no entry is registered here yet.
 */
public class GEHSurfaceRules
{
	public static final DeferredRegister<Codec<? extends SurfaceRules.RuleSource>> RULES = DeferredRegister.create(Registries.f_256980_, GoetyEventHorizon.MOD_ID);
}
