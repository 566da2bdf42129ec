// Stand-in for Minecraft 1.20.1: a block type, its behaviour flags and the properties of its states.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class Block {
    public final Properties properties;
    private final BlockState defaultState;

    public Block(Properties properties, Property<?>... stateProperties) {
        this.properties = properties;
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> property : stateProperties) values.put(property, property.m_6908_().get(0));
        this.defaultState = new BlockState(this, values);
    }

    public Block(Properties properties) {
        this(properties, new Property<?>[0]);
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    public boolean m_7898_(BlockState state, LevelAccessor level, BlockPos pos) {
        return true;
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    @Override
    public String toString() {
        // Bare registry id, where Minecraft wraps it as Block{id}.
        return String.valueOf(ForgeRegistries.BLOCKS.getKey(this));
    }

    public static class Properties {
        public boolean air;
        public boolean replaceable;
        public boolean liquid;

        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_280632_() {
            // Also marks the block replaceable; Minecraft's air() sets only the air flag.
            air = true;
            replaceable = true;
            return this;
        }

        public Properties m_280170_() {
            replaceable = true;
            return this;
        }

        public Properties m_278788_() {
            // Also marks it replaceable, which Minecraft's liquid() does not.
            liquid = true;
            replaceable = true;
            return this;
        }
    }
}
