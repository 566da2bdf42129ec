/*
 * Placement modifier that sets a candidate's y to the lowest ground under a bounding box's
 * corners, with the box placed relative to the candidate. It emits one position at that height, or
 * none when the corners differ in height by too much.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.placement_modifier;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.evlebex.goetyeventhorizon.common.registry.GEHFeatures;

import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class PickLowestHeightPlacement extends PlacementModifier {

    /**
     * box uses BoundingBox's codec, and max_difference is a required int.
     */
    public static final Codec<PickLowestHeightPlacement> CODEC = RecordCodecBuilder.create(instance -> instance.group(BoundingBox.f_162354_.fieldOf("box").forGetter(placement -> placement.box), Codec.INT.fieldOf("max_difference").forGetter(placement -> placement.maxDifference)).apply(instance, PickLowestHeightPlacement::new));
    /**
     * Only the box's minimum and maximum x and z are used, as offsets from the candidate; its y
     * range plays no part.
     */
    public final BoundingBox box;
    /**
     * Largest allowed gap between the highest and lowest corner: 0 demands all four corners at one
     * height, and a negative value drops every candidate.
     */
    public final int maxDifference;

    public PickLowestHeightPlacement(BoundingBox box, int maxDifference) {
        this.box = box;
        this.maxDifference = maxDifference;
    }

    /**
     * Reads the WORLD_SURFACE_WG height under the box's four corners, as the area check does. The
     * candidate moves to the lowest of them, and is dropped when the highest is more than
     * maxDifference above it.
     */
    @Override
    public Stream<BlockPos> m_213676_(PlacementContext context, RandomSource source, BlockPos pos) {
        // x takes minX then maxX and, for each, z takes minZ then maxZ, giving four heights. For a
        // box from (0, _, 0) to (7, _, 7) and a candidate at (100, 70, 200), columns (100, 200),
        // (100, 207), (107, 200) and (107, 207) are read.
        int[] heights = IntStream.of(this.box.m_162395_(), this.box.m_162399_()).flatMap(x -> IntStream.of(this.box.m_162398_(), this.box.m_162401_())
                .map(z -> context.m_191824_(Heightmap.Types.WORLD_SURFACE_WG, pos.m_123341_() + x, pos.m_123343_() + z))).toArray();
        // The array always holds four values, so getAsInt never meets an empty stream.
        int lowest = IntStream.of(heights).min().getAsInt();
        // Example: corner heights 64, 66, 65 and 70 give a gap of 6, which is dropped when
        // maxDifference is 5 but kept when it is 6, since only a strictly greater gap drops.
        if (IntStream.of(heights).max().getAsInt() - lowest > this.maxDifference) {
            return Stream.empty();
        }
        // Keeps the candidate's x and z and replaces its y with the lowest corner height.
        return Stream.of(new BlockPos(pos.m_123341_(), lowest, pos.m_123343_()));
    }

    /**
     * Returns the registered type through which the placed-feature codec writes this modifier back
     * out.
     */
    public PlacementModifierType<?> m_183327_() {
        return GEHFeatures.PlacementModifiers.PICK_LOWEST_HEIGHT.get();
    }
}
