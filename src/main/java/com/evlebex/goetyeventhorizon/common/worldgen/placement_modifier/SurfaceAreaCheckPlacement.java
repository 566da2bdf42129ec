/*
 * Filters a candidate feature position by reading the world-generation surface at four corners of
 * a rectangle around it. The position is kept only if the block under every corner equals one
 * state drawn from the provider. The codec reads that provider and the rectangle from "state" and
 * "box", and the type getter ties the modifier to its registry entry.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.placement_modifier;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.evlebex.goetyeventhorizon.common.registry.GEHFeatures;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class SurfaceAreaCheckPlacement extends PlacementModifier {

    public static final Codec<SurfaceAreaCheckPlacement> CODEC = RecordCodecBuilder.create(instance -> instance.group(BlockStateProvider.f_68747_.fieldOf("state").forGetter(check -> check.provider), BoundingBox.f_162354_.fieldOf("box").forGetter(check -> check.box)).apply(instance, SurfaceAreaCheckPlacement::new));
    public final BlockStateProvider provider;
    /**
     * Offsets are relative to the candidate position. Only the X and Z bounds are read below, so
     * the box's Y extent has no effect.
     */
    public final BoundingBox box;

    public SurfaceAreaCheckPlacement(BlockStateProvider provider, BoundingBox box) {
        this.provider = provider;
        this.box = box;
    }

    @Override
    public Stream<BlockPos> m_213676_(PlacementContext context, RandomSource source, BlockPos pos) {
        WorldGenLevel level = context.m_191831_();
        // The four lookups pair the two X bounds with the two Z bounds. With X bounds -2 and 2, Z
        // bounds -3 and 3 and a candidate at (100, 64, 200), the corners sit at X 98 or 102 and Z
        // 197 or 203, each at its own surface height.
        BlockPos firstCorner = level.m_5452_(Heightmap.Types.WORLD_SURFACE_WG, pos.m_7918_(this.box.m_162395_(), 0, this.box.m_162398_()));
        BlockPos secondCorner = level.m_5452_(Heightmap.Types.WORLD_SURFACE_WG, pos.m_7918_(this.box.m_162399_(), 0, this.box.m_162398_()));
        BlockPos thirdCorner = level.m_5452_(Heightmap.Types.WORLD_SURFACE_WG, pos.m_7918_(this.box.m_162395_(), 0, this.box.m_162401_()));
        BlockPos fourthCorner = level.m_5452_(Heightmap.Types.WORLD_SURFACE_WG, pos.m_7918_(this.box.m_162399_(), 0, this.box.m_162401_()));
        // The state is drawn once at the candidate and reused for all four corners, so a random
        // provider is sampled only once per check.
        BlockState providerState = this.provider.m_213972_(source, pos);
        // The first mismatch ends the check and yields no positions, so later corners are not
        // compared.
        if (!providerState.equals(level.m_8055_(firstCorner.m_7495_()))) {
            return Stream.empty();
        }
        if (!providerState.equals(level.m_8055_(secondCorner.m_7495_()))) {
            return Stream.empty();
        }
        if (!providerState.equals(level.m_8055_(thirdCorner.m_7495_()))) {
            return Stream.empty();
        }
        if (!providerState.equals(level.m_8055_(fourthCorner.m_7495_()))) {
            return Stream.empty();
        }
        return Stream.of(pos);
    }

    public PlacementModifierType<?> m_183327_() {
        return GEHFeatures.PlacementModifiers.SURFACE_AREA_CHECK.get();
    }
}
