// Stand-in for Minecraft 1.20.1: a world-generation feature and the vanilla features the mod configures.
package net.minecraft.world.level.levelgen.feature;

import java.util.Optional;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.DiskConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Feature<FC extends FeatureConfiguration> {
    public static final Feature<TreeConfiguration> f_65760_ = register("tree", new TreeFeature(Codec.holder("tree")));
    public static final Feature<SimpleBlockConfiguration> f_65741_ = register("simple_block", new SimpleBlockFeature(Codec.holder("simple_block")));
    public static final Feature<RandomPatchConfiguration> f_65763_ = register("random_patch", new RandomPatchFeature(Codec.holder("random_patch")));
    public static final Feature<DiskConfiguration> f_65781_ = register("disk", new DiskFeature(Codec.holder("disk")));
    public static final Feature<LakeFeature.Configuration> f_65783_ = register("lake", new LakeFeature(Codec.holder("lake")));

    private static <C extends FeatureConfiguration, F extends Feature<C>> F register(String name, F feature) {
        ForgeRegistries.FEATURES.register(new ResourceLocation(name), feature);
        return feature;
    }

    /**
     * The codec is ignored here, while the game keeps it to build configured codecs.
     */
    public Feature(Codec<FC> codec) {
    }

    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);

    /**
     * The game first checks that the level may be written at the origin and returns false if not;
     * this stub always places.
     */
    public boolean m_225028_(FC config, WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos pos) {
        return m_142674_(new FeaturePlaceContext<>(Optional.empty(), level, generator, random, pos, config));
    }

    protected void m_5974_(LevelAccessor level, BlockPos pos, BlockState state) {
        level.m_7731_(pos, state, 3);
    }
}
