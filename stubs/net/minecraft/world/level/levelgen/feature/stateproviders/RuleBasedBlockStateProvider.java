// Stand-in for Minecraft 1.20.1: a state provider chosen by rules on the world, with a fallback; here the fallback alone.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record RuleBasedBlockStateProvider(BlockStateProvider fallback) {
    public static final Codec<RuleBasedBlockStateProvider> f_224934_ = Codec.holder("rule_based_state_provider");

    public static RuleBasedBlockStateProvider m_225936_(Block block) {
        return new RuleBasedBlockStateProvider(BlockStateProvider.m_191382_(block));
    }

    public BlockState m_224964_(WorldGenLevel level, RandomSource random, BlockPos pos) {
        return fallback.m_213972_(random, pos);
    }
}
