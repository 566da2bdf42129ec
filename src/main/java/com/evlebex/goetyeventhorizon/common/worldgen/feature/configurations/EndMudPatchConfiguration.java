/*
 * Settings record for the mud patch feature; the codec decodes the list of base blocks under one
 * required key.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The blocks a mud patch may be laid on.
 */
public record EndMudPatchConfiguration(List<Block> validBaseBlocks) implements FeatureConfiguration {
    /**
     * valid_base_blocks is a JSON list of block ids, each read through the Forge block registry
     * codec. Listing a leaves block still does not let the feature use it as a base, as
     * leavesAreNeverABaseEvenWhenListed checks.
     */
    public static final Codec<EndMudPatchConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(ForgeRegistries.BLOCKS.getCodec().listOf().fieldOf("valid_base_blocks").forGetter(EndMudPatchConfiguration::validBaseBlocks)).apply(instance, EndMudPatchConfiguration::new));
}
