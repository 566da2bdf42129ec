// Stand-in for Forge's ForgeBiomeModifiers: the built-in biome modifiers the mod uses.
package net.minecraftforge.common.world;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class ForgeBiomeModifiers {
    /** Adds the spawners, in the ADD phase, to the biomes of the set. */
    public record AddSpawnsBiomeModifier(HolderSet<Biome> biomes, List<MobSpawnSettings.SpawnerData> spawners) implements BiomeModifier {
        @Override
        public void modify(Holder<Biome> biome, Phase phase, MobSpawnSettings.Builder spawns) {
            if (phase != Phase.ADD || !biomes.m_203333_(biome)) return;
            for (MobSpawnSettings.SpawnerData spawner : spawners) spawns.m_48376_(spawner.type().m_20674_(), spawner);
        }
    }
}
