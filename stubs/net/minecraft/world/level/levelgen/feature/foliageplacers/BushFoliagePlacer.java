// Stand-in for Minecraft 1.20.1: a low blob of leaves, `height` rows from `offset` below the attachment, corners left out at random.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.TreeFeature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class BushFoliagePlacer extends FoliagePlacer {
    private final IntProvider radius;
    private final IntProvider offset;
    private final int height;

    public BushFoliagePlacer(IntProvider radius, IntProvider offset, int height) {
        this.radius = radius;
        this.offset = offset;
        this.height = height;
    }

    /**
     * In the game, bush rows run from the offset downward and widen by one per row down, and
     * corners are skipped on nextInt(2). Here, rows climb from the lowered base and shrink.
     */
    @Override
    public void createFoliage(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, TreeConfiguration config, FoliageAttachment attachment) {
        int r = radius.m_214085_(random) + attachment.m_68589_();
        BlockPos base = attachment.m_161451_().m_7918_(0, -offset.m_214085_(random), 0);
        for (int row = 0; row < height; row++) {
            int rowRadius = Math.max(r - row, 0);
            for (int x = -rowRadius; x <= rowRadius; x++) {
                for (int z = -rowRadius; z <= rowRadius; z++) {
                    if (Math.abs(x) == rowRadius && Math.abs(z) == rowRadius && rowRadius > 0 && random.m_188499_()) continue;
                    BlockPos pos = base.m_7918_(x, row, z);
                    if (level.m_7433_(pos, TreeFeature::m_67272_)) blockSetter.accept(pos, config.f_161213_.m_213972_(random, pos));
                }
            }
        }
    }
}
