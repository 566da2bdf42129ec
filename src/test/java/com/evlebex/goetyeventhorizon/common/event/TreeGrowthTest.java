package com.evlebex.goetyeventhorizon.common.event;

import static com.Polarice3.Goety.common.blocks.ModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.evlebex.goetyeventhorizon.TestWorlds;
import com.evlebex.goetyeventhorizon.common.registry.GEHConfiguredFeatures;

import example.Host;


import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

class TreeGrowthTest {
    @Test
    void chorusBushGrowsALogTrunkWithLeavesAndLeavesTheGroundAsItIs() {
        ServerLevel level = Host.world(CHORUS_GRASS_BLOCK.get(), 1);
        assertTrue(TestWorlds.place(level, GEHConfiguredFeatures.CHORUS_BUSH, 1));
        assertEquals(CHORUS_LOG.get(), level.m_8055_(Host.ORIGIN).m_60734_());
        assertTrue(Host.counts(level).get("goety:chorus_leaves") > 0);
        assertTrue(level.changes().keySet().stream().allMatch(pos -> pos.m_123342_() >= 64), "the ground was changed");
    }

    /**
     * The sapling stands at y 240 with each choice taking the first option: chorus tree 1 (10
     * blocks tall) fits under the height limit of 256, blossom tree 1 (18 tall) does not, so the
     * sapling stays where a blossom tree was tried.
     */
    private static boolean growChorusSapling(Block ground) {
        ServerLevel level = Host.world(ground, 1);
        BlockPos sapling = new BlockPos(0, 240, 0);
        level.m_7731_(sapling.m_7495_(), ground.m_49966_(), 3);
        level.m_7731_(sapling, CHORUS_SAPLING.get().m_49966_(), 3);
        return Host.growSapling(level, sapling, TestWorlds.firstChoice(0));
    }

    /** The sapling's own grower fires the event, whose listener grows the chosen tree without firing it again. */
    @Test
    void aChorusSaplingGrowsABlossomTreeOnBlossomGroundAndAChorusTreeElsewhere() {
        assertFalse(growChorusSapling(END_GROWTH_BLOCK.get()));
        assertTrue(growChorusSapling(CHORUS_GRASS_BLOCK.get()));
    }

    @Test
    void otherSaplingsAreLeftToTheirOwnTree() {
        SaplingBlock oak = new SaplingBlock(new AbstractTreeGrower() {
            @Override
            protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
                return GEHConfiguredFeatures.CHORUS_BUSH;
            }
        }, Block.Properties.m_284310_());
        ServerLevel level = Host.world(CHORUS_GRASS_BLOCK.get(), 1);
        level.m_7731_(Host.ORIGIN, oak.m_49966_(), 3);
        assertTrue(Host.growSapling(level, Host.ORIGIN, RandomSource.m_216335_(1)));
        assertEquals(CHORUS_LOG.get(), level.m_8055_(Host.ORIGIN).m_60734_());
    }
}
