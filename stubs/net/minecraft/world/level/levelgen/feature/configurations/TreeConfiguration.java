// Stand-in for Minecraft 1.20.1: a tree's trunk and foliage blocks and placers.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

public class TreeConfiguration implements FeatureConfiguration {
    public final BlockStateProvider f_68190_;
    public final TrunkPlacer f_68191_;
    public final BlockStateProvider f_161213_;
    public final FoliagePlacer f_68189_;

    private TreeConfiguration(TreeConfigurationBuilder builder) {
        this.f_68190_ = builder.trunkProvider;
        this.f_68191_ = builder.trunkPlacer;
        this.f_161213_ = builder.foliageProvider;
        this.f_68189_ = builder.foliagePlacer;
    }

    public static class TreeConfigurationBuilder {
        private final BlockStateProvider trunkProvider;
        private final TrunkPlacer trunkPlacer;
        private final BlockStateProvider foliageProvider;
        private final FoliagePlacer foliagePlacer;

        /**
         * The minimum size argument is dropped here; the game's builder keeps it for the room
         * check made before a tree grows.
         */
        public TreeConfigurationBuilder(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer, BlockStateProvider foliageProvider, FoliagePlacer foliagePlacer, FeatureSize minimumSize) {
            this.trunkProvider = trunkProvider;
            this.trunkPlacer = trunkPlacer;
            this.foliageProvider = foliageProvider;
            this.foliagePlacer = foliagePlacer;
        }

        public TreeConfiguration m_68251_() {
            return new TreeConfiguration(this);
        }
    }
}
