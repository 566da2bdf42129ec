/*
 * Places a saved structure template at the feature origin, rotated a random quarter turn about the
 * centre of its horizontal footprint. Before placing, it computes the rotated footprint in world
 * space. It gives up if that box meets a piece of any structure recorded in reachable chunks, or
 * if the template would rise past the build limit. It does nothing on a client-side level and
 * returns true once the template is placed.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.feature;

import com.mojang.serialization.Codec;
import com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations.NBTFeatureConfiguration;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class NBTFeature extends Feature<NBTFeatureConfiguration> {
    public NBTFeature(Codec<NBTFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NBTFeatureConfiguration> featurePlaceContext) {
        WorldGenLevel curLevel = featurePlaceContext.m_159774_();
        if (curLevel.m_5776_()) return false;

        NBTFeatureConfiguration config = featurePlaceContext.m_159778_();
        // The template name comes from the left side of the configured either and is looked up
        // through the server's template manager. An unknown name gives an empty optional, and the
        // feature returns false.
        Optional<StructureTemplate> template = curLevel.m_7654_().m_236738_().m_230407_(config.template().left().get());
        
        if (template.isEmpty()) {
            return false;
        }

        BlockPos origin = featurePlaceContext.m_159777_();
        Vec3i size = template.get().m_163801_();

        // Randomly select rotation
        Rotation rotation = randomRotation(featurePlaceContext.m_225041_());

        // Calculate the bounding box for the rotated structure
        BoundingBox featureBox = calculateBoundingBox(origin, size, rotation);

        // Check if this structure would intersect with any other structures
        if (intersectsWithAnyStructure(curLevel, featureBox)) {
            return false;
        }

        // Check if structure fits below the build height limit
        if (origin.m_123342_() + size.m_123342_() > curLevel.m_151558_()) {
            // The build limit is exclusive. E.g. a template 10 tall at y 310 ends at y 319 and
            // passes with a limit of 320.
            return false;
        }

        // This is the same random source that already chose the rotation, so the template's own
        // random steps follow that draw.
        RandomSource rand = featurePlaceContext.m_225041_();

        StructurePlaceSettings placeSettings = new StructurePlaceSettings();

        // The pivot must stay at (width / 2, 0, depth / 2) of the template, because
        // calculateBoundingBox assumes exactly this point. Changing one without the other makes
        // the intersection test look at the wrong area.
        placeSettings.m_74385_(new BlockPos(size.m_123341_() / 2, 0, size.m_123343_() / 2));
        placeSettings.m_74379_(rotation);

        // Apply processors if any
        if (config.processors().isPresent()) {
            // Configured processors are added in their list order.
            config.processors().get().m_74425_().forEach(structureProcessor -> placeSettings.m_74383_(structureProcessor));
        }

        // Flag 2 sends the changes to clients without neighbour updates.
        template.get().m_230328_(curLevel, origin, origin, placeSettings, rand, 2);
        return true;
    }

    /**
     * Randomly selects a rotation from the four possible 90-degree rotations
     */
    private Rotation randomRotation(RandomSource random) {
        // Each quarter turn has a one in four chance; a draw of 3 falls to the default branch.
        return switch (random.m_188503_(4)) {
            case 0 -> Rotation.NONE;
            case 1 -> Rotation.CLOCKWISE_90;
            case 2 -> Rotation.CLOCKWISE_180;
            default -> Rotation.COUNTERCLOCKWISE_90;
        };
    }

    /**
     * Calculate the bounding box for the structure considering rotation about its pivot
     */
    private BoundingBox calculateBoundingBox(BlockPos origin, Vec3i size, Rotation rotation) {
        // For 90/270 degree rotations, swap width and depth
        int width = size.m_123341_();
        int depth = size.m_123343_();
        // The template turns about the pivot set below, so its footprint starts at these offsets.
        int pivotX = width / 2, pivotZ = depth / 2;
        // Offsets come from turning the template's corners about the pivot. E.g. width 5 and depth
        // 3 give pivot (2, 1), and CLOCKWISE_90 maps (x, z) to (3 - z, x - 1), so x spans 1..3 and
        // z spans -1..3. That matches minX 2 + 1 - 3 + 1 = 1 and minZ 1 - 2 = -1.
        int minX = switch (rotation) {
            case CLOCKWISE_90 -> pivotX + pivotZ - depth + 1;
            case CLOCKWISE_180 -> 2 * pivotX - width + 1;
            case COUNTERCLOCKWISE_90 -> pivotX - pivotZ;
            default -> 0;
        };
        int minZ = switch (rotation) {
            case CLOCKWISE_90 -> pivotZ - pivotX;
            case CLOCKWISE_180 -> 2 * pivotZ - depth + 1;
            case COUNTERCLOCKWISE_90 -> pivotX + pivotZ - width + 1;
            default -> 0;
        };
        
        // In the 5 by 3 example, a quarter turn gives a footprint 3 wide and 5 deep.
        if (rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90) {
            int temp = width;
            width = depth;
            depth = temp;
        }
        
        // Maximum corners are inclusive, hence the minus one; rotation does not change the
        // vertical extent.
        return new BoundingBox(
            origin.m_123341_() + minX,
            origin.m_123342_(),
            origin.m_123343_() + minZ,
            origin.m_123341_() + minX + width - 1,
            origin.m_123342_() + size.m_123342_() - 1,
            origin.m_123343_() + minZ + depth - 1
        );
    }

    /**
     * Check if the given bounding box intersects with any existing structures
     */
    private boolean intersectsWithAnyStructure(WorldGenLevel level, BoundingBox featureBox) {
        // Get the chunks that this box overlaps
        int minChunkX = featureBox.m_162395_() >> 4;
        // Shifting right by 4 divides by 16 rounding down, so negative coordinates map correctly.
        // E.g. -1 gives chunk -1, not 0.
        int minChunkZ = featureBox.m_162398_() >> 4;
        int maxChunkX = featureBox.m_162399_() >> 4;
        int maxChunkZ = featureBox.m_162401_() >> 4;

        // Check all chunks that the box overlaps
        for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++) {
            for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++) {
                // Chunks not available at the requested status come back null and are skipped
                // rather than loaded, so structures there are not seen.
                ChunkAccess chunk = level.m_6522_(chunkX, chunkZ, ChunkStatus.f_62315_, false);
                if (chunk == null) continue;

                // Check all structures that reach into this chunk, wherever they started
                for (Structure structure : level.m_9598_().m_175515_(Registries.f_256944_)) {
                    // Each reference is a packed chunk position of a start. A start chunk that
                    // cannot be fetched, or a start that is not valid, is ignored.
                    for (long reference : chunk.m_213649_(structure)) {
                        ChunkPos startPos = new ChunkPos(reference);
                        ChunkAccess startChunk = level.m_6522_(startPos.f_45578_, startPos.f_45579_, ChunkStatus.f_62315_, false);
                        StructureStart structureStart = startChunk == null ? null : startChunk.m_213652_(structure);
                        if (structureStart == null || !structureStart.m_73603_()) continue;

                        // Check if this structure intersects with our box
                        for (StructurePiece piece : structureStart.m_73602_()) {
                            // Only piece boxes are tested, not one box around the whole structure,
                            // so the template may fit in gaps between pieces.
                            if (piece.m_73547_().m_71049_(featureBox)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        // No piece in any reachable chunk overlaps the footprint.
        return false;
    }
}
