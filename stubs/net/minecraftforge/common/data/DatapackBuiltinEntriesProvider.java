// Stand-in for Forge's DatapackBuiltinEntriesProvider: runs the registry bootstraps and writes one file per entry of the given namespaces, naming what it is and the keys it refers to.
package net.minecraftforge.common.data;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.builder = builder;
        this.modIds = modIds;
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        return registries.thenAccept(lookup -> {
            RegistryAccess built = builder.m_254929_((RegistryAccess) lookup);
            for (ResourceKey<?> registryKey : builder.keys()) {
                for (Map.Entry<ResourceKey<Object>, Object> entry : built.<Object>m_175515_(cast(registryKey)).m_6579_()) {
                    ResourceLocation id = entry.getKey().location();
                    if (!modIds.contains(id.m_135827_())) continue;
                    ResourceLocation registry = registryKey.location();
                    String folder = registry.m_135827_().equals("minecraft") ? registry.m_135815_() : registry.m_135827_() + "/" + registry.m_135815_();
                    Path path = output.m_245114_().resolve("data/" + id.m_135827_() + "/" + folder + "/" + id.m_135815_() + ".json");
                    // Minecraft's provider encodes each entry in full through its registry codec;
                    // this stub writes only the registry id and the keys gathered by references,
                    // not the entry's data.
                    String body = "{\"type\": \"" + registry + "\", \"refers_to\": " + quoted(references(entry.getValue())) + "}\n";
                    try {
                        cache.m_213871_(path, body.getBytes(StandardCharsets.UTF_8));
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static ResourceKey<Registry<Object>> cast(ResourceKey<?> key) {
        return (ResourceKey<Registry<Object>>) key;
    }

    private static List<String> references(Object value) {
        List<String> keys = new ArrayList<>();
        if (value instanceof ConfiguredFeature<?, ?> feature) keys.add(String.valueOf(ForgeRegistries.FEATURES.getKey(feature.m_65377_())));
        if (value instanceof PlacedFeature placed) keys.add(placed.feature().toString());
        if (value instanceof Biome biome) biome.m_47536_().m_47818_().forEach(step -> step.forEach(h -> keys.add(h.toString())));
        if (value instanceof ForgeBiomeModifiers.AddSpawnsBiomeModifier spawns) {
            keys.add(spawns.biomes().toString());
            spawns.spawners().forEach(s -> keys.add(s.type().toString()));
        }
        return keys;
    }

    private static String quoted(List<String> keys) {
        return keys.stream().map(k -> "\"" + k + "\"").toList().toString();
    }
}
