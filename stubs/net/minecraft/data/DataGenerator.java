// Stand-in for Minecraft 1.20.1: runs the providers added to it into its output folder.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.output = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return output;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    /**
     * Runs providers one at a time with no hash cache, so every file is written again on each run.
     */
    public void m_123917_() {
        for (DataProvider provider : providers) provider.m_213708_(CachedOutput.f_236016_).join();
    }
}
