// Stand-in for Minecraft 1.20.1: a block with values for its properties.
package net.minecraft.world.level.block.state;

import java.util.Set;
import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public final class BlockState {
    public static final Codec<BlockState> f_61039_ = Codec.holder("block_state");

    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return tag.contains(ForgeRegistries.BLOCKS.getKey(block));
    }

    public boolean m_60795_() {
        return block.properties.air;
    }

    public boolean m_247087_() {
        return block.properties.replaceable;
    }

    public boolean m_278721_() {
        return block.properties.liquid;
    }

    public boolean m_280296_() {
        // Derived from the three flags here; Minecraft judges solidity from the block's collision
        // shape.
        return !block.properties.air && !block.properties.replaceable && !block.properties.liquid;
    }

    public boolean m_60710_(LevelAccessor level, BlockPos pos) {
        return block.m_7898_(this, level, pos);
    }

    public boolean m_60643_(LevelAccessor level, BlockPos pos, EntityType<?> type) {
        // A fixed rule here, solid and not leaves; Minecraft asks the block's spawn predicate, by
        // default a sturdy top face.
        return m_280296_() && !m_204336_(BlockTags.f_13035_);
    }

    public Set<Property<?>> m_61147_() {
        return values.keySet();
    }

    public boolean m_61138_(Property<?> property) {
        return values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property.m_61708_() + " of " + this);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property) || !property.m_6908_().contains(value)) throw new IllegalArgumentException("Cannot set property " + property.m_61708_() + " to " + value + " on " + this);
        // A new object each time, so compare states with equals; Minecraft returns the one shared
        // instance.
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(block.toString());
        if (!values.isEmpty()) {
            text.append('[');
            values.forEach((p, v) -> text.append(text.charAt(text.length() - 1) == '[' ? "" : ",").append(p.m_61708_()).append('=').append(v.toString().toLowerCase()));
            text.append(']');
        }
        return text.toString();
    }
}
