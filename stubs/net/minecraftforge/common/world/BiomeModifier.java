// Stand-in for Forge's BiomeModifier: changes a biome while it loads.
package net.minecraftforge.common.world;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;

public interface BiomeModifier {
    enum Phase {
        BEFORE_EVERYTHING, ADD, REMOVE, MODIFY, AFTER_EVERYTHING
    }

    void modify(Holder<Biome> biome, Phase phase, MobSpawnSettings.Builder spawns);
}
