// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;
    private int fireTicks;
    public int f_19797_;
    public double f_19854_, f_19855_, f_19856_;
    public float f_19787_, f_19867_;
    public boolean invisible, crouching;

    public Entity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final double m_20185_() { return x; }

    public final double m_20186_() { return y; }

    public final double m_20189_() { return z; }

    public float m_20206_() { return 1.8F; }

    public double m_20238_(Vec3 v) {
        double dx = x - v.x(), dy = y - v.y(), dz = z - v.z();
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Keeps the larger fire time as Minecraft does, but skips the fire-protection reduction that
     * Minecraft applies to living entities.
     */
    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }

    public int m_20094_() { return fireTicks; }

    public boolean m_20145_() { return invisible; }

    public boolean m_6047_() { return crouching; }

    public CompoundTag getPersistentData() { return persistentData; }
}
