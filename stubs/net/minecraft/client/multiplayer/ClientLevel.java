// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.multiplayer;

import java.util.*;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public record Particle(ParticleOptions options, double x, double y, double z) {}

    private final List<AbstractClientPlayer> players = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    public ClientLevel() { super(true); }

    public List<AbstractClientPlayer> m_6907_() { return players; }

    /**
     * Stores each particle in particles and drops the three speed arguments, which Minecraft hands
     * to the particle it spawns.
     */
    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(options, x, y, z));
    }
}
