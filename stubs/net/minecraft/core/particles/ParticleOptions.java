// Stand-in for Minecraft 1.20.1.
package net.minecraft.core.particles;

/** What a particle looks like; id() is its type's id. */
public interface ParticleOptions {
    String id();
}
