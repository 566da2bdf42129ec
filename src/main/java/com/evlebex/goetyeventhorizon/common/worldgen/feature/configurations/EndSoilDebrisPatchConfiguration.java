/*
 * Settings record for the soil debris patch feature; the codec decodes the list of base blocks
 * under one required key.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The blocks a soil debris patch may be laid on.
 */
public record EndSoilDebrisPatchConfiguration(List<Block> validBaseBlocks) implements FeatureConfiguration {
    /**
     * valid_base_blocks is a JSON list of block ids read through the Forge block registry codec.
     * Listing a leaves block does not make it a base: the feature still refuses leaves, as
     * leavesAreNeverABaseEvenWhenListed checks.
     */
    public static final Codec<EndSoilDebrisPatchConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(ForgeRegistries.BLOCKS.getCodec().listOf().fieldOf("valid_base_blocks").forGetter(EndSoilDebrisPatchConfiguration::validBaseBlocks)).apply(instance, EndSoilDebrisPatchConfiguration::new));
}
