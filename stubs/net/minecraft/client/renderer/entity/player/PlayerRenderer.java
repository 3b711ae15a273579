// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

import org.joml.Matrix4f;

public class PlayerRenderer implements RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private final PlayerModel<AbstractClientPlayer> model = new PlayerModel<>();
    public final List<RenderLayer<AbstractClientPlayer, ?>> layers = new ArrayList<>();

    @Override
    public PlayerModel<AbstractClientPlayer> getModel() { return model; }

    public final boolean m_115326_(RenderLayer<AbstractClientPlayer, ?> layer) {
        return layers.add(layer);
    }

    /** Draws the player's layers, counting the vertices of each render type. */
    public Map<RenderType, Integer> render(AbstractClientPlayer player) {
        Map<RenderType, Integer> vertices = new LinkedHashMap<>();
        MultiBufferSource buffers = type -> new VertexConsumer() {
            @Override
            public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
                vertices.merge(type, 1, Integer::sum);
                return this;
            }
        };
        // Each layer gets a fresh pose stack, light 0xF000F0, partial tick 0 and zero limb and
        // head angles, where Minecraft passes the frame's own values.
        for (var layer : layers) layer.m_6494_(new PoseStack(), buffers, 0xF000F0, player, 0, 0, 0, player.f_19797_, 0, 0);
        return vertices;
    }
}
