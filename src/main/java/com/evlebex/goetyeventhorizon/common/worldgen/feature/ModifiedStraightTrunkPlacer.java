/*
 * Builds a single-column trunk for a tree feature and returns where its foliage goes. The tree
 * feature rolls freeTreeHeight from the three heights given to the constructor, then calls the
 * trunk method, which logs each cell from pos upward and hands back one foliage attachment just
 * above the top log. The codec reuses the base class's height fields, so this placer's JSON
 * carries the same fields as any other straight trunk, and the type getter links decoding back to
 * CODEC through the mod's registry entry.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.feature;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.evlebex.goetyeventhorizon.common.registry.GEHTrunkPlacerTypes;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

/**
 * A straight trunk of the rolled height with the foliage on top. Unlike the plain straight
 * trunk, it leaves the ground under the trunk as it is, so End ground is not turned to dirt.
 */
public class ModifiedStraightTrunkPlacer extends TrunkPlacer {
    /**
     * Decodes only the base class's shared height fields and feeds them to the three-int
     * constructor, so no extra field is read or written.
     */
    public static final Codec<ModifiedStraightTrunkPlacer> CODEC = RecordCodecBuilder.create(instance -> m_70305_(instance).apply(instance, ModifiedStraightTrunkPlacer::new));

    public ModifiedStraightTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    /**
     * Returns the mod's registered type for this placer; encoding a tree configuration goes
     * through this entry to reach CODEC.
     */
    @Override
    protected TrunkPlacerType<?> m_7362_() {
        return GEHTrunkPlacerTypes.MODIFIED_STRAIGHT_TRUNK_PLACER.get();
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config) {
        // One log per cell from pos to pos + freeTreeHeight - 1: with freeTreeHeight 5 and pos at
        // y 64, the logs fill y 64 to 68.
        for (int i = 0; i < freeTreeHeight; i++) {
            // The helper's result is ignored, so a cell it refuses does not stop the trunk or move
            // the foliage.
            m_226187_(level, blockSetter, random, pos.m_6630_(i), config);
        }
        // The only attachment sits one above the last log (y 69 in the example above), with radius
        // offset 0 and not a double trunk.
        return ImmutableList.of(new FoliagePlacer.FoliageAttachment(pos.m_6630_(freeTreeHeight), 0, false));
    }
}
