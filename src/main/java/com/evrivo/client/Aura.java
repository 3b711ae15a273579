/*
 * Emits ambient particles each client tick around nearby players whose EvriVo.fullSet is non-null,
 * with one pattern per set. onClientTick filters players and picks a column height, spawn switches
 * on the set to choose particle types and occasional random extras, and helix places one particle
 * per call on a turning, climbing strand. All motion comes from the level's game time passed in as
 * t, so strands advance each tick without any stored state.
 */
package com.evrivo.client;

import com.evrivo.Config;
import com.evrivo.EvriVo;
import com.evrivo.Mat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

/**
 * Ambient particle auras around players wearing full sets.
 */
@Mod.EventBusSubscriber(modid = EvriVo.ID, value = Dist.CLIENT)
public final class Aura {

    /**
     * Dust options pair an RGB colour in 0..1 with a scale: WHITE draws the air strands, BLUE and
     * AQUA the two water strands, GOLD the god sigils.
     */
    private static final DustParticleOptions WHITE = new DustParticleOptions(new Vector3f(1f, 1f, 1f), 0.9f);
    private static final DustParticleOptions BLUE = new DustParticleOptions(new Vector3f(0.25f, 0.55f, 1f), 0.9f);
    private static final DustParticleOptions AQUA = new DustParticleOptions(new Vector3f(0.45f, 0.9f, 1f), 0.8f);
    private static final DustParticleOptions GOLD = new DustParticleOptions(new Vector3f(1f, 0.82f, 0.3f), 0.7f);
    /**
     * Indexed by the GOD halo loop, so this order fixes which colour sits at each quarter turn,
     * with index 0 at angle t * 0.2.
     */
    private static final DustParticleOptions[] ELEMENTS = {
            new DustParticleOptions(new Vector3f(1f, 0.45f, 0.15f), 1f),   // fire
            new DustParticleOptions(new Vector3f(0.92f, 0.97f, 1f), 1f),   // air
            new DustParticleOptions(new Vector3f(0.3f, 0.6f, 1f), 1f),     // water
            new DustParticleOptions(new Vector3f(0.45f, 0.85f, 0.35f), 1f) // earth
    };
    private static final BlockParticleOption DIRT =
            new BlockParticleOption(ParticleTypes.f_123814_, Blocks.f_50546_.m_49966_());

    private Aura() {}

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent e) {
        Minecraft mc = Minecraft.m_91087_();
        // Runs once per tick, at END phase only, and returns early with no level, when
        // mc.m_91104_() is true, or when the PARTICLES option is off.
        if (e.phase != TickEvent.Phase.END || mc.f_91073_ == null || mc.m_91104_() || !Config.PARTICLES.get()) return;
        Vec3 cam = mc.f_91063_.m_109153_().m_90583_();
        for (Player p : mc.f_91073_.m_6907_()) {
            // 2304 is 48 × 48, the square of the radius named inline; players for which
            // p.m_20145_() holds are skipped as well.
            if (p.m_20145_() || p.m_20238_(cam) > 2304.0D) continue; // 48 blocks radius
            Mat set = EvriVo.fullSet(p);
            if (set == null) continue;
            // The 1.1 height replaces 2.0 only when p is mc.f_91074_ and the option check passes;
            // helix strands and some random extras scale their rise by it.
            boolean self = p == mc.f_91074_ && mc.f_91066_.m_92176_().m_90612_();
            spawn(set, p, mc.f_91073_, mc.f_91073_.m_46467_(), self ? 1.1 : 2.0);
        }
    }

    private static void spawn(Mat set, Player p, ClientLevel lvl, long t, double height) {
        double x = p.m_20185_(), y = p.m_20186_(), z = p.m_20189_();
        RandomSource r = lvl.f_46441_;
        // A set value with no case here emits nothing, and null never arrives because the caller
        // skips it.
        switch (set) {
            case FIRE -> {
                // Each set draws two strands with phases 0 and π, so they sit on opposite sides
                // and half a climb cycle apart.
                helix(lvl, ParticleTypes.f_123744_, x, y, z, t, 0, 0.30, 0.04, 0.55, height);
                helix(lvl, ParticleTypes.f_123744_, x, y, z, t, Math.PI, 0.30, 0.04, 0.55, height);
                if (r.m_188503_(12) == 0)
                    lvl.m_7106_(ParticleTypes.f_123756_, x + r.m_188583_() * 0.3, y + 0.1, z + r.m_188583_() * 0.3, 0, 0, 0);
            }
            case AIR -> {
                helix(lvl, WHITE, x, y, z, t, 0, 0.50, 0.06, 0.70, height);
                helix(lvl, WHITE, x, y, z, t, Math.PI, 0.50, 0.06, 0.70, height);
                if (r.m_188503_(8) == 0)
                    lvl.m_7106_(ParticleTypes.f_123796_, x + r.m_188583_() * 0.3, y + 0.05, z + r.m_188583_() * 0.3, 0, 0.02, 0);
            }
            case WATER -> {
                helix(lvl, BLUE, x, y, z, t, 0, 0.25, 0.035, 0.62, height);
                helix(lvl, AQUA, x, y, z, t, Math.PI, 0.25, 0.035, 0.62, height);
                if (r.m_188503_(10) == 0)
                    lvl.m_7106_(ParticleTypes.f_123803_, x + r.m_188583_() * 0.3, y + 0.8 + r.m_188500_() * 0.6, z + r.m_188583_() * 0.3, 0, 0, 0);
                if (r.m_188503_(5) == 0)
                    lvl.m_7106_(ParticleTypes.f_123769_, x + r.m_188583_() * 0.35, y + 0.05, z + r.m_188583_() * 0.35, 0, 0, 0);
            }
            case EARTH -> {
                helix(lvl, DIRT, x, y, z, t, 0, 0.22, 0.03, 0.60, height);
                helix(lvl, DIRT, x, y, z, t, Math.PI, 0.22, 0.03, 0.60, height);
                if (r.m_188503_(6) == 0)
                    lvl.m_7106_(ParticleTypes.f_123749_, x + r.m_188583_() * 0.45, y + r.m_188500_() * height, z + r.m_188583_() * 0.45, 0, 0, 0);
            }
            case GOD -> {
                for (int s = 0; s < ELEMENTS.length; s++) { // four-element halo
                    // Four halo points sit a quarter turn apart at radius 0.85, circling 0.2
                    // radians per tick and bobbing 0.15 around y + 1.0 with a per-index offset.
                    double th = t * 0.2 + s * Math.PI / 2;
                    lvl.m_7106_(ELEMENTS[s], x + Math.cos(th) * 0.85, y + 1.0 + 0.15 * Math.sin(t * 0.15 + s),
                            z + Math.sin(th) * 0.85, 0, 0, 0);
                }
                for (int s = 0; s < 3; s++) { // inner gold sigils
                    // Three gold points a third of a turn apart circle at half the halo's rate,
                    // radius 0.32, placed 0.4 above p.m_20206_() measured from the feet.
                    double th = t * 0.1 + s * Math.PI * 2 / 3;
                    lvl.m_7106_(GOLD, x + Math.cos(th) * 0.32, y + p.m_20206_() + 0.4, z + Math.sin(th) * 0.32, 0, 0, 0);
                }
                if (r.m_188503_(10) == 0)
                    lvl.m_7106_(ParticleTypes.f_123810_, x + r.m_188583_() * 0.4, y + r.m_188500_() * height, z + r.m_188583_() * 0.4, 0, 0.02, 0);
                if (r.m_188503_(4) == 0)
                    lvl.m_7106_(ParticleTypes.f_123809_, x, y + 1.2, z, r.m_188583_(), r.m_188500_() - 0.2, r.m_188583_());
            }
        }
    }

    private static void helix(ClientLevel lvl, ParticleOptions type,
                              double x, double y, double z, long t, double phase, double speed, double climb, double radius, double height) {
        // The angle advances by speed radians per tick, and hy is the fractional part of t * climb
        // + phase / 2π, times height. With climb 0.04, t = 110 and phase 0: 4.4 % 1 = 0.4, so hy =
        // 0.4 × height; phase π adds 0.5, putting the second strand half a cycle higher. At climb
        // 0.04 a strand reaches the top every 25 ticks and restarts at the feet.
        double th = t * speed + phase;
        double hy = ((t * climb + phase / (Math.PI * 2)) % 1.0) * height;
        lvl.m_7106_(type, x + Math.cos(th) * radius, y + hy, z + Math.sin(th) * radius, 0, 0.01, 0);
    }
}
