// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
    public final Set<PlayerModelPart> hidden = EnumSet.noneOf(PlayerModelPart.class);
    public double f_36102_, f_36103_, f_36104_, f_36105_, f_36106_, f_36075_;
    public float f_36099_, f_36100_;

    public Player(Level level) { super(level); }

    /** One tick of this player, between Forge's START and END events. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        // Between the two events only the tick counter advances; no other player update runs.
        f_19797_++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public boolean m_36170_(PlayerModelPart part) { return !hidden.contains(part); }
}
