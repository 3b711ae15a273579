// Stand-in for Minecraft 1.20.1.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent f_11673_ = new SoundEvent(), f_11679_ = new SoundEvent();
}
