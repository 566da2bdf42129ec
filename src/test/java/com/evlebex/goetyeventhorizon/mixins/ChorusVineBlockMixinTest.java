/*
 * Tests the mod's chorus vine Mixin in two ways. First, it builds vine columns in a test world,
 * ticks one block and counts the recorded block changes to see whether the vine grew. Second, it
 * reads the Mixin config to find its refmap, remaps the @Inject target of
 * ChorusVineBlockMixin.randomTick, and checks that the result names a method ChorusVineBlock
 * really declares, with the same descriptor.
 */
package com.evlebex.goetyeventhorizon.mixins;

import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.common.blocks.ChorusVineBlock;
import com.Polarice3.Goety.common.blocks.ModBlocks;

import example.Host;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.invoke.MethodType;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.refmap.ReferenceMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

class ChorusVineBlockMixinTest {
    private static ServerLevel column(int height) {
        ServerLevel level = Host.world(Blocks.f_50259_, 1);
        // Stacks vines upward from Host.ORIGIN, one per y, so column(7) fills y offsets 0 to 6.
        for (int y = 0; y < height; y++) level.m_7731_(Host.ORIGIN.m_6630_(y), ModBlocks.CHORUS_VINE.get().m_49966_(), 3);
        return level;
    }

    @Test
    void aVineColumnStopsGrowingAtEightBlocks() {
        ServerLevel seven = column(7);
        // The 7 placed blocks plus 1 grown block give the 8 changes, so ticking the middle vine
        // still let the column grow.
        assertFalse(Host.tickVine(seven, Host.ORIGIN.m_6630_(3)));
        assertEquals(8, seven.changes().size());

        ServerLevel eight = column(8);
        // Any block of the column, above or below the one ticked, counts toward the cap.
        assertTrue(Host.tickVine(eight, Host.ORIGIN));
        // Ticking the bottom and the top of a full 8-block column both return true, and the count
        // stays at the 8 placed blocks, so neither tick grew anything.
        assertTrue(Host.tickVine(eight, Host.ORIGIN.m_6630_(7)));
        assertEquals(8, eight.changes().size());
    }

    /**
     * getResourceAsStream gives null for a missing resource, so a missing file surfaces as a
     * NullPointerException at the read.
     */
    private static InputStream resource(String name) {
        return ChorusVineBlockMixinTest.class.getClassLoader().getResourceAsStream(name);
    }

    /** In the game the vine's tick goes by its SRG name, which the refmap that the Mixin config names must give. */
    @Test
    void theRefmapMapsTheInjectionToTheVinesRandomTick() throws Exception {
        String config = new String(resource("goetyeventhorizon.mixins.json").readAllBytes(), StandardCharsets.UTF_8);
        // Captures the refmap file name from the config's "refmap": "..." entry.
        Matcher refmap = Pattern.compile("\"refmap\"\\s*:\\s*\"([^\"]+)\"").matcher(config);
        assertTrue(refmap.find(), "the Mixin config names no refmap");
        ReferenceMapper mapper = ReferenceMapper.read(new InputStreamReader(resource(refmap.group(1)), StandardCharsets.UTF_8), refmap.group(1));
        // method()[0] is the target as written in the annotation, before any remapping.
        String reference = ChorusVineBlockMixin.class.getMethod("randomTick", BlockState.class, ServerLevel.class, BlockPos.class, RandomSource.class, CallbackInfo.class)
                .getAnnotation(Inject.class).method()[0];
        // The refmap is keyed by the Mixin class's internal name, with slashes instead of dots.
        String target = mapper.remap(ChorusVineBlockMixin.class.getName().replace('.', '/'), reference);
        // The remapped form is Lowner;name(descriptor), giving owner, method name and descriptor
        // as groups 1 to 3.
        Matcher method = Pattern.compile("L([^;]+);([^(]+)(\\(.*)").matcher(target);
        assertTrue(method.matches(), target);
        assertEquals(ChorusVineBlock.class.getName().replace('.', '/'), method.group(1));
        // The descriptor built from reflection must match too, so an overload with other
        // parameters does not count.
        assertTrue(Arrays.stream(ChorusVineBlock.class.getDeclaredMethods()).anyMatch(m -> m.getName().equals(method.group(2))
                && MethodType.methodType(m.getReturnType(), m.getParameterTypes()).toMethodDescriptorString().equals(method.group(3))), target + " is not the vine's");
    }
}
