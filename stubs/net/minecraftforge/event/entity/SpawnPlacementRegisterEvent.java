// Stand-in for Forge's SpawnPlacementRegisterEvent: registers or replaces an entity type's spawn rule.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
    public enum Operation {
        REPLACE
    }

    /**
     * The operation is ignored and the rule is set at once; Forge merges rules by operation
     * afterwards.
     */
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placementType, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.m_21754_(type, placementType, heightmap, predicate);
    }
}
