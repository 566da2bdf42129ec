// Stand-in for Minecraft 1.20.1 as Forge patches it: grows the configured feature a sapling's grower picks, in place of the sapling, unless the sapling event denies it.
package net.minecraft.world.level.block.grower;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.SaplingGrowTreeEvent;
import net.minecraftforge.eventbus.api.Event;

public abstract class AbstractTreeGrower {
    protected abstract ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers);

    public boolean m_213817_(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
        // Always false here; Minecraft passes whether flowers lie near the sapling.
        ResourceKey<ConfiguredFeature<?, ?>> key = m_213888_(random, false);
        if (key == null) return false;
        Optional<Holder.Reference<ConfiguredFeature<?, ?>>> holder = level.m_9598_().<ConfiguredFeature<?, ?>>m_175515_(Registries.f_256911_).m_203636_(key);
        SaplingGrowTreeEvent event = new SaplingGrowTreeEvent(level, random, pos);
        MinecraftForge.EVENT_BUS.post(event);
        // A feature set on the event is not used here, unlike Forge, which grows the event's
        // feature.
        if (event.getResult() == Event.Result.DENY || holder.isEmpty()) return false;
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 4);
        if (holder.get().m_203334_().m_224953_(level, generator, random, pos)) return true;
        level.m_7731_(pos, state, 4);
        return false;
    }
}
