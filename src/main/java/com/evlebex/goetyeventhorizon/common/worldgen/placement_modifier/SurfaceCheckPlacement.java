/*
 * Filters a candidate position by comparing one state drawn from the provider with the block state
 * directly below it, as read through the placement context.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.placement_modifier;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.evlebex.goetyeventhorizon.common.registry.GEHFeatures;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

public class SurfaceCheckPlacement extends PlacementModifier {

    /**
     * The codec stores the provider under the "state" key, the same key the area check uses.
     */
    public static final Codec<SurfaceCheckPlacement> CODEC = RecordCodecBuilder.create(instance -> instance.group(BlockStateProvider.f_68747_.fieldOf("state").forGetter(check -> check.provider)).apply(instance, SurfaceCheckPlacement::new));
    public final BlockStateProvider provider;

    public SurfaceCheckPlacement(BlockStateProvider provider) {
        this.provider = provider;
    }

    @Override
    public Stream<BlockPos> m_213676_(PlacementContext context, RandomSource source, BlockPos pos) {
        // The test is the reverse of the area check: a match drops the position and any other
        // state keeps it. For example, a provider of a single block rejects spots that already
        // rest on that block.
        return this.provider.m_213972_(source, pos).equals(context.m_191828_(pos.m_7495_())) ? Stream.empty() : Stream.of(pos);
    }

    public PlacementModifierType<?> m_183327_() {
        return GEHFeatures.PlacementModifiers.SURFACE_CHECK.get();
    }
}
