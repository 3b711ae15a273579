// Stand-in for Minecraft 1.20.1.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.*;

/** A stack of transforms; m_252922_ is the position matrix, m_252943_ the normal matrix. */
public class PoseStack {
    public record Pose(Matrix4f m_252922_, Matrix3f m_252943_) {}

    private final Deque<Pose> stack = new ArrayDeque<>(List.of(new Pose(new Matrix4f(), new Matrix3f())));

    public void m_85836_() { stack.push(new Pose(new Matrix4f(m_85850_().m_252922_()), new Matrix3f(m_85850_().m_252943_()))); }

    public void m_85849_() { stack.pop(); }

    public Pose m_85850_() { return stack.peek(); }

    public void m_252880_(float x, float y, float z) { m_85850_().m_252922_().translate(x, y, z); }

    public void m_252781_(Quaternionf rotation) {
        m_85850_().m_252922_().rotate(rotation);
        m_85850_().m_252943_().rotate(rotation);
    }
}
