// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class AbstractClientPlayer extends Player {
    public ResourceLocation cloak;

    public AbstractClientPlayer(ClientLevel level) {
        super(level);
        // Joins the level's player list when built; in Minecraft, a client player is added to the
        // level separately.
        level.m_6907_().add(this);
    }

    public ResourceLocation m_108561_() { return cloak; }
}
