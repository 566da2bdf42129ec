// Stand-in for Minecraft 1.20.1: the shared block state properties the mod reads.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final IntegerProperty f_61417_ = IntegerProperty.m_61631_("layers", 1, 8);
    public static final EnumProperty<SlabType> f_61397_ = EnumProperty.m_61587_("type", SlabType.class);
}
