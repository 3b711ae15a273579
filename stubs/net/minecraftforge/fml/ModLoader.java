// Stand-in for Forge 47.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/** Plays FML's part: loads the mod whose classes sit beside META-INF/mods.toml, once. */
public final class ModLoader {
    /** The classes root that holds META-INF/mods.toml. */
    public static Path root;
    public static final Map<String, PlayerRenderer> skins = new LinkedHashMap<>();

    public static synchronized void load() throws Exception {
        if (root != null) return;
        root = Path.of(ModLoader.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        var modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader());
                var subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // Registers subscribers whatever Dist they list and ignores their modid.
                if (subscriber != null)
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
            }
        }
        // One RegisterEvent covers everything, where Forge posts one per registry.
        modBus.post(new RegisterEvent());
        skins.put("default", new PlayerRenderer());
        skins.put("slim", new PlayerRenderer());
        modBus.post(new EntityRenderersEvent.AddLayers(skins));
    }
}
