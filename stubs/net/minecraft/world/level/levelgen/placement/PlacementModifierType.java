// Stand-in for Minecraft 1.20.1: the registered type of a placement modifier, which hands out its codec.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;

public interface PlacementModifierType<P extends PlacementModifier> {
    Codec<P> m_191847_();
}
