// Stand-in for Minecraft 1.20.1.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public record Type(String id) implements ParticleOptions {}

    public static final Type f_123744_ = new Type("minecraft:flame");
    public static final Type f_123749_ = new Type("minecraft:composter");
    public static final Type f_123756_ = new Type("minecraft:lava");
    public static final Type f_123769_ = new Type("minecraft:splash");
    public static final Type f_123796_ = new Type("minecraft:cloud");
    public static final Type f_123803_ = new Type("minecraft:dripping_water");
    public static final Type f_123809_ = new Type("minecraft:enchant");
    public static final Type f_123810_ = new Type("minecraft:end_rod");
    /**
     * Passable as particle options here; in the game this type needs block data.
     */
    public static final Type f_123814_ = new Type("minecraft:falling_dust");
}
