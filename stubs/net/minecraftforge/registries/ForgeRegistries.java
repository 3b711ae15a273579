// Stand-in for Forge 47.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    public static final Registry<Item> ITEMS = new Registry<>();
    public static final Registry<MobEffect> MOB_EFFECTS = new Registry<>();

    public static final class Registry<V> {
        public final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
        private final Map<V, ResourceLocation> keys = new HashMap<>();

        public <T extends V> T register(ResourceLocation id, T value) {
            entries.put(id, value);
            keys.put(value, id);
            return value;
        }

        public ResourceLocation getKey(V value) { return keys.get(value); }

        public V getValue(ResourceLocation id) { return entries.get(id); }
    }
}
