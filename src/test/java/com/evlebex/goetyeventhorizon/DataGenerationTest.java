/*
 * Runs the mod's data generation into a temporary directory and checks what it wrote: the number
 * of files in each data folder, that each placed feature names a configured feature of its own
 * name, and that every placed feature can be reached. Reachability joins two sources: mod ids
 * scraped from the two biome files with a regex, and the entries and defaults of the selectors
 * found in the loaded configured-feature registry.
 */
package com.evlebex.goetyeventhorizon;

import static org.junit.jupiter.api.Assertions.*;

import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.RandomFeatureKeyConfiguration;

import example.Host;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

class DataGenerationTest {
    /**
     * Captures the path of a mod-namespaced id: goetyeventhorizon:end_soil_disk gives
     * end_soil_disk. Ids in other namespaces do not match.
     */
    private static final Pattern KEY = Pattern.compile("goetyeventhorizon:([a-z0-9_]+)");

    @Test
    void dataGenerationWritesEveryEntryAndPlacesEveryTopLevelFeatureInABiome(@TempDir Path dir) throws Exception {
        // Host.datagen writes into dir and returns the files it wrote; all later reads go through
        // these paths.
        List<Path> files = Host.datagen(dir);
        Path data = dir.resolve("data/goetyeventhorizon");
        Map<String, Integer> counts = new TreeMap<>();
        // Counts files by their folder relative to the mod's data root, so a file under
        // worldgen/biome counts towards the worldgen/biome key.
        for (Path file : files) counts.merge(data.relativize(file.getParent()).toString(), 1, Integer::sum);
        // Exact map equality, so an extra or missing folder fails as well as a wrong count; the
        // equal configured and placed counts go with the one-to-one naming checked below.
        assertEquals(Map.of("worldgen/biome", 2, "worldgen/configured_feature", 55, "worldgen/placed_feature", 55,
                "forge/biome_modifier", 3, "modifiers/chunk_generator", 2), counts);

        Set<String> placed = new HashSet<>();
        for (Path file : files) {
            // Only files directly inside a placed_feature folder are checked; the file name
            // without .json is the feature's name.
            if (!file.getParent().endsWith("placed_feature")) continue;
            String name = file.getFileName().toString().replace(".json", "");
            placed.add(name);
            // The placed JSON must quote its own name as a mod id, so placed feature x points at
            // configured feature goetyeventhorizon:x; other ids in the file are not checked.
            assertTrue(Files.readString(file).contains("\"goetyeventhorizon:" + name + "\""), name + " names another configured feature");
        }
        // Every placed feature is in a biome or reached through a selector, but for the two tree
        // variants that only a sapling grows.
        Set<String> reached = new HashSet<>(Set.of("chorus_tree_variant_4", "chorus_blossom_tree_variant_4"));
        // Any mod id quoted anywhere in a biome file counts as reached, not only those in its
        // feature lists.
        reached.addAll(keys(data.resolve("worldgen/biome/chorus_forest.json")));
        reached.addAll(keys(data.resolve("worldgen/biome/end_wilds.json")));
        // Selectors are read from the loaded registry rather than from the written JSON; every
        // entry and every default count as reached.
        for (ConfiguredFeature<?, ?> feature : Host.load().<ConfiguredFeature<?, ?>>m_175515_(Registries.f_256911_)) {
            if (feature.m_65378_() instanceof RandomFeatureKeyConfiguration selector) {
                selector.features.forEach(entry -> reached.add(entry.feature.get().location().m_135815_()));
                reached.add(selector.defaultFeature.get().location().m_135815_());
            }
        }
        // What is left was written but is reached from nowhere, and the assertion's failure
        // message lists those names.
        placed.removeAll(reached);
        assertEquals(Set.of(), placed);
        // The watchling spawn modifier must select biomes through that Goety structure tag.
        assertTrue(Files.readString(data.resolve("forge/biome_modifier/watchling_spawns.json")).contains("#goety:has_structure/final_terminal"));
    }

    /**
     * Collects each distinct path that KEY captures in the file, in no particular order.
     */
    private static Set<String> keys(Path file) throws Exception {
        Set<String> keys = new HashSet<>();
        Matcher matcher = KEY.matcher(Files.readString(file));
        while (matcher.find()) keys.add(matcher.group(1));
        return keys;
    }
}
