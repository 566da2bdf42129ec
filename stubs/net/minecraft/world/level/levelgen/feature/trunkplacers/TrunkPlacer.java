// Stand-in for Minecraft 1.20.1: places a tree's trunk and says where its foliage goes.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import java.util.List;
import java.util.function.BiConsumer;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.TreeFeature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

public abstract class TrunkPlacer {
    protected final int f_70263_;
    protected final int f_70264_;
    protected final int f_70265_;

    public TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        this.f_70263_ = baseHeight;
        this.f_70264_ = heightRandA;
        this.f_70265_ = heightRandB;
    }

    protected static <P extends TrunkPlacer> RecordCodecBuilder.P3<P, Integer, Integer, Integer> m_70305_(RecordCodecBuilder.Instance<P> instance) {
        // Reads all three heights with plain Codec.INT and no range check, unlike Minecraft, which
        // limits base_height to 0–32 and both random heights to 0–24.
        return instance.group(Codec.INT.fieldOf("base_height").forGetter(p -> p.f_70263_), Codec.INT.fieldOf("height_rand_a").forGetter(p -> p.f_70264_), Codec.INT.fieldOf("height_rand_b").forGetter(p -> p.f_70265_));
    }

    protected abstract TrunkPlacerType<?> m_7362_();

    public abstract List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config);

    public int m_226147_(RandomSource random) {
        return f_70263_ + random.m_188503_(f_70264_ + 1) + random.m_188503_(f_70265_ + 1);
    }

    protected boolean m_226187_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos pos, TreeConfiguration config) {
        if (!level.m_7433_(pos, TreeFeature::m_67272_)) return false;
        blockSetter.accept(pos, config.f_68190_.m_213972_(random, pos));
        return true;
    }
}
