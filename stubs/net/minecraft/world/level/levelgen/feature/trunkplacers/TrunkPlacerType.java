// Stand-in for Minecraft 1.20.1: the registered type of a trunk placer.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.Codec;

public class TrunkPlacerType<P extends TrunkPlacer> {
    private final Codec<P> codec;

    public TrunkPlacerType(Codec<P> codec) {
        this.codec = codec;
    }

    public Codec<P> m_70325_() {
        return codec;
    }
}
