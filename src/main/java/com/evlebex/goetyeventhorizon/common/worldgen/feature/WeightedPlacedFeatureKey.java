package com.evlebex.goetyeventhorizon.common.worldgen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * A placed feature named by key, with the chance that a selector picks it. The key is read from
 * the supplier only when the entry is placed or encoded.
 */
public class WeightedPlacedFeatureKey {
    public static final Codec<WeightedPlacedFeatureKey> CODEC = RecordCodecBuilder.create(instance -> instance.group(ResourceKey.m_195966_(Registries.f_256988_).fieldOf("feature").forGetter(entry -> entry.feature.get()), Codec.FLOAT.fieldOf("chance").forGetter(entry -> entry.chance)).apply(instance, (feature, chance) -> new WeightedPlacedFeatureKey(() -> feature, chance)));

    public final Supplier<ResourceKey<PlacedFeature>> feature;
    public final float chance;

    public WeightedPlacedFeatureKey(Supplier<ResourceKey<PlacedFeature>> feature, float chance) {
        this.feature = feature;
        this.chance = chance;
    }

    /**
     * Looks the placed feature up in the level's registries and places it at pos.
     */
    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos pos) {
        return level.m_246945_(Registries.f_256988_).m_255043_(feature.get()).m_203334_().m_226357_(level, generator, random, pos);
    }
}
