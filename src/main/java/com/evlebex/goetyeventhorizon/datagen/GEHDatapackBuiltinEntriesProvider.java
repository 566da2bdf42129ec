/*
 * Writes the datapack registry entries built by WorldGenManager.PRIMARY_REG_SET_BUILDER to
 * generated data, keeping only entries whose namespace is in the given set, here just the mod's
 * own ID.
 */
package com.evlebex.goetyeventhorizon.datagen;

import com.evlebex.goetyeventhorizon.GoetyEventHorizon;
import com.evlebex.goetyeventhorizon.common.worldgen.WorldGenManager;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;

public class GEHDatapackBuiltinEntriesProvider extends DatapackBuiltinEntriesProvider {

    public GEHDatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries, WorldGenManager.PRIMARY_REG_SET_BUILDER, Set.of(GoetyEventHorizon.MOD_ID));
    }
}
