/*
 * Picks one placed feature from the weighted list in the configuration and places it at the
 * origin. If no entry is chosen, it falls back to a default placed feature looked up by key in the
 * level's placed-feature registry. Whichever placement runs, its result becomes this feature's
 * result.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.feature;

import com.mojang.serialization.Codec;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.RandomFeatureKeyConfiguration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class RandomKeySelectorFeature extends Feature<RandomFeatureKeyConfiguration> {
    public RandomKeySelectorFeature(Codec<RandomFeatureKeyConfiguration> pCodec) {
        super(pCodec);
    }

    public boolean m_142674_(FeaturePlaceContext<RandomFeatureKeyConfiguration> pContext) {
        RandomFeatureKeyConfiguration config = pContext.m_159778_();
        RandomSource random = pContext.m_225041_();
        WorldGenLevel level = pContext.m_159774_();
        ChunkGenerator generator = pContext.m_159775_();
        BlockPos origin = pContext.m_159777_();

        // Entries are tried in list order, each with its own independent roll, and the first that
        // passes wins. This lowers the real odds of later entries: with chances 0.5 and 0.5, the
        // first places half the time, the second a quarter, and the default the remaining quarter.
        // All rolls draw from the same random source that placement then uses.
        for(WeightedPlacedFeatureKey entry : config.features) {
            if (random.m_188501_() < entry.chance) {
                return entry.place(level, generator, random, origin);
            }
        }

        // Reached when every roll fails, which includes the case of an empty list.
        PlacedFeature defaultFeature = level.m_246945_(Registries.f_256988_)
                .m_255043_(config.defaultFeature.get())
                .m_203334_();
        return defaultFeature.m_226357_(level, generator, random, origin);
    }
}
