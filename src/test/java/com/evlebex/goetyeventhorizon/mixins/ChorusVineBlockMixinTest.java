package com.evlebex.goetyeventhorizon.mixins;

import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.common.blocks.ModBlocks;

import example.Host;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;

class ChorusVineBlockMixinTest {
    private static ServerLevel column(int height) {
        ServerLevel level = Host.world(Blocks.f_50259_, 1);
        for (int y = 0; y < height; y++) level.m_7731_(Host.ORIGIN.m_6630_(y), ModBlocks.CHORUS_VINE.get().m_49966_(), 3);
        return level;
    }

    @Test
    void aVineColumnStopsGrowingAtEightBlocks() {
        ServerLevel seven = column(7);
        assertFalse(Host.tickVine(seven, Host.ORIGIN.m_6630_(3)));
        assertEquals(8, seven.changes().size());

        ServerLevel eight = column(8);
        // Any block of the column, above or below the one ticked, counts toward the cap.
        assertTrue(Host.tickVine(eight, Host.ORIGIN));
        assertTrue(Host.tickVine(eight, Host.ORIGIN.m_6630_(7)));
        assertEquals(8, eight.changes().size());
    }
}
