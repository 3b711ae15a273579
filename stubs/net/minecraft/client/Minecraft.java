// Stand-in for Minecraft 1.20.1.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final GameRenderer f_91063_ = new GameRenderer();
    public final Options f_91066_ = new Options();
    public ClientLevel f_91073_;
    public AbstractClientPlayer f_91074_;
    public boolean paused;

    public static Minecraft m_91087_() { return INSTANCE; }

    public boolean m_91104_() { return paused; }

    /** One client tick: the level's time advances between Forge's START and END events. */
    public void tick() {
        // Minecraft's tick also updates input, the world and entities, and copes with having no
        // level; this one only posts the two events and needs f_91073_ set.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        f_91073_.gameTime++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public static class GameRenderer {
        public Camera camera = new Camera(new Vec3(0, 0, 0));

        public Camera m_109153_() { return camera; }
    }

    public record Camera(Vec3 m_90583_) {}

    public static class Options {
        public CameraType cameraType = CameraType.FIRST_PERSON;

        public CameraType m_92176_() { return cameraType; }
    }

    public enum CameraType {
        FIRST_PERSON, THIRD_PERSON_BACK;

        public boolean m_90612_() { return this == FIRST_PERSON; }
    }
}
