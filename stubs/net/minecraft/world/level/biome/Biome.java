// Stand-in for Minecraft 1.20.1: a biome's climate, effects, features and spawns.
package net.minecraft.world.level.biome;

public class Biome {
    private final BiomeGenerationSettings generationSettings;
    private final MobSpawnSettings mobSettings;

    private Biome(BiomeGenerationSettings generationSettings, MobSpawnSettings mobSettings) {
        this.generationSettings = generationSettings;
        this.mobSettings = mobSettings;
    }

    public BiomeGenerationSettings m_47536_() {
        return generationSettings;
    }

    public MobSpawnSettings m_47518_() {
        return mobSettings;
    }

    public static class BiomeBuilder {
        private BiomeGenerationSettings generationSettings;
        private MobSpawnSettings mobSettings;

        public BiomeBuilder m_264558_(boolean hasPrecipitation) {
            return this;
        }

        public BiomeBuilder m_47609_(float temperature) {
            return this;
        }

        public BiomeBuilder m_47611_(float downfall) {
            return this;
        }

        public BiomeBuilder m_47603_(BiomeSpecialEffects effects) {
            return this;
        }

        public BiomeBuilder m_47605_(MobSpawnSettings mobSettings) {
            this.mobSettings = mobSettings;
            return this;
        }

        public BiomeBuilder m_47601_(BiomeGenerationSettings generationSettings) {
            this.generationSettings = generationSettings;
            return this;
        }

        public Biome m_47592_() {
            if (generationSettings == null || mobSettings == null) throw new IllegalStateException("Missing parameters to build biome");
            return new Biome(generationSettings, mobSettings);
        }
    }
}
