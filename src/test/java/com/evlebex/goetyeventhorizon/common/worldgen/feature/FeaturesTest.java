/*
 * Places each of the mod's configured features in a fresh world over a chosen ground and checks
 * the blocks it changed, reading the world's change log rather than scanning the world. Helpers
 * build a world, place a registered key with seed 1, and filter the changes by block; the template
 * tests also build worlds holding one structure piece. The parameterized test pairs each feature
 * with a ground it must refuse and requires no change at all.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.feature;

import static com.Polarice3.Goety.common.blocks.ModBlocks.*;
import static com.evlebex.goetyeventhorizon.TestWorlds.firstChoice;
import static com.evlebex.goetyeventhorizon.TestWorlds.place;
import static org.junit.jupiter.api.Assertions.*;

import com.evlebex.goetyeventhorizon.GoetyEventHorizon;
import com.evlebex.goetyeventhorizon.common.registry.GEHConfiguredFeatures;
import com.evlebex.goetyeventhorizon.common.registry.GEHFeatures;
import com.evlebex.goetyeventhorizon.common.registry.GEHPlacedFeatures;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.EndMudPatchConfiguration;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.EndSoilDebrisPatchConfiguration;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.NBTFeatureConfiguration;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.RandomFeatureKeyConfiguration;
import com.mojang.datafixers.util.Either;

import example.Host;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each of the fifteen features placed from its configured feature on the stand-in End world.
 */
class FeaturesTest {
    /**
     * Fails at once when the feature reports nothing placed, so later asserts always check a
     * placed result; seed 1 drives both the world and the feature's random.
     */
    private static ServerLevel placed(ResourceKey<ConfiguredFeature<?, ?>> key, Block ground) {
        ServerLevel level = Host.world(ground, 1);
        assertTrue(place(level, key, 1), key + " placed nothing on " + ground);
        return level;
    }

    private static Map<BlockPos, BlockState> set(ServerLevel level, Block block) {
        // Changes whose new state is the given block, keyed by position; changes to any other
        // block are left out.
        return level.changes().entrySet().stream().filter(e -> e.getValue().m_60713_(block)).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    private static Set<Block> blocks(ServerLevel level) {
        // Every block the changes set, so a stray block, air included, breaks an equality check.
        return level.changes().values().stream().map(BlockState::m_60734_).collect(Collectors.toSet());
    }

    @Test
    void endBlockBlobPilesTheConfiguredRockOnTheGround() {
        // Equality with one block also rules out any change to air, so the blob removes nothing.
        ServerLevel level = placed(GEHConfiguredFeatures.CHORUS_FOREST_ROCK, CHORUS_GRASS_BLOCK.get());
        assertEquals(Set.of(GRASSY_END_ROCK.get()), blocks(level));
        assertTrue(level.changes().keySet().stream().allMatch(pos -> pos.m_123342_() >= 61 && pos.m_123342_() <= 65));
    }

    @Test
    void nbtFeaturePlacesItsTemplateUnlessItWouldPassTheHeightLimitOrCrossAStructurePiece() {
        // Template ids resolve in the mod's namespace through prefix; y offset 0 and no
        // processors.
        ConfiguredFeature<?, ?> pillar = new ConfiguredFeature<>(GEHFeatures.NBT_FEATURE.get(), new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("test/pillar")), 0, Optional.empty()));
        ServerLevel level = Host.world(END_SOIL.get(), 1);
        assertTrue(place(level, pillar, RandomSource.m_216335_(1)));
        // The pillar stands on the template's pivot, which every rotation keeps in place.
        assertEquals(Set.of(new BlockPos(1, 64, 1), new BlockPos(1, 65, 1), new BlockPos(1, 66, 1)), set(level, END_ROCK.get()).keySet());

        ServerLevel high = Host.world(END_SOIL.get(), 1);
        // At y 254 the three-block pillar would reach y 256, past the height limit, so placing
        // fails and nothing is written.
        assertFalse(pillar.m_224953_(high, high.m_7726_().m_8481_(), RandomSource.m_216335_(1), new BlockPos(0, 254, 0)));

        // The piece's start and its box both lie in chunk 0, 0, the chunk the pillar is placed in.
        ServerLevel crossed = withPiece(new BoundingBox(2, 60, 2, 4, 70, 4), 0, 0);
        assertFalse(place(crossed, pillar, RandomSource.m_216335_(1)));
        // A structure started in the next chunk reaches into the pillar's.
        assertFalse(place(withPiece(new BoundingBox(-3, 60, 1, 0, 70, 1), -1, 0), pillar, RandomSource.m_216335_(1)));

        // Seed 12345 turns a 3 by 1 bar a quarter about its pivot (1, 0, 0): it lies along z at x 1.
        ConfiguredFeature<?, ?> bar = new ConfiguredFeature<>(GEHFeatures.NBT_FEATURE.get(), new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("test/bar")), 0, Optional.empty()));
        // This one-block piece at (0, 64, 2) lies clear of the cells the turned bar takes, so the
        // bar still places.
        ServerLevel turned = withPiece(new BoundingBox(0, 64, 2, 0, 64, 2), 0, 0);
        assertTrue(place(turned, bar, RandomSource.m_216335_(12345)));
        assertEquals(Set.of(new BlockPos(1, 64, -1), new BlockPos(1, 64, 0), new BlockPos(1, 64, 1)), set(turned, END_ROCK.get()).keySet());
        // A piece on the bar's end at (1, 64, -1) lies in chunk 0, -1, next to the origin's chunk,
        // and the same seed is then refused: the bar's cells in that chunk are checked too.
        assertFalse(place(withPiece(new BoundingBox(1, 64, -1, 1, 64, -1), 0, -1), bar, RandomSource.m_216335_(12345)));

        // Each template the configured features name is shipped with the mod.
        for (ConfiguredFeature<?, ?> feature : Host.load().<ConfiguredFeature<?, ?>>m_175515_(Registries.f_256911_)) {
            if (feature.m_65378_() instanceof NBTFeatureConfiguration config) {
                // Looks each id up in the server's structure template manager; an empty result
                // means no such template exists.
                assertTrue(level.m_7654_().m_236738_().m_230407_(config.template().left().get()).isPresent(), config.template().left().get().toString());
            }
        }
        ConfiguredFeature<?, ?> missing = new ConfiguredFeature<>(GEHFeatures.NBT_FEATURE.get(), new NBTFeatureConfiguration(Either.left(GoetyEventHorizon.prefix("test/missing")), 0, Optional.empty()));
        // A template id with no template makes the feature report failure instead of throwing.
        assertFalse(place(Host.world(END_SOIL.get(), 1), missing, RandomSource.m_216335_(1)));
        // The refused placements above also left their worlds without a single change.
        assertTrue(high.changes().isEmpty() && crossed.changes().isEmpty());
    }

    /** A world holding one structure piece, its start in the given chunk and referenced from each chunk it reaches, as the game's reference step does. */
    private static ServerLevel withPiece(BoundingBox box, int startX, int startZ) {
        ServerLevel level = Host.world(END_SOIL.get(), 1);
        Structure structure = new Structure();
        // Registers the structure under an id built from its identity hash, so each call adds a
        // distinct key to the shared registry.
        Host.load().m_175515_(Registries.f_256944_).m_255290_(ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation("test", "piece_" + System.identityHashCode(structure))), structure);
        level.m_6522_(startX, startZ, ChunkStatus.f_62315_, false).m_213792_(structure, new StructureStart(List.of(new StructurePiece(box))));
        // Shifting block coordinates right by 4 gives chunk coordinates, rounding down for
        // negatives: a box from x -3 to 0 covers chunks -1 and 0, so both get a reference.
        for (int x = box.m_162395_() >> 4; x <= box.m_162399_() >> 4; x++) {
            for (int z = box.m_162398_() >> 4; z <= box.m_162401_() >> 4; z++) {
                // Each covered chunk references the start chunk's packed position, so a feature
                // placed in that chunk can reach the piece.
                level.m_6522_(x, z, ChunkStatus.f_62315_, false).m_213843_(structure, ChunkPos.m_45589_(startX, startZ));
            }
        }
        return level;
    }

    @Test
    void randomKeySelectorPlacesTheEntryItRollsAndFallsToItsDefaultWhenEveryRollMisses() {
        // One entry at chance 0.5 for the bush, with the rock as the default.
        ConfiguredFeature<?, ?> selector = new ConfiguredFeature<>(GEHFeatures.RANDOM_KEY_SELECTOR.get(), new RandomFeatureKeyConfiguration(
                List.of(new WeightedPlacedFeatureKey(() -> GEHPlacedFeatures.CHORUS_BUSH, 0.5F)), () -> GEHPlacedFeatures.CHORUS_FOREST_ROCK));
        ServerLevel hit = Host.world(CHORUS_GRASS_BLOCK.get(), 1);
        // firstChoice(0.1F) makes every float roll 0.1, below 0.5, so the bush's log appears and
        // the rock does not.
        assertTrue(place(hit, selector, firstChoice(0.1F)));
        assertTrue(blocks(hit).contains(CHORUS_LOG.get()) && !blocks(hit).contains(GRASSY_END_ROCK.get()));

        ServerLevel miss = Host.world(CHORUS_GRASS_BLOCK.get(), 1);
        // A roll of 0.9 misses the only entry, so only the default rock is placed, and the
        // selector still reports success.
        assertTrue(place(miss, selector, firstChoice(0.9F)));
        assertEquals(Set.of(GRASSY_END_ROCK.get()), blocks(miss));
    }

    @Test
    void voidCrystalPillarEndsInAFlame() {
        ServerLevel level = placed(GEHConfiguredFeatures.VOID_CRYSTAL, END_SOIL.get());
        BlockPos pos = Host.ORIGIN;
        while (level.m_8055_(pos).m_60713_(VOID_BLOCK.get())) pos = pos.m_7494_();
        assertEquals(VOID_FLAME.get(), level.m_8055_(pos).m_60734_());
        // The flame sits 5 to 7 above y 64, so the void column under it is 5 to 7 blocks tall.
        assertTrue(pos.m_123342_() - 64 >= 5 && pos.m_123342_() - 64 <= 7);
    }

    /** Each column's height by its x and z, for the cluster placed on flat ground from the given seed. */
    private static Map<List<Integer>, Integer> basaltColumns(long seed) {
        // The seed drives both the world and the feature's random, so two seeds give two layouts.
        ServerLevel level = Host.world(END_SOIL.get(), seed);
        assertTrue(place(level, GEHConfiguredFeatures.END_BASALT_COLUMNS, seed));
        // Counts basalt cells per x and z, so each value is the number of basalt blocks in that
        // column.
        return set(level, END_BASALT.get()).keySet().stream().collect(Collectors.toMap(pos -> List.of(pos.m_123341_(), pos.m_123343_()), pos -> 1, Integer::sum));
    }

    @Test
    void endBasaltColumnsRollTheirHeightsUnderATallMiddleColumn() {
        Map<List<Integer>, Integer> first = basaltColumns(1), second = basaltColumns(2);
        for (Map<List<Integer>, Integer> columns : List.of(first, second)) {
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    // The middle column, those beside it, the diagonals, the stubs two cells out.
                    int most = switch (x * x + z * z) { case 0 -> 5; case 1 -> 3; case 2 -> 2; case 4 -> 1; default -> 0; };
                    int height = columns.getOrDefault(List.of(x, z), 0);
                    // Each column is its ring's maximum or one less, so the middle is 4 or 5 tall
                    // and a stub is 0 or 1.
                    assertTrue(height <= most && height >= most - 1, "column " + x + ", " + z + " is " + height + " tall");
                }
            }
            // The middle column is the tallest, ties allowed.
            assertEquals(Collections.max(columns.values()), columns.get(List.of(0, 0)));
        }
        // The two seeds must give different maps, so heights are really rolled.
        assertNotEquals(first, second);
    }

    @Test
    void endRockColumnsAreCappedWithGrowth() {
        ServerLevel level = placed(GEHConfiguredFeatures.END_ROCK_COLUMNS, END_DIRT.get());
        // Exactly these three blocks appear, so the columns write nothing else, not even air.
        assertEquals(Set.of(DIRTY_END_ROCK.get(), END_ROCK.get(), END_GROWTH_BLOCK.get()), blocks(level));
        for (BlockPos cap : set(level, END_GROWTH_BLOCK.get()).keySet()) {
            Block below = level.m_8055_(cap.m_7495_()).m_60734_();
            // Each growth cap sits on rock or dirty rock, never on the dirt ground or on another
            // cap.
            assertTrue(below == END_ROCK.get() || below == DIRTY_END_ROCK.get(), "cap at " + cap + " on " + below);
        }
    }

    @Test
    void noiseHillRaisesEndStoneWithinItsCircle() {
        ServerLevel level = placed(GEHConfiguredFeatures.NOISE_HILL, END_DIRT.get());
        // Only vanilla end stone is written; nothing is dug out to air.
        assertEquals(Set.of(Blocks.f_50259_), blocks(level));
        // 225 is 15 squared, so every change lies within 15 blocks of the origin, measured in x
        // and z only.
        assertTrue(level.changes().keySet().stream().allMatch(pos -> pos.m_123341_() * pos.m_123341_() + pos.m_123343_() * pos.m_123343_() <= 225));
    }

    @Test
    void endGrowthVinesGrowUpFromGrowthBlocksNoTallerThanTheirMaximum() {
        ServerLevel level = placed(GEHConfiguredFeatures.END_GROWTH_VINES, END_GROWTH_BLOCK.get());
        assertEquals(Set.of(CHORUS_VINE.get()), blocks(level));
        for (BlockPos pos : level.changes().keySet()) {
            // Only the bottom cell of each vine is checked; cells with vine below them are
            // skipped.
            if (level.m_8055_(pos.m_7495_()).m_60713_(CHORUS_VINE.get())) continue;
            assertEquals(END_GROWTH_BLOCK.get(), level.m_8055_(pos.m_7495_()).m_60734_());
            int height = 0;
            while (level.m_8055_(pos.m_6630_(height)).m_60713_(CHORUS_VINE.get())) height++;
            // Counting vine cells upward from the bottom gives the vine's height, which may not
            // pass 10.
            assertTrue(height <= 10, "vine of " + height + " at " + pos);
        }
    }

    @Test
    void blendedDiskPutsTheCoreProviderAtItsCentreAndReplacesOnlyItsTarget() {
        ServerLevel level = placed(GEHConfiguredFeatures.END_SOIL_DISK, END_DIRT.get());
        // The cell just below the origin is the disk's centre and must hold the core block.
        assertEquals(END_SOIL.get(), level.m_8055_(Host.ORIGIN.m_7495_()).m_60734_());
        assertEquals(Set.of(END_SOIL.get(), SOILED_END_DIRT.get()), blocks(level));
        // Every change lies below the origin's y of 64, so the disk never builds at or above that
        // level.
        assertTrue(level.changes().keySet().stream().allMatch(pos -> pos.m_123342_() < 64));
    }

    @Test
    void slateFormationIsBandedByHeight() {
        ServerLevel level = placed(GEHConfiguredFeatures.SLATE_FORMATION, SMOOTH_END_STONE_BLOCK.get());
        List<Block> bands = List.of(END_STONE_SLATE_BLOCK.get(), END_ROCK_SLATE.get(), END_ROCK.get(), END_STONE_SLATE_ROCK.get(), END_STONE_SLATE_BLOCK.get());
        // Math.abs(y) % 5 picks the band: y 62 gives 2, END_ROCK, and y 60 gives 0,
        // END_STONE_SLATE_BLOCK, which also fills band 4.
        level.changes().forEach((pos, state) -> assertEquals(bands.get(Math.abs(pos.m_123342_()) % 5), state.m_60734_(), "at " + pos));
    }

    @Test
    void endMudPatchLaysMudAndBottomSlabs() {
        ServerLevel level = placed(GEHConfiguredFeatures.END_MUD_PATCH_WILDS, END_SOIL.get());
        // Only mud and mud slabs appear, and each slab must be a bottom slab.
        assertEquals(Set.of(END_MUD.get(), END_MUD_SLAB.get()), blocks(level));
        set(level, END_MUD_SLAB.get()).values().forEach(slab -> assertEquals(SlabType.BOTTOM, slab.m_61143_(SlabBlock.f_56353_)));
    }

    @Test
    void endSoilDebrisPatchLaysOneToEightLayersOnItsBase() {
        ServerLevel level = placed(GEHConfiguredFeatures.END_SOIL_DEBRIS_PATCH_WILDS, END_DIRT.get());
        assertEquals(Set.of(END_SOIL_DEBRIS.get()), blocks(level));
        level.changes().forEach((pos, debris) -> {
            int layers = debris.m_61143_(BlockStateProperties.f_61417_);
            assertTrue(layers >= 1 && layers <= 8);
            // Each debris cell must rest on the dirt ground directly, so debris never stacks on
            // debris.
            assertEquals(END_DIRT.get(), level.m_8055_(pos.m_7495_()).m_60734_());
        });
    }

    @Test
    void chorusPlantGrowsFromItsBlockToAFlower() {
        ServerLevel level = placed(GEHConfiguredFeatures.CHORUS_PLANT_SMOOTH, SMOOTH_END_STONE_BLOCK.get());
        // The origin takes the vanilla chorus plant block, and at least one vanilla chorus flower
        // appears.
        assertEquals(Blocks.f_50490_, level.m_8055_(Host.ORIGIN).m_60734_());
        assertFalse(set(level, Blocks.f_50491_).isEmpty());
    }

    @Test
    void endMudGeyserWallsItsFluidWithMud() {
        assertFluidWalled(placed(GEHConfiguredFeatures.END_MUD_GEYSER, END_SOIL.get()));
    }

    @Test
    void endMudGeyserClusterWallsTheFluidOfEachGeyser() {
        assertFluidWalled(placed(GEHConfiguredFeatures.END_MUD_GEYSER_CLUSTER, END_SOIL.get()));
    }

    private static void assertFluidWalled(ServerLevel level) {
        // The fluid set must not be empty, or the wall check below would pass without checking
        // anything.
        assertFalse(set(level, END_MUD_FLUID.get()).isEmpty());
        for (BlockPos fluid : set(level, END_MUD_FLUID.get()).keySet()) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    // The 3 by 3 square at the fluid's own height, centre included; only mud or
                    // more fluid may be there, so the fluid never meets air or ground sideways.
                    Block side = level.m_8055_(fluid.m_7918_(dx, 0, dz)).m_60734_();
                    assertTrue(side == END_MUD.get() || side == END_MUD_FLUID.get(), "fluid at " + fluid + " opens onto " + side);
                }
            }
        }
    }

    @ParameterizedTest
    @CsvSource({
            "chorus_forest_rock, goety:end_rock", "trees_chorus, goety:end_soil", "void_crystal, goety:end_rock",
            "end_basalt_columns, goety:void_fluid", "end_rock_columns, minecraft:end_stone", "noise_hill, goety:chorus_grass_block",
            "end_growth_vines, goety:end_soil", "end_soil_disk, goety:end_soil", "slate_formation, minecraft:end_stone",
            "end_mud_patch_wilds, goety:end_dirt", "end_soil_debris_patch_wilds, goety:chorus_grass_block", "chorus_plant_smooth, minecraft:end_stone",
            "end_mud_geyser, goety:end_dirt", "end_mud_geyser_cluster, minecraft:end_stone"})
    void aRefusedGroundPlacesNothing(String feature, String ground) {
        // Each row names a feature and a ground it must refuse; the ground id is looked up in the
        // Forge block registry.
        ServerLevel level = Host.world(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(ground)), 1);
        assertFalse(place(level, ResourceKey.m_135785_(Registries.f_256911_, GoetyEventHorizon.prefix(feature)), 1));
        // A refusal must leave the world untouched, not just return false.
        assertEquals(Map.of(), level.changes());
    }

    @Test
    void leavesAreNeverABaseEvenWhenListed() {
        ServerLevel mud = Host.world(CHORUS_LEAVES.get(), 1);
        // Even with leaves as the only listed base, both patch features refuse to place.
        assertFalse(place(mud, new ConfiguredFeature<>(GEHFeatures.END_MUD_PATCH.get(), new EndMudPatchConfiguration(List.of(CHORUS_LEAVES.get()))), RandomSource.m_216335_(1)));
        ServerLevel debris = Host.world(CHORUS_LEAVES.get(), 1);
        assertFalse(place(debris, new ConfiguredFeature<>(GEHFeatures.END_SOIL_DEBRIS_PATCH.get(), new EndSoilDebrisPatchConfiguration(List.of(CHORUS_LEAVES.get()))), RandomSource.m_216335_(1)));
        // Neither world records any change.
        assertTrue(mud.changes().isEmpty() && debris.changes().isEmpty());
    }
}
