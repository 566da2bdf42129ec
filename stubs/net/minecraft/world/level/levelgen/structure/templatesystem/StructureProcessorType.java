// Stand-in for Minecraft 1.20.1: structure processor types, here only the codec of a processor list.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;

public interface StructureProcessorType {
    Codec<StructureProcessorList> f_74467_ = Codec.holder("processor_list");
}
