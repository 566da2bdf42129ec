package com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * How far vines are tried sideways and up or down from the origin, and the tallest a vine grows.
 */
public record EndGrowthVinesConfiguration(int spreadWidth, int spreadHeight, int maxHeight) implements FeatureConfiguration {
    public static final Codec<EndGrowthVinesConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(Codec.INT.fieldOf("spread_width").forGetter(EndGrowthVinesConfiguration::spreadWidth), Codec.INT.fieldOf("spread_height").forGetter(EndGrowthVinesConfiguration::spreadHeight), Codec.INT.fieldOf("max_height").forGetter(EndGrowthVinesConfiguration::maxHeight)).apply(instance, EndGrowthVinesConfiguration::new));
}
