package com.evlebex.goetyeventhorizon.common.worldgen.level;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * Grows one of the given configured features, chosen at random.
 */
public class NBTTreeGrower extends AbstractTreeGrower {
    private final List<Supplier<ResourceKey<ConfiguredFeature<?, ?>>>> choices;

    public NBTTreeGrower(List<Supplier<ResourceKey<ConfiguredFeature<?, ?>>>> choices) {
        this.choices = choices;
    }

    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
        return choices.get(random.m_188503_(choices.size())).get();
    }
}
