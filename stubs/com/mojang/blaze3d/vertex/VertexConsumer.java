// Stand-in for Minecraft 1.20.1.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public interface VertexConsumer {
    VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z);

    /**
     * These defaults ignore their values; in Minecraft each of these methods is abstract and the
     * consumer stores the value.
     */
    default VertexConsumer m_6122_(int red, int green, int blue, int alpha) { return this; }

    default VertexConsumer m_7421_(float u, float v) { return this; }

    default VertexConsumer m_86008_(int packedOverlay) { return this; }

    default VertexConsumer m_85969_(int packedLight) { return this; }

    default VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z) { return this; }

    default void m_5752_() {}
}
