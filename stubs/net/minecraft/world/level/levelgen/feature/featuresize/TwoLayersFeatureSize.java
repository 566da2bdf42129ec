// Stand-in for Minecraft 1.20.1: a tree's room in two layers, held plainly.
package net.minecraft.world.level.levelgen.feature.featuresize;

public class TwoLayersFeatureSize extends FeatureSize {
    public TwoLayersFeatureSize(int limit, int lowerSize, int upperSize) {
    }
}
