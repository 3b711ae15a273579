// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class MobEffects {
    public static final MobEffect f_19596_ = register("speed");
    public static final MobEffect f_19597_ = register("slowness");
    public static final MobEffect f_19600_ = register("strength");
    public static final MobEffect f_19603_ = register("jump_boost");
    public static final MobEffect f_19605_ = register("regeneration");
    public static final MobEffect f_19606_ = register("resistance");
    public static final MobEffect f_19607_ = register("fire_resistance");
    public static final MobEffect f_19608_ = register("water_breathing");
    public static final MobEffect f_19613_ = register("weakness");
    public static final MobEffect f_19616_ = register("health_boost");
    public static final MobEffect f_19617_ = register("absorption");
    public static final MobEffect f_19591_ = register("slow_falling");
    public static final MobEffect f_19592_ = register("conduit_power");
    public static final MobEffect f_19593_ = register("dolphins_grace");

    private static MobEffect register(String name) {
        // Each effect is a blank MobEffect under the minecraft namespace; Minecraft's effects also
        // carry a category and a colour.
        return ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(name), new MobEffect());
    }
}
