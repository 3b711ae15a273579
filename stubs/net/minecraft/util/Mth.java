// Stand-in for Minecraft 1.20.1.
package net.minecraft.util;

public final class Mth {
    /**
     * Sine and cosine are exact here; Minecraft reads both from a precomputed table.
     */
    public static float m_14031_(float value) { return (float) Math.sin(value); }

    public static float m_14089_(float value) { return (float) Math.cos(value); }

    public static float m_14036_(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }

    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }

    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    /** Lerps between two angles in degrees the shorter way round. */
    public static float m_14189_(float delta, float start, float end) {
        float diff = (end - start) % 360F;
        if (diff >= 180F) diff -= 360F;
        if (diff < -180F) diff += 360F;
        return start + delta * diff;
    }
}
