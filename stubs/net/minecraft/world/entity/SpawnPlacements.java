// Stand-in for Minecraft 1.20.1: the registered spawn rule of each entity type, and the check that runs it.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacements {
    private static final Map<EntityType<?>, SpawnPredicate<?>> PREDICATES = new HashMap<>();

    public enum Type {
        ON_GROUND, IN_WATER, NO_RESTRICTIONS
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean m_217080_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }

    /**
     * Placement type and heightmap are dropped, and a second rule for a type replaces the first;
     * Minecraft throws on a duplicate.
     */
    public static <T extends Entity> void m_21754_(EntityType<T> type, Type placementType, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        PREDICATES.put(type, predicate);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> SpawnPredicate<T> predicate(EntityType<T> type) {
        return (SpawnPredicate<T>) PREDICATES.get(type);
    }

    public static <T extends Entity> boolean m_217074_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        SpawnPredicate<T> predicate = predicate(type);
        return predicate == null || predicate.m_217080_(type, level, spawnType, pos, random);
    }
}
