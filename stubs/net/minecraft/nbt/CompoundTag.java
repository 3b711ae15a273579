// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    /**
     * Only a stored Long reads back; the game reads any numeric tag.
     */
    public long m_128454_(String key) { return tags.get(key) instanceof Long value ? value : 0L; }

    public void m_128356_(String key, long value) { tags.put(key, value); }

    public CompoundTag m_128365_(String key, CompoundTag value) {
        return tags.put(key, value) instanceof CompoundTag old ? old : null;
    }
}
