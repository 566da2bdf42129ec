/*
 * Placement modifier that moves each incoming position by a random x and z offset and emits
 * exactly one position per input, leaving y as it was. The codec reads the two widths, and the
 * type getter links the modifier to its registry entry.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.placement_modifier;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.evlebex.goetyeventhorizon.common.registry.GEHFeatures;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

/**
 * Moves a candidate to a random column of the x by z area that starts at it.
 */
public class InSquareBBPlacement extends PlacementModifier {

    /**
     * Both x and z are required ints.
     */
    public static final Codec<InSquareBBPlacement> CODEC = RecordCodecBuilder.create(instance -> instance.group(Codec.INT.fieldOf("x").forGetter(placement -> placement.x), Codec.INT.fieldOf("z").forGetter(placement -> placement.z)).apply(instance, InSquareBBPlacement::new));
    /**
     * Width along x counted from the candidate; must be positive, since nextInt rejects a bound of
     * 0 or less.
     */
    public final int x;
    public final int z;

    public InSquareBBPlacement(int x, int z) {
        this.x = x;
        this.z = z;
    }

    /**
     * Offsets fall in 0 to x - 1 and 0 to z - 1, so the area lies on the positive side of pos:
     * with x 8, z 8 and pos (16, 70, 32) the result is somewhere from (16, 70, 32) to (23, 70,
     * 39). The x roll is drawn before the z roll.
     */
    @Override
    public Stream<BlockPos> m_213676_(PlacementContext context, RandomSource source, BlockPos pos) {
        return Stream.of(pos.m_7918_(source.m_188503_(this.x), 0, source.m_188503_(this.z)));
    }

    /**
     * Returns the registered type through which the placed-feature codec writes this modifier back
     * out.
     */
    public PlacementModifierType<?> m_183327_() {
        return GEHFeatures.PlacementModifiers.IN_BB_SQUARE.get();
    }
}
