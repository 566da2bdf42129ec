// Stand-in for Minecraft 1.20.1: surface rules as plain records of their conditions and results.
package net.minecraft.world.level.levelgen;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

/**
 * These records only hold their arguments and are never evaluated here, while the game tests each
 * condition per column during generation and returns the matching rule's block.
 */
public class SurfaceRules {
    public static final ConditionSource f_189375_ = new StoneDepth("floor", 0);
    public static final ConditionSource f_189376_ = new StoneDepth("floor", 1);
    public static final ConditionSource f_202169_ = new StoneDepth("floor", 6);

    public interface RuleSource {
    }

    public interface ConditionSource {
    }

    public record StoneDepth(String surface, int offset) implements ConditionSource {
    }

    public record BiomeCondition(List<ResourceKey<Biome>> biomes) implements ConditionSource {
    }

    public record NoiseThreshold(ResourceLocation noise, double min, double max) implements ConditionSource {
    }

    public record TestRule(ConditionSource condition, RuleSource then) implements RuleSource {
    }

    public record SequenceRule(List<RuleSource> sequence) implements RuleSource {
    }

    public record BlockRule(BlockState state) implements RuleSource {
    }

    @SafeVarargs
    public static ConditionSource m_189416_(ResourceKey<Biome>... biomes) {
        return new BiomeCondition(List.of(biomes));
    }

    public static ConditionSource m_189412_(ResourceLocation noise, double min, double max) {
        return new NoiseThreshold(noise, min, max);
    }

    public static RuleSource m_189394_(ConditionSource condition, RuleSource then) {
        return new TestRule(condition, then);
    }

    public static RuleSource m_198272_(RuleSource... rules) {
        return new SequenceRule(List.of(rules));
    }

    public static RuleSource m_189390_(BlockState state) {
        return new BlockRule(state);
    }
}
