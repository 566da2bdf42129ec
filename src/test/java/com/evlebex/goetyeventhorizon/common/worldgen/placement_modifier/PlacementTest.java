package com.evlebex.goetyeventhorizon.common.worldgen.placement_modifier;

import static com.Polarice3.Goety.common.blocks.ModBlocks.CHORUS_GRASS_BLOCK;
import static com.Polarice3.Goety.common.blocks.ModBlocks.END_DIRT;
import static com.Polarice3.Goety.common.blocks.ModBlocks.END_SOIL;
import static org.junit.jupiter.api.Assertions.*;

import com.evlebex.goetyeventhorizon.TestWorlds;
import com.evlebex.goetyeventhorizon.common.registry.GEHPlacedFeatures;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.SimpleSupplierStateProvider;

import example.Host;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementContext;

/**
 * The chorus tree's placement chain: spread across its box, then the surface area check and the
 * lowest-height step.
 */
class PlacementTest {
    /** The positions the placed feature keeps with the seed, after shaping the flat ground. */
    private static List<BlockPos> keptPositions(ResourceKey<PlacedFeature> feature, Block ground, long seed, Consumer<ServerLevel> shape) {
        ServerLevel level = Host.world(ground, seed);
        shape.accept(level);
        List<BlockPos> kept = new ArrayList<>();
        TestWorlds.placed(feature).place(level, level.m_7726_().m_8481_(), RandomSource.m_216335_(seed), Host.ORIGIN, kept);
        return kept;
    }

    /** The positions chorus tree 1 (a 17 by 18 box, step limit 3) keeps with seed 3, after shaping the flat chorus grass. */
    private static List<BlockPos> keptPositions(Consumer<ServerLevel> shape) {
        return keptPositions(GEHPlacedFeatures.CHORUS_TREE_VARIANT_1, CHORUS_GRASS_BLOCK.get(), 3, shape);
    }

    @Test
    void aChorusTreeKeepsItsPlaceOnlyOnEvenChorusGrass() {
        List<BlockPos> flat = keptPositions(level -> {});
        assertEquals(1, flat.size());
        BlockPos corner = flat.get(0).m_7918_(16, 0, 17);
        // Spread across the 17 by 18 box from the origin, and set on the surface.
        assertNotEquals(Host.ORIGIN, flat.get(0));
        assertTrue(flat.get(0).m_123341_() < 17 && flat.get(0).m_123343_() < 18 && flat.get(0).m_123342_() == 64);

        // Another block under one corner of the box
        assertEquals(List.of(), keptPositions(level -> level.m_7731_(corner.m_7495_(), END_SOIL.get().m_49966_(), 3)));
        // One corner two blocks up stays within the step of 3; the tree takes the lowest corner's height.
        assertEquals(flat, keptPositions(level -> raise(level, corner, 2)));
        // Four blocks up is past it.
        assertEquals(List.of(), keptPositions(level -> raise(level, corner, 4)));
    }

    private static void raise(ServerLevel level, BlockPos corner, int blocks) {
        for (int y = 0; y < blocks; y++) level.m_7731_(corner.m_6630_(y), CHORUS_GRASS_BLOCK.get().m_49966_(), 3);
    }

    @Test
    void aSlateFormationStandsOnTheGroundWhereItsSpreadLands() {
        List<BlockPos> kept = keptPositions(GEHPlacedFeatures.SLATE_FORMATION, END_SOIL.get(), 31337, level -> raise(level, Host.ORIGIN, 3));
        // Spread away from the raised corner, and set on the flat ground there.
        assertEquals(1, kept.size());
        assertNotEquals(0, kept.get(0).m_123341_() * kept.get(0).m_123343_());
        assertEquals(64, kept.get(0).m_123342_());
    }

    @Test
    void surfaceCheckDropsAPositionWhoseGroundMatchesItsProvider() {
        SurfaceCheckPlacement check = new SurfaceCheckPlacement(BlockStateProvider.m_191382_(END_SOIL.get()));
        ServerLevel soil = Host.world(END_SOIL.get(), 1);
        ServerLevel dirt = Host.world(END_DIRT.get(), 1);
        assertEquals(List.of(), check.m_213676_(new PlacementContext(soil, null, Optional.empty()), RandomSource.m_216335_(1), Host.ORIGIN).toList());
        assertEquals(List.of(Host.ORIGIN), check.m_213676_(new PlacementContext(dirt, null, Optional.empty()), RandomSource.m_216335_(1), Host.ORIGIN).toList());
    }

    @Test
    void aSupplierProviderWithNoStatesFails() {
        assertThrows(IllegalStateException.class, () -> new SimpleSupplierStateProvider(List::of).m_213972_(RandomSource.m_216335_(1), Host.ORIGIN));
    }
}
