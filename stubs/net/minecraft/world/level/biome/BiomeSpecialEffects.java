// Stand-in for Minecraft 1.20.1: a biome's colours, held plainly.
package net.minecraft.world.level.biome;

public class BiomeSpecialEffects {
    public static class Builder {
        public Builder m_48019_(int fogColor) {
            return this;
        }

        public Builder m_48034_(int waterColor) {
            return this;
        }

        public Builder m_48037_(int waterFogColor) {
            return this;
        }

        public Builder m_48040_(int skyColor) {
            return this;
        }

        /**
         * Keeps no colours and never throws; Minecraft throws on unset colours.
         */
        public BiomeSpecialEffects m_48018_() {
            return new BiomeSpecialEffects();
        }
    }
}
