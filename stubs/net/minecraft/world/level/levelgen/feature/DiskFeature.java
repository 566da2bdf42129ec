// Stand-in for Minecraft 1.20.1: replaces the target blocks in a disk around the origin.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.DiskConfiguration;

public class DiskFeature extends Feature<DiskConfiguration> {
    public DiskFeature(Codec<DiskConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<DiskConfiguration> context) {
        DiskConfiguration config = context.m_159778_();
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        int radius = config.radius().m_214085_(context.m_225041_());
        boolean placed = false;
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (x * x + z * z > radius * radius) continue;
                for (int y = config.halfHeight(); y >= -config.halfHeight(); y--) {
                    BlockPos pos = origin.m_7918_(x, y, z);
                    if (config.target().test(level, pos)) {
                        // Unlike the game, this stub does not mark the block above a replaced
                        // block for post-processing.
                        level.m_7731_(pos, config.stateProvider().m_224964_(level, context.m_225041_(), pos), 2);
                        placed = true;
                    }
                }
            }
        }
        return placed;
    }
}
