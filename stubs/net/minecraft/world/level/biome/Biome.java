// Stand-in for Minecraft 1.20.1: a biome, here only the features it generates.
package net.minecraft.world.level.biome;

public class Biome {
    private final BiomeGenerationSettings generationSettings;

    private Biome(BiomeGenerationSettings generationSettings) {
        this.generationSettings = generationSettings;
    }

    public BiomeGenerationSettings m_47536_() {
        return generationSettings;
    }

    public static class BiomeBuilder {
        private BiomeGenerationSettings generationSettings;
        private MobSpawnSettings mobSettings;

        /**
         * Precipitation, temperature, downfall and effects are dropped here; Minecraft keeps them.
         */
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
            // Only these two are required here, while Minecraft also throws when temperature,
            // downfall or effects are unset.
            if (generationSettings == null || mobSettings == null) throw new IllegalStateException("Missing parameters to build biome");
            return new Biome(generationSettings);
        }
    }
}
