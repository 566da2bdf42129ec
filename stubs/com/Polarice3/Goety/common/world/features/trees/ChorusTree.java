// Stand-in for the host mod Goety's ChorusTree: the grower of its chorus sapling.
package com.Polarice3.Goety.common.world.features.trees;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class ChorusTree extends AbstractTreeGrower {
    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("goety", "chorus_tree"));
    }
}
