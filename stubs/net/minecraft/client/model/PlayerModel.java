// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;

import org.joml.Quaternionf;

public class PlayerModel<T> {
    public final ModelPart f_102808_ = new ModelPart();

    public void m_103411_(PoseStack pose, VertexConsumer consumer, int packedLight, int packedOverlay) {
        // Draws one fixed quad with no color, UV or normal, not the game's cuboids.
        for (float[] c : new float[][]{{-5, 0}, {5, 0}, {5, 16}, {-5, 16}})
            consumer.m_252986_(pose.m_85850_().m_252922_(), c[0] / 16F, c[1] / 16F, 1 / 16F)
                    .m_86008_(packedOverlay).m_85969_(packedLight).m_5752_();
    }

    public static class ModelPart {
        public float x, y, z, xRot, yRot, zRot;

        public void m_104299_(PoseStack pose) {
            pose.m_252880_(x / 16F, y / 16F, z / 16F);
            pose.m_252781_(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        }
    }
}
