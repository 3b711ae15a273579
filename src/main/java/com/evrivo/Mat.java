/*
 * Defines the five armor sets as an armor-material enum, each carrying durability, defense,
 * toughness, knockback value, repair item and default effects. Config turns defaultEffects() into
 * per-set config entries, while EvriVo builds items from each constant and calls onHit when a
 * wearer is struck. GOD has no effects of its own and instead collects everyone else's.
 */
package com.evrivo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/** The five armor sets - armor material, title and set-bonus effects. */
public enum Mat implements ArmorMaterial {
    FIRE("Fire", 40, new int[]{3, 8, 6, 3}, 2.0F, 0.0F, Items.f_42593_,
            new Fx("fire_resistance", MobEffects.f_19607_, 1)),
    AIR("Air", 35, new int[]{3, 7, 5, 3}, 2.0F, 0.0F, Items.f_42714_,
            new Fx("jump", MobEffects.f_19603_, 5),
            new Fx("movement_speed", MobEffects.f_19596_, 3),
            new Fx("slow_falling", MobEffects.f_19591_, 1)),
    WATER("Water", 38, new int[]{3, 8, 6, 3}, 2.0F, 0.0F, Items.f_42355_,
            new Fx("conduit_power", MobEffects.f_19592_, 1),
            new Fx("dolphins_grace", MobEffects.f_19593_, 1),
            new Fx("water_breathing", MobEffects.f_19608_, 1)),
    EARTH("Earth", 45, new int[]{4, 9, 7, 4}, 3.0F, 0.1F, Items.f_42419_,
            new Fx("absorption", MobEffects.f_19617_, 5),
            new Fx("damage_resistance", MobEffects.f_19606_, 2),
            new Fx("damage_boost", MobEffects.f_19600_, 2)),
    GOD("God", 60, new int[]{5, 10, 8, 5}, 4.0F, 0.2F, Items.f_42418_);

    /**
     * A default effect: its config key, the effect and a level where 1 means amplifier 0.
     */
    public record Fx(String key, MobEffect effect, int level) {}

    /**
     * Per-slot base values indexed by the armor type's ordinal and multiplied by durabilityMul.
     */
    private static final int[] BASE_DURABILITY = {11, 16, 15, 13};

    public final String title;
    private final int durabilityMul;
    private final int[] defense;
    private final float toughness;
    private final float knockback;
    private final Item repair;
    private final List<Fx> fx;

    Mat(String title, int durabilityMul, int[] defense, float toughness,
            float knockback, Item repair, Fx... fx) {
        this.title = title;
        this.durabilityMul = durabilityMul;
        this.defense = defense;
        this.toughness = toughness;
        this.knockback = knockback;
        this.repair = repair;
        this.fx = List.of(fx);
    }

    /** The set-bonus effects this set grants by default (config can override). */
    public List<Fx> defaultEffects() {
        // Other sets return their immutable list; GOD builds a new list on each call, 1 + 3 + 3 +
        // 3 entries in declaration order plus two, twelve in all.
        if (this != GOD) return fx;
        // The God set bundles every other set's bonuses plus health boost and
        // regeneration.
        List<Fx> all = new ArrayList<>();
        for (Mat m : values()) {
            if (m != GOD) all.addAll(m.fx);
        }
        all.add(new Fx("health_boost", MobEffects.f_19616_, 3));
        all.add(new Fx("regeneration", MobEffects.f_19605_, 2));
        return all;
    }

    /** Elemental punishment of someone hitting this set's wearer. */
    public void onHit(LivingEntity attacker) {
        // The checks are not exclusive, so GOD applies all three punishments; both timed effects
        // last 100, the second at amplifier 1.
        if (this == FIRE || this == GOD) attacker.m_20254_(5);
        if (this == WATER || this == GOD) {
            attacker.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100));
        }
        if (this == EARTH || this == GOD) {
            attacker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 1));
        }
    }

    public String id() {
        // Lower-case constant name, e.g. EARTH gives earth, used in item names, config keys and
        // recipe JSON.
        return name().toLowerCase(Locale.ROOT);
    }

    @Override
    public int m_266425_(ArmorItem.Type slot) {
        // E.g. FIRE at ordinal 1: 16 × 40 = 640.
        return BASE_DURABILITY[slot.ordinal()] * durabilityMul;
    }

    @Override
    public int m_7366_(ArmorItem.Type slot) {
        // Same ordinal indexing as durability, so GOD at ordinal 1 gives 10.
        return defense[slot.ordinal()];
    }

    @Override
    public int m_6646_() {
        // The same 25 for every set.
        return 25;
    }

    @Override
    public SoundEvent m_7344_() {
        // GOD has its own sound; the other four share one.
        return this == GOD ? SoundEvents.f_11679_ : SoundEvents.f_11673_;
    }

    @Override
    public Ingredient m_6230_() {
        return Ingredient.m_43929_(repair);
    }

    @Override
    public String m_6082_() {
        // E.g. "evrivo:fire".
        return EvriVo.ID + ":" + id();
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return knockback;
    }
}
