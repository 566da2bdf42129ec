// Stand-in for Forge's SaplingGrowTreeEvent: fired before a sapling grows; DENY stops the usual tree.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class SaplingGrowTreeEvent extends Event {
    private final LevelAccessor level;
    private final BlockPos pos;

    public SaplingGrowTreeEvent(LevelAccessor level, RandomSource random, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public LevelAccessor getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }
}
