/*
 * Carries the settings a disk feature reads when it is placed, decoded from JSON by the codec
 * below. Each of the six fields uses fieldOf, not optionalFieldOf, so JSON missing any one of them
 * fails to decode.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.RuleBasedBlockStateProvider;

/**
 * A disk in three rings: the core, middle and edge providers, the blocks it may replace, its
 * radius and its half height.
 */
public record BlendedDiskFeatureConfiguration(RuleBasedBlockStateProvider coreProvider, RuleBasedBlockStateProvider middleProvider, RuleBasedBlockStateProvider edgeProvider, BlockPredicate target, IntProvider radius, int halfHeight) implements FeatureConfiguration {
    /**
     * Keys map to the components in declaration order: core_provider, middle_provider,
     * edge_provider, target, radius, half_height. Radius is an IntProvider, so JSON may give a
     * constant or a distribution, while half_height is one fixed int for every placement.
     */
    public static final Codec<BlendedDiskFeatureConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(RuleBasedBlockStateProvider.f_224934_.fieldOf("core_provider").forGetter(BlendedDiskFeatureConfiguration::coreProvider), RuleBasedBlockStateProvider.f_224934_.fieldOf("middle_provider").forGetter(BlendedDiskFeatureConfiguration::middleProvider), RuleBasedBlockStateProvider.f_224934_.fieldOf("edge_provider").forGetter(BlendedDiskFeatureConfiguration::edgeProvider), BlockPredicate.f_190392_.fieldOf("target").forGetter(BlendedDiskFeatureConfiguration::target), IntProvider.f_146531_.fieldOf("radius").forGetter(BlendedDiskFeatureConfiguration::radius), Codec.INT.fieldOf("half_height").forGetter(BlendedDiskFeatureConfiguration::halfHeight)).apply(instance, BlendedDiskFeatureConfiguration::new));
}
