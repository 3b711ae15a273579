// Stand-in for Forge 47.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.*;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public final class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public final Set<Path> configs = new LinkedHashSet<>();

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        Path path = Path.of("config", fileName);
        // Loads immediately and ignores the type; Forge defers loading.
        spec.load(path);
        configs.add(path);
    }
}
