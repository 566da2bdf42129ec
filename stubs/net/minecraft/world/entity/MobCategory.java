// Stand-in for Minecraft 1.20.1: the spawn categories of mobs.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, AMBIENT
}
