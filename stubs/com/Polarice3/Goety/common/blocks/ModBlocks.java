// Stand-in for the host mod Goety's ModBlocks: the blocks the mod names; also ships Goety's block tag chorus_blossom_grow and its leaves in minecraft:leaves.
package com.Polarice3.Goety.common.blocks;

import java.util.function.Supplier;

import com.Polarice3.Goety.common.world.features.trees.ChorusTree;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "goety");

    public static final RegistryObject<Block> CHORUS_GRASS_BLOCK = block("chorus_grass_block", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> COBBLED_CHORUS_GRASS_BLOCK = block("cobbled_chorus_grass_block", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> SMOOTH_END_STONE_BLOCK = block("smooth_end_stone_block", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> GRASSY_SMOOTH_END_STONE_BLOCK = block("grassy_smooth_end_stone_block", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> GRASSY_SMOOTH_END_STONE_HEAVY_BLOCK = block("grassy_smooth_end_stone_heavy_block", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> GRASSY_COBBLED_END_STONE_BLOCK = block("grassy_cobbled_end_stone_block", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> GRASSY_END_ROCK = block("grassy_end_rock", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> CHORUS_LOG = block("chorus_log", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> END_BASALT = block("end_basalt", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> END_DIRT = block("end_dirt", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> END_SOIL = block("end_soil", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> SOILED_END_DIRT = block("soiled_end_dirt", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> END_GROWTH_BLOCK = block("end_growth_block", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> GROWN_END_ROCK = block("grown_end_rock", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> DIRTY_END_ROCK = block("dirty_end_rock", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> END_ROCK = block("end_rock", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> END_ROCK_SLATE = block("end_rock_slate", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> END_STONE_SLATE_BLOCK = block("end_stone_slate_block", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> END_STONE_SLATE_ROCK = block("end_stone_slate_rock", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> END_MUD = block("end_mud", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> DIRTY_COBBLED_END_STONE_BLOCK = block("dirty_cobbled_end_stone_block", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> DIRTY_COBBLED_END_STONE_HEAVY_BLOCK = block("dirty_cobbled_end_stone_heavy_block", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> SOILED_COBBLED_END_STONE_BLOCK = block("soiled_cobbled_end_stone_block", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> SOILED_COBBLED_END_STONE_SLIGHT_BLOCK = block("soiled_cobbled_end_stone_slight_block", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> SOILED_COBBLED_END_STONE_HEAVY_BLOCK = block("soiled_cobbled_end_stone_heavy_block", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> VOID_BLOCK = block("void_block", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> CHORUS_LEAVES = block("chorus_leaves", () -> new Block(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> CHORUS_FERN = block("chorus_fern", () -> new Block(Block.Properties.m_284310_().m_280170_()));
    public static final RegistryObject<Block> CHORUS_FERN_SPROUT = block("chorus_fern_sprout", () -> new Block(Block.Properties.m_284310_().m_280170_()));
    public static final RegistryObject<Block> LARGE_CHORUS_FERN = block("large_chorus_fern", () -> new Block(Block.Properties.m_284310_().m_280170_()));
    public static final RegistryObject<Block> CHORUS_TALL_GRASS = block("chorus_tall_grass", () -> new Block(Block.Properties.m_284310_().m_280170_()));
    public static final RegistryObject<Block> CHORUS_SPROUT = block("chorus_sprout", () -> new Block(Block.Properties.m_284310_().m_280170_()));
    public static final RegistryObject<Block> CHORUS_STALK = block("chorus_stalk", () -> new Block(Block.Properties.m_284310_().m_280170_()));
    public static final RegistryObject<Block> LARGE_CHORUS_STALK = block("large_chorus_stalk", () -> new Block(Block.Properties.m_284310_().m_280170_()));
    public static final RegistryObject<Block> TALL_END_GRASS = block("tall_end_grass", () -> new Block(Block.Properties.m_284310_().m_280170_()));
    public static final RegistryObject<Block> END_GRASS = block("end_grass", () -> new Block(Block.Properties.m_284310_().m_280170_()));
    public static final RegistryObject<Block> END_GRASS_SPROUT = block("end_grass_sprout", () -> new Block(Block.Properties.m_284310_().m_280170_()));
    public static final RegistryObject<Block> VOID_FLAME = block("void_flame", () -> new Block(Block.Properties.m_284310_().m_280170_()));
    public static final RegistryObject<Block> END_MUD_FLUID = block("end_mud_fluid", () -> new Block(Block.Properties.m_284310_().m_278788_()));
    public static final RegistryObject<Block> VOID_FLUID = block("void_fluid", () -> new Block(Block.Properties.m_284310_().m_278788_()));
    public static final RegistryObject<Block> END_MUD_SLAB = block("end_mud_slab", () -> new SlabBlock(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> END_SOIL_DEBRIS = block("end_soil_debris", () -> new SnowLayerBlock(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> CHORUS_SAPLING = block("chorus_sapling", () -> new SaplingBlock(new ChorusTree(), Block.Properties.m_284310_()));
    public static final RegistryObject<Block> CHORUS_VINE = block("chorus_vine", () -> new ChorusVineBlock(Block.Properties.m_284310_()));

    static {
        // These tags are bound in code when the class loads, whereas in the game tag contents come
        // from data pack JSON loaded at reload.
        BlockTags.f_13035_.bind(new ResourceLocation("goety", "chorus_leaves"));
        TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("goety", "chorus_blossom_grow"))
                .bind(new ResourceLocation("goety", "end_growth_block"), new ResourceLocation("goety", "end_dirt"));
    }

    private static RegistryObject<Block> block(String name, Supplier<Block> block) {
        return BLOCKS.register(name, block);
    }
}
