/*
 * Settings record for the chorus plant feature, decoded from JSON with one required key.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The block a chorus plant grows on.
 */
public record ChorusPlantConfiguration(Block baseBlock) implements FeatureConfiguration {
    /**
     * base_block is read through the Forge block registry's codec, so JSON gives a block id such
     * as minecraft:end_stone.
     */
    public static final Codec<ChorusPlantConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(ForgeRegistries.BLOCKS.getCodec().fieldOf("base_block").forGetter(ChorusPlantConfiguration::baseBlock)).apply(instance, ChorusPlantConfiguration::new));
}
