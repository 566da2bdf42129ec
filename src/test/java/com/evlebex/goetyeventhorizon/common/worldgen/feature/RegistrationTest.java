/*
 * Checks that Host.load() registers the mod's worldgen content in exactly four registries, with a
 * fixed id count for each. It also checks that each custom placement modifier, the state provider
 * and the trunk placer return the exact type object held by their registry entry.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.feature;

import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.evlebex.goetyeventhorizon.common.registry.GEHFeatures;
import com.evlebex.goetyeventhorizon.common.registry.GEHTrunkPlacerTypes;
import com.evlebex.goetyeventhorizon.GoetyEventHorizon;
import com.evlebex.goetyeventhorizon.common.worldgen.placement_modifier.InSquareBBPlacement;
import com.evlebex.goetyeventhorizon.common.worldgen.placement_modifier.PickLowestHeightPlacement;
import com.evlebex.goetyeventhorizon.common.worldgen.placement_modifier.SurfaceAreaCheckPlacement;
import com.evlebex.goetyeventhorizon.common.worldgen.placement_modifier.SurfaceCheckPlacement;

import example.Host;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

class RegistrationTest {
    @Test
    void theModRegistersItsFeaturesProviderPlacementModifiersAndTrunkPlacerAndEachAnswersItsType() {
        Host.load();
        Map<String, Integer> sizes = new java.util.TreeMap<>();
        // Keys are registry ResourceLocations, and the path drops the namespace, so
        // minecraft:worldgen/feature becomes "worldgen/feature".
        Host.REGISTERED.forEach((registry, ids) -> sizes.put(registry.m_135815_(), ids.size()));
        // Map equality needs exactly these four entries, so an extra registry or a changed count
        // fails the test.
        assertEquals(Map.of("worldgen/feature", 15, "worldgen/block_state_provider_type", 1, "worldgen/placement_modifier_type", 4, "worldgen/trunk_placer_type", 1), sizes);
        assertTrue(Host.REGISTERED.get(new ResourceLocation("worldgen/feature")).contains(GoetyEventHorizon.prefix("random_feature_key_selector")));

        // The box and soil provider serve only as constructor arguments here, since every
        // assertion below compares types.
        BoundingBox box = new BoundingBox(0, 0, 0, 1, 1, 1);
        BlockStateProvider soil = BlockStateProvider.m_191382_(ModBlocks.END_SOIL.get());
        // assertSame checks identity, so a type() that returns a different object than the
        // registered one fails even if it is equal.
        assertSame(GEHFeatures.PlacementModifiers.IN_BB_SQUARE.get(), new InSquareBBPlacement(1, 1).m_183327_());
        assertSame(GEHFeatures.PlacementModifiers.SURFACE_CHECK.get(), new SurfaceCheckPlacement(soil).m_183327_());
        assertSame(GEHFeatures.PlacementModifiers.SURFACE_AREA_CHECK.get(), new SurfaceAreaCheckPlacement(soil, box).m_183327_());
        assertSame(GEHFeatures.PlacementModifiers.PICK_LOWEST_HEIGHT.get(), new PickLowestHeightPlacement(box, 1).m_183327_());
        // List::of supplies an empty list, which is enough here because only the type is read.
        assertSame(GEHFeatures.StateProviders.SIMPLE_SUPPLIER_PROVIDER.get(), new SimpleSupplierStateProvider(List::of).m_5923_());
        assertSame(GEHTrunkPlacerTypes.MODIFIED_STRAIGHT_TRUNK_PLACER.get(), new ModifiedStraightTrunkPlacer(1, 0, 0).m_7362_());
    }
}
