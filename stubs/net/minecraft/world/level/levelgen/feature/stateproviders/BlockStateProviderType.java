// Stand-in for Minecraft 1.20.1: the registered type of a block state provider.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;

public class BlockStateProviderType<P extends BlockStateProvider> {
    public BlockStateProviderType(Codec<P> codec) {
    }
}
