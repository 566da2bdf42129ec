/*
 * Generates data that adds two biome-gated surface rules to the End generator, one for the chorus
 * forest and one for the end wilds. Each rule picks a block from a single noise value by checking
 * thresholds from highest to lowest and taking the first that passes. Unconditioned fallbacks
 * close each sequence. registerEntries builds both rule trees and attaches each one through its
 * own SurfaceRuleModifier entry.
 */
package com.evlebex.goetyeventhorizon.datagen;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.evlebex.goetyeventhorizon.GoetyEventHorizon;
import com.evlebex.goetyeventhorizon.common.registry.GEHBiomes;
import com.teamabnormals.blueprint.common.world.modification.chunk.ChunkGeneratorModifierProvider;
import com.teamabnormals.blueprint.common.world.modification.chunk.modifiers.SurfaceRuleModifier;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.SurfaceRules;

public class GEHChunkGeneratorModifierProvider extends ChunkGeneratorModifierProvider {

    public GEHChunkGeneratorModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> provider) {
        // Entries are written under the mod's own namespace.
        super(GoetyEventHorizon.MOD_ID, output, provider);
    }

    @Override
    protected void registerEntries(HolderLookup.Provider provider) {
        // Every noise condition is open-ended at Double.MAX_VALUE, so a high value also passes
        // every lower threshold and only the order decides the block. For example, a value of 0.36
        // fails 0.375, passes 0.35 and stops there. The 0.375 branch is the only one with two
        // inner conditions, and both give smooth end stone. Each lower branch has one condition
        // and one block. Below 0.275 the chorus grass branch is tried, then plain smooth end stone
        // is the final fallback.
        SurfaceRules.RuleSource chorusForestSurface = SurfaceRules.m_189394_(SurfaceRules.m_189416_(GEHBiomes.CHORUS_FOREST), SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, 0.375D, Double.MAX_VALUE), SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_189390_(ModBlocks.SMOOTH_END_STONE_BLOCK.get().m_49966_())), SurfaceRules.m_189394_(SurfaceRules.f_189376_, SurfaceRules.m_189390_(ModBlocks.SMOOTH_END_STONE_BLOCK.get().m_49966_())))), SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, 0.35D, Double.MAX_VALUE), SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_189390_(ModBlocks.SMOOTH_END_STONE_BLOCK.get().m_49966_()))), SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, 0.325D, Double.MAX_VALUE), SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_189390_(ModBlocks.GRASSY_SMOOTH_END_STONE_BLOCK.get().m_49966_()))), SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, 0.3D, Double.MAX_VALUE), SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_189390_(ModBlocks.GRASSY_COBBLED_END_STONE_BLOCK.get().m_49966_()))), SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, 0.275D, Double.MAX_VALUE), SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_189390_(ModBlocks.GRASSY_SMOOTH_END_STONE_HEAVY_BLOCK.get().m_49966_()))), SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_189390_(ModBlocks.CHORUS_GRASS_BLOCK.get().m_49966_())), SurfaceRules.m_189390_(ModBlocks.SMOOTH_END_STONE_BLOCK.get().m_49966_())));
        // Uses the same scheme with finer steps around zero. For example, noise of -0.07 fails
        // -0.06, passes -0.08 and gives soiled cobbled end stone. The 0.04 branch and the
        // unconditioned group after -0.1 each carry three inner conditions. Below -0.1 that group
        // is tried, with end soil first, before the plain vanilla block closes the sequence.
        SurfaceRules.RuleSource endWildsSurface = SurfaceRules.m_189394_(SurfaceRules.m_189416_(GEHBiomes.END_WILDS), SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, 0.04D, Double.MAX_VALUE), SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_189390_(ModBlocks.END_DIRT.get().m_49966_())), SurfaceRules.m_189394_(SurfaceRules.f_189376_, SurfaceRules.m_189390_(ModBlocks.DIRTY_COBBLED_END_STONE_HEAVY_BLOCK.get().m_49966_())), SurfaceRules.m_189394_(SurfaceRules.f_202169_, SurfaceRules.m_189390_(ModBlocks.DIRTY_COBBLED_END_STONE_BLOCK.get().m_49966_())))), SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, 0.02D, Double.MAX_VALUE), SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_189390_(ModBlocks.DIRTY_COBBLED_END_STONE_HEAVY_BLOCK.get().m_49966_()))), SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, 0.0D, Double.MAX_VALUE), SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_189390_(ModBlocks.DIRTY_COBBLED_END_STONE_BLOCK.get().m_49966_()))), SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, -0.02D, Double.MAX_VALUE), SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_189390_(Blocks.f_50259_.m_49966_()))), SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, -0.06D, Double.MAX_VALUE), SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_189390_(ModBlocks.SOILED_COBBLED_END_STONE_SLIGHT_BLOCK.get().m_49966_()))), SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, -0.08D, Double.MAX_VALUE), SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_189390_(ModBlocks.SOILED_COBBLED_END_STONE_BLOCK.get().m_49966_()))), SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, -0.1D, Double.MAX_VALUE), SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_189390_(ModBlocks.SOILED_COBBLED_END_STONE_HEAVY_BLOCK.get().m_49966_()))), SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_189390_(ModBlocks.END_SOIL.get().m_49966_())), SurfaceRules.m_189394_(SurfaceRules.f_189376_, SurfaceRules.m_189390_(ModBlocks.SOILED_COBBLED_END_STONE_HEAVY_BLOCK.get().m_49966_())), SurfaceRules.m_189394_(SurfaceRules.f_202169_, SurfaceRules.m_189390_(ModBlocks.SOILED_COBBLED_END_STONE_BLOCK.get().m_49966_()))), SurfaceRules.m_189390_(Blocks.f_50259_.m_49966_())));
        // Both entries select the same dimension, and each rule only acts inside the biome named
        // by its own biome test.
        this.entry("chorus_forest_surface_rule")
                .selects("the_end")
                .addModifier(new SurfaceRuleModifier(chorusForestSurface, false));

        this.entry("end_wilds_surface_rule")
                .selects("the_end")
                .addModifier(new SurfaceRuleModifier(endWildsSurface, false));
    }
}
