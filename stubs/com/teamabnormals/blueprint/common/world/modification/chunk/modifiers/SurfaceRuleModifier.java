// Stand-in for Blueprint's SurfaceRuleModifier: adds a surface rule to a chunk generator's rules.
package com.teamabnormals.blueprint.common.world.modification.chunk.modifiers;

import net.minecraft.world.level.levelgen.SurfaceRules;

public record SurfaceRuleModifier(SurfaceRules.RuleSource surfaceRule, boolean overwrite) {
}
