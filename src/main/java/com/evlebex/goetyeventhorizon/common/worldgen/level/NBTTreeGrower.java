/*
 * Grows a tree from a sapling by picking one configured-feature key from a fixed list and placing
 * that feature at the sapling's position. The sapling is cleared before the feature runs and is
 * put back only when the feature reports failure, so the feature finds an empty cell where the
 * sapling stood.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.level;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * Grows one of the given configured features, chosen at random, without firing the sapling event
 * again: it is called from that event's listener.
 */
public class NBTTreeGrower extends AbstractTreeGrower {
    /**
     * Suppliers of keys; only the rolled one is called. The list must not be empty, since the
     * roll's bound is its size.
     */
    private final List<Supplier<ResourceKey<ConfiguredFeature<?, ?>>>> choices;

    public NBTTreeGrower(List<Supplier<ResourceKey<ConfiguredFeature<?, ?>>>> choices) {
        this.choices = choices;
    }

    /**
     * Uniform pick: with three choices the roll is 0, 1 or 2, each equally likely. The flowers
     * flag plays no part.
     */
    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
        return choices.get(random.m_188503_(choices.size())).get();
    }

    @Override
    public boolean m_213817_(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
        // Resolves the chosen key in the level's configured-feature registry; a key that is not
        // registered throws here, before the sapling is touched.
        ConfiguredFeature<?, ?> feature = level.m_246945_(Registries.f_256911_).m_255043_(m_213888_(random, false)).m_203334_();
        // Flag 4 writes the air without neighbour updates and without sending the change to
        // clients.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 4);
        // On success the placed tree stays and true is returned.
        if (feature.m_224953_(level, generator, random, pos)) return true;
        // On failure the original sapling state is written back with the same flag, so the sapling
        // is still there to try again.
        level.m_7731_(pos, state, 4);
        return false;
    }
}
