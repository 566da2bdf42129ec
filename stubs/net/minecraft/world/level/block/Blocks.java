// Stand-in for Minecraft 1.20.1: the vanilla blocks the mod and the stand-in features use.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Block.Properties.m_284310_().m_280632_()));
    public static final Block f_50259_ = register("end_stone", new Block(Block.Properties.m_284310_()));
    /**
     * Plain blocks with no state properties, unlike Minecraft's chorus plant (six sides) and
     * flower (age).
     */
    public static final Block f_50490_ = register("chorus_plant", new Block(Block.Properties.m_284310_()));
    public static final Block f_50491_ = register("chorus_flower", new Block(Block.Properties.m_284310_()));

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
