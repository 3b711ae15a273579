/*
 * Builds two Forge config specs in a static initializer, one for crafting and one for effects, and
 * fills per-set maps of value handles that other classes read at runtime. The crafting spec holds
 * one enable flag per set plus the base-armor choice that EnabledCondition compares against. The
 * effects spec holds an enable flag and a level for every entry of each set's
 * Mat.defaultEffects(), then three extra flags.
 */
package com.evrivo;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.common.ForgeConfigSpec;

/** Mod config: crafting toggles, each set's default potion effects and extras. */
public final class Config {

    /**
     * One configurable effect of a set: which effect, whether it is granted and its level, where
     * level 1 stands for amplifier 0.
     */
    public record Entry(MobEffect effect, ForgeConfigSpec.BooleanValue enabled,
                        ForgeConfigSpec.IntValue level) {}

    public static final ForgeConfigSpec CRAFTING_SPEC;
    /**
     * Initialized before the static block because it is declared above it; the block puts one
     * entry per set, so get(set) is never null for an enum constant.
     */
    public static final Map<Mat, ForgeConfigSpec.BooleanValue> CRAFTING =
            new EnumMap<>(Mat.class);
    public static final ForgeConfigSpec.IntValue BASE_ARMOR;

    public static final ForgeConfigSpec EFFECTS_SPEC;
    public static final Map<Mat, List<Entry>> EFFECTS = new EnumMap<>(Mat.class);
    public static final ForgeConfigSpec.BooleanValue ON_HIT;
    public static final ForgeConfigSpec.BooleanValue PARTICLES;
    public static final ForgeConfigSpec.BooleanValue ROYAL;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        for (Mat m : Mat.values()) {
            // Each set gets its own section, e.g. fire_armor holding fireCrafting.
            b.comment(m.title + " Armor").push(m.id() + "_armor");
            CRAFTING.put(m, b.comment("Enable " + m.title + " Armor crafting "
                    + "[true / false]").define(m.id() + "Crafting", true));
            b.pop();
        }
        b.comment("Type of armor for recipe").push("armor_for_recipe");
        BASE_ARMOR = b.comment("Armor piece in the middle of the elemental "
                + "recipes: 0 for diamond, 1 for netherite [0-1, default: 0]")
                .defineInRange("typeArmor", 0, 0, 1);
        b.pop();
        CRAFTING_SPEC = b.build();

        b = new ForgeConfigSpec.Builder();
        for (Mat m : Mat.values()) {
            b.comment(m.title + " Armor Effects (full set)")
                    .push(m.id() + "_armor_effects");
            List<Entry> list = new ArrayList<>();
            for (Mat.Fx fx : m.defaultEffects()) {
                // Underscores become spaces only in the comment text while the keys keep the raw
                // key, e.g. fire_resistance gives fire_resistance_effect and
                // level_fire_resistance_effect, with levels limited to 1 through 10.
                String name = fx.key().replace('_', ' ');
                list.add(new Entry(fx.effect(),
                        b.comment("Enable " + name + " effect [true / false]")
                                .define(fx.key() + "_effect", true),
                        b.comment("Level of " + name + " effect (1 = I)")
                                .defineInRange("level_" + fx.key() + "_effect",
                                        fx.level(), 1, 10)));
            }
            EFFECTS.put(m, list);
            b.pop();
        }
        b.comment("Extras").push("extras");
        ON_HIT = b.comment("Punish attackers of a full-set wearer (fire, "
                + "weakness, slowness) [true / false]").define("on_hit_effects", true);
        PARTICLES = b.comment("Show the elemental aura particles around "
                + "full-set wearers [true / false]").define("particles", true);
        ROYAL = b.comment("Show the crown, wings and royal cape "
                + "[true / false]").define("royal_look", true);
        b.pop();
        EFFECTS_SPEC = b.build();
    }

    private Config() {}
}
