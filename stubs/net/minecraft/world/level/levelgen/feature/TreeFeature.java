// Stand-in for Minecraft 1.20.1: a tree: the trunk placer's trunk, then foliage at each attachment it returns.
package net.minecraft.world.level.levelgen.feature;

import java.util.function.BiConsumer;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

public class TreeFeature extends Feature<TreeConfiguration> {
    public TreeFeature(Codec<TreeConfiguration> codec) {
        super(codec);
    }

    public static boolean m_67272_(BlockState state) {
        return state.m_60795_() || state.m_247087_() || state.m_204336_(BlockTags.f_13035_);
    }

    /**
     * The game also checks the free height against the tree's feature size, runs tree decorators
     * and updates leaf distances. None of that happens here.
     */
    @Override
    public boolean m_142674_(FeaturePlaceContext<TreeConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        TreeConfiguration config = context.m_159778_();
        BlockPos origin = context.m_159777_();
        int height = config.f_68191_.m_226147_(context.m_225041_());
        if (origin.m_123342_() < level.m_141937_() + 1 || origin.m_123342_() + height + 1 > level.m_151558_()) return false;
        BiConsumer<BlockPos, BlockState> setter = (pos, state) -> {
            if (m_67272_(level.m_8055_(pos))) level.m_7731_(pos, state, 19);
        };
        for (FoliagePlacer.FoliageAttachment attachment : config.f_68191_.m_213934_(level, setter, context.m_225041_(), height, origin, config)) {
            config.f_68189_.createFoliage(level, setter, context.m_225041_(), config, attachment);
        }
        return true;
    }
}
