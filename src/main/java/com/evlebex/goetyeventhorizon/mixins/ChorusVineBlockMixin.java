package com.evlebex.goetyeventhorizon.mixins;

import com.Polarice3.Goety.common.blocks.ChorusVineBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChorusVineBlock.class)
public abstract class ChorusVineBlockMixin {
    private static final int MAX_HEIGHT = 8;

    /**
     * Cancels the random tick once the vine column has reached {@link #MAX_HEIGHT} blocks.
     */
    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        // Offset 0 checks the bottom block itself, so the count equals the column height.
        int heightInChorus = 0;
        BlockPos bottomPos = pos;
        // Walk down to the bottom of the vine column
        while (level.m_8055_(bottomPos.m_7495_()).m_60734_() instanceof ChorusVineBlock) {
            bottomPos = bottomPos.m_7495_();
        }

        // Count the column height upwards from the bottom
        while (level.m_8055_(bottomPos.m_6630_(heightInChorus)).m_60734_() instanceof ChorusVineBlock) {
            heightInChorus++;
            // The whole column is counted, including blocks above pos, so every block of an
            // 8-block column is stopped. A 7-block column ends the loop uncancelled and the
            // original tick runs.
            if (heightInChorus >= MAX_HEIGHT) {
                ci.cancel();
                return;
            }
        }
    }
}
