// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.effect;

import net.minecraftforge.registries.ForgeRegistries;

/** An effect for a duration, -1 for ever; SRG-named parts: effect, amplifier, ambient, visible. */
public record MobEffectInstance(MobEffect m_19544_, int duration, int m_19564_, boolean m_19571_,
                                boolean m_19572_, boolean showIcon) {
    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true, true);
    }

    public boolean m_267577_() { return duration == -1; }

    @Override
    public String toString() {
        // Prints the registry id, amplifier and flags, whereas Minecraft's prints the translation
        // key, level and duration.
        return ForgeRegistries.MOB_EFFECTS.getKey(m_19544_) + " amplifier " + m_19564_ + (m_267577_() ? ", infinite" : ", "
                + duration + " ticks") + (m_19571_ ? ", ambient" : "") + (m_19572_ ? ", visible" : ", no particles");
    }
}
