// Stand-in for Minecraft 1.20.1: a registry's entries.
package net.minecraft.core;

public interface Registry<T> extends Iterable<T> {
}
