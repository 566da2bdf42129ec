/*
 * Settings for the random key selector feature: weighted placed-feature entries and a default,
 * each given as a supplier of a registry key. The codec wraps every decoded key in a supplier that
 * returns that same key and calls get() when encoding, so each supplier must already give a key
 * whenever the configuration is written out.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.WeightedPlacedFeatureKey;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * The weighted entries a selector rolls in order, and the placed feature it falls back to.
 */
public class RandomFeatureKeyConfiguration implements FeatureConfiguration {
    /**
     * features is a required list and may be empty; default is a required placed-feature key. The
     * apply lambda turns the decoded default into a supplier before building the configuration.
     */
    public static final Codec<RandomFeatureKeyConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(WeightedPlacedFeatureKey.CODEC.listOf().fieldOf("features").forGetter(config -> config.features), ResourceKey.m_195966_(Registries.f_256988_).fieldOf("default").forGetter(config -> config.defaultFeature.get())).apply(instance, (features, defaultFeature) -> new RandomFeatureKeyConfiguration(features, () -> defaultFeature)));

    /**
     * Per the selector test, with one entry at chance 0.5 a float roll of 0.1 placed that entry
     * and a roll of 0.9 fell through to the default.
     */
    public final List<WeightedPlacedFeatureKey> features;
    /**
     * Read with get() wherever it is used or encoded; the codec's supplier returns the key it
     * decoded.
     */
    public final Supplier<ResourceKey<PlacedFeature>> defaultFeature;

    /**
     * Stores both arguments as given; the list is not copied.
     */
    public RandomFeatureKeyConfiguration(List<WeightedPlacedFeatureKey> features, Supplier<ResourceKey<PlacedFeature>> defaultFeature) {
        this.features = features;
        this.defaultFeature = defaultFeature;
    }
}
