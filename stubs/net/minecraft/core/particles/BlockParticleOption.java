// Stand-in for Minecraft 1.20.1.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.Blocks;

public record BlockParticleOption(ParticleTypes.Type type, Blocks.Block block) implements ParticleOptions {
    @Override
    public String id() { return type.id(); }
}
