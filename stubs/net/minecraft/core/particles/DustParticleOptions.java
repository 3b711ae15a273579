// Stand-in for Minecraft 1.20.1.
package net.minecraft.core.particles;

import org.joml.Vector3f;

/**
 * Scale is kept unclamped here; the game clamps it to 0.01–4.
 */
public record DustParticleOptions(Vector3f color, float scale) implements ParticleOptions {
    @Override
    public String id() { return "minecraft:dust"; }
}
