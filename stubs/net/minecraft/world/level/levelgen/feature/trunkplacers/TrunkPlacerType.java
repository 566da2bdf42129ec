// Stand-in for Minecraft 1.20.1: the registered type of a trunk placer.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.Codec;

public class TrunkPlacerType<P extends TrunkPlacer> {
    public TrunkPlacerType(Codec<P> codec) {
    }
}
