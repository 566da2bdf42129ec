// Stand-in for Minecraft 1.20.1: keys of the registries the mod uses.
package net.minecraft.core.registries;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * Only eight registry keys are declared in this stub, while Minecraft's Registries holds a key for
 * every vanilla registry.
 */
public class Registries {
    public static final ResourceKey<Registry<Block>> f_256747_ = ResourceKey.m_135788_(new ResourceLocation("block"));
    public static final ResourceKey<Registry<Biome>> f_256952_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/biome"));
    public static final ResourceKey<Registry<ConfiguredFeature<?, ?>>> f_256911_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/configured_feature"));
    public static final ResourceKey<Registry<PlacedFeature>> f_256988_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/placed_feature"));
    public static final ResourceKey<Registry<Structure>> f_256944_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/structure"));
    public static final ResourceKey<Registry<PlacementModifierType<?>>> f_256843_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/placement_modifier_type"));
    public static final ResourceKey<Registry<TrunkPlacerType<?>>> f_256963_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/trunk_placer_type"));
    public static final ResourceKey<Registry<Codec<? extends SurfaceRules.RuleSource>>> f_256980_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/material_rule"));
}
