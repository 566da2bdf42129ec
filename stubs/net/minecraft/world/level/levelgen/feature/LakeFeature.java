// Stand-in for Minecraft 1.20.1: a small pond of fluid sunk into the ground, walled by the barrier block.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class LakeFeature extends Feature<LakeFeature.Configuration> {
    public LakeFeature(Codec<Configuration> codec) {
        super(codec);
    }

    /**
     * The game carves a random blob inside a 16 by 8 by 16 box and rejects sites near other
     * fluids. This stub digs a fixed round pond instead.
     */
    @Override
    public boolean m_142674_(FeaturePlaceContext<Configuration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();
        if (level.m_46859_(origin.m_7495_())) return false;
        int radius = 2 + random.m_188503_(3);
        for (int x = -radius - 1; x <= radius + 1; x++) {
            for (int z = -radius - 1; z <= radius + 1; z++) {
                int distance = x * x + z * z;
                for (int y = -3; y <= -1; y++) {
                    BlockPos pos = origin.m_7918_(x, y, z);
                    if (distance <= radius * radius && y > -3) {
                        level.m_7731_(pos, context.m_159778_().fluid().m_213972_(random, pos), 2);
                    } else if (distance <= (radius + 1) * (radius + 1) && !level.m_46859_(pos)) {
                        level.m_7731_(pos, context.m_159778_().barrier().m_213972_(random, pos), 2);
                    }
                }
            }
        }
        return true;
    }

    public record Configuration(BlockStateProvider fluid, BlockStateProvider barrier) implements FeatureConfiguration {
    }
}
