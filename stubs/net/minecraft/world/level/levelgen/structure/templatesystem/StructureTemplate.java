// Stand-in for Minecraft 1.20.1: a structure template read from an .nbt file (size, palette, blocks), placed rotated about its pivot.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class StructureTemplate {
    private final Vec3i size;
    private final List<BlockPos> positions = new ArrayList<>();
    private final List<BlockState> states = new ArrayList<>();

    public StructureTemplate(CompoundBinaryTag tag) {
        ListBinaryTag sizeTag = tag.getList("size");
        this.size = new Vec3i(sizeTag.getInt(0), sizeTag.getInt(1), sizeTag.getInt(2));
        List<BlockState> palette = new ArrayList<>();
        for (BinaryTag entry : tag.getList("palette")) palette.add(readState((CompoundBinaryTag) entry));
        for (BinaryTag entry : tag.getList("blocks")) {
            CompoundBinaryTag block = (CompoundBinaryTag) entry;
            ListBinaryTag pos = block.getList("pos");
            positions.add(new BlockPos(pos.getInt(0), pos.getInt(1), pos.getInt(2)));
            states.add(palette.get(block.getInt("state")));
        }
    }

    private static BlockState readState(CompoundBinaryTag entry) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(entry.getString("Name")));
        BlockState state = (block == null ? Blocks.f_50016_ : block).m_49966_();
        CompoundBinaryTag properties = entry.getCompound("Properties");
        for (String name : properties.keySet()) state = withValue(state, name, properties.getString(name));
        return state;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static BlockState withValue(BlockState state, String name, String value) {
        for (Property property : state.m_61147_()) {
            if (!property.m_61708_().equals(name)) continue;
            for (Object option : property.m_6908_()) {
                if (option.toString().equalsIgnoreCase(value)) return state.m_61124_(property, (Comparable) option);
            }
        }
        return state;
    }

    public Vec3i m_163801_() {
        return size;
    }

    /**
     * Unlike Minecraft, this stub ignores the second position and the random source, never rotates
     * the block states themselves, places no entities or block entities, and returns true even for
     * a template with no blocks.
     */
    public boolean m_230328_(ServerLevelAccessor level, BlockPos origin, BlockPos offset, StructurePlaceSettings settings, RandomSource random, int flags) {
        for (int i = 0; i < positions.size(); i++) {
            BlockPos worldPos = origin.m_121955_(rotate(positions.get(i), settings));
            BlockState state = states.get(i);
            for (StructureProcessor processor : settings.processors) state = processor.process(worldPos, state);
            if (state != null) level.m_7731_(worldPos, state, flags);
        }
        return true;
    }

    private static BlockPos rotate(BlockPos pos, StructurePlaceSettings settings) {
        int px = settings.pivot.m_123341_(), pz = settings.pivot.m_123343_();
        int dx = pos.m_123341_() - px, dz = pos.m_123343_() - pz;
        return switch (settings.rotation) {
            case NONE -> pos;
            case CLOCKWISE_90 -> new BlockPos(px - dz, pos.m_123342_(), pz + dx);
            case CLOCKWISE_180 -> new BlockPos(px - dx, pos.m_123342_(), pz - dz);
            case COUNTERCLOCKWISE_90 -> new BlockPos(px + dz, pos.m_123342_(), pz - dx);
        };
    }
}
