// Stand-in for Minecraft 1.20.1: a hostile mob.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;

public class Monster extends Entity {
}
