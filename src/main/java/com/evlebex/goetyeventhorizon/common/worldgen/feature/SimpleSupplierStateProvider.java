/*
 * A block state provider that picks at random from a list of states obtained through a supplier.
 * Its codec stores that list under a "states" field. Decoding wraps the parsed list in a supplier
 * that returns it, and encoding calls the supplier to get the list to write.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.feature;

import com.mojang.serialization.Codec;
import com.evlebex.goetyeventhorizon.common.registry.GEHFeatures;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProviderType;

public class SimpleSupplierStateProvider extends BlockStateProvider {

    /**
     * A provider made by decoding holds a fixed list, so encoding it writes the same list back. A
     * provider built in code is encoded from whatever its supplier returns at that moment.
     */
    public static final Codec<SimpleSupplierStateProvider> CODEC = Codec.list(BlockState.f_61039_).fieldOf("states").xmap(states -> new SimpleSupplierStateProvider(() -> states), (provider) -> provider.states.get()).codec();

    /**
     * The supplier is called on each state request rather than once at construction, so the list
     * is read at placement time.
     */
    private final Supplier<List<BlockState>> states;

    public SimpleSupplierStateProvider(Supplier<List<BlockState>> pStates) {
        states = pStates;
    }

    protected BlockStateProviderType<?> m_5923_() {
        return GEHFeatures.StateProviders.SIMPLE_SUPPLIER_PROVIDER.get();
    }

    public BlockState m_213972_(RandomSource random, BlockPos pos) {
        List<BlockState> stateList = states.get();
        // An empty list leaves no index to draw from, so it fails here instead of inside the draw.
        if (stateList.isEmpty()) {
            throw new IllegalStateException("SimpleSupplierStateProvider: No block states available");
        }
        // The index is drawn below the list size. Duplicate entries raise a state's odds: [a, a,
        // b] picks a two times in three.
        return stateList.get(random.m_188503_(stateList.size()));
    }
}
