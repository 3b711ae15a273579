// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.effect.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> armor = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float absorption;
    public float f_20883_, f_20884_;

    public LivingEntity(Level level) { super(level); }

    public Iterable<ItemStack> m_6168_() { return List.of(EquipmentSlot.values()).stream().map(this::m_6844_).toList(); }

    public ItemStack m_6844_(EquipmentSlot slot) { return armor.getOrDefault(slot, ItemStack.EMPTY); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { armor.put(slot, stack); }

    /** Replaces the effect's instance; absorption fills hearts, which its removal takes back. */
    public final boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.m_19544_(), effect);
        // Sets absorption to 4 per level, where Minecraft adds that to the current amount; any
        // earlier instance is replaced unconditionally.
        if (effect.m_19544_() == MobEffects.f_19617_) absorption = 4 * (effect.m_19564_() + 1);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance old = effects.remove(effect);
        if (old != null && effect == MobEffects.f_19617_) absorption = Math.max(0, absorption - 4 * (old.m_19564_() + 1));
        return old != null;
    }

    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }

    public float m_6103_() { return absorption; }

    /**
     * Keeps negative amounts, which Minecraft clamps to zero.
     */
    public void m_7911_(float amount) { absorption = amount; }
}
