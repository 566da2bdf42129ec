// Stand-in for Minecraft 1.20.1: places one block where it can survive.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

public class SimpleBlockFeature extends Feature<SimpleBlockConfiguration> {
    public SimpleBlockFeature(Codec<SimpleBlockConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<SimpleBlockConfiguration> context) {
        BlockState state = context.m_159778_().toPlace().m_213972_(context.m_225041_(), context.m_159777_());
        if (!state.m_60710_(context.m_159774_(), context.m_159777_())) return false;
        // The game also places a double plant's top half; this stub sets one.
        context.m_159774_().m_7731_(context.m_159777_(), state, 2);
        return true;
    }
}
