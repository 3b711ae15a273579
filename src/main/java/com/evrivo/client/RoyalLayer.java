/*
 * Adds a render layer to player renderers that draws set overlays using textures named by piece
 * and set. The render method reads the head and chest slots through EvriVo.setOf: a head set draws
 * a crown, plus wings for AIR or GOD, inside a pushed pose that follows the head, and a chest set
 * draws a cape in its own pushed pose. crown and wings build flat textured quads through quad, and
 * the nested Setup attaches one layer to each skin's renderer.
 */
package com.evrivo.client;

import com.evrivo.Config;
import com.evrivo.EvriVo;
import com.evrivo.Mat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

/**
 * Royal overlays for set armor:
 *   head  -> crown, plus wings for the air and god sets
 *   chest -> cape, when the player shows no other cape
 * Wings open/close with a slow flap, the cape reuses the vanilla cape pose.
 */
public class RoyalLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    /**
     * One model pixel; sizes below are written as pixel counts times PX.
     */
    private static final float PX = 1f / 16f;

    public RoyalLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
        super(parent);
    }

    private static ResourceLocation tex(String kind, Mat set) {
        // For example, kind "crown" with set.id() "x" resolves to
        // textures/models/royal/crown_x.png in the EvriVo.ID namespace.
        return new ResourceLocation(EvriVo.ID, "textures/models/royal/" + kind + "_" + set.id() + ".png");
    }

    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, AbstractClientPlayer player,
                       float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        if (player.m_20145_() || !Config.ROYAL.get()) return;

        Mat helmet = EvriVo.setOf(player.m_6844_(EquipmentSlot.HEAD));
        if (helmet != null) {
            // The push before the head transform and the pop after it let the cape below start
            // from the pose without the head's rotation.
            pose.m_85836_();
            this.m_117386_().f_102808_.m_104299_(pose); // follow the head's position and rotation
            crown(pose, buffers.m_6299_(RenderType.m_110458_(tex("crown", helmet))), light);
            if (helmet == Mat.AIR || helmet == Mat.GOD)
                wings(pose, buffers.m_6299_(RenderType.m_110458_(tex("wings", helmet))), light, ageInTicks);
            pose.m_85849_();
        }

        Mat chest = EvriVo.setOf(player.m_6844_(EquipmentSlot.CHEST));
        // The cape draws only with a chest set, a null m_108561_() and the CAPE model part
        // enabled.
        if (chest != null && player.m_108561_() == null && player.m_36170_(PlayerModelPart.CAPE))
            cape(pose, buffers.m_6299_(RenderType.m_110446_(tex("cape", chest))), light, player, partialTick);
    }

    /* ---------- pieces ---------- */

    /** Crown ring: four side plates around the head. */
    private static void crown(PoseStack pose, VertexConsumer vc, int light) {
        float w = PX * 5.3f;      // half-width around the head
        float y1 = PX * -12.5f, y0 = PX * -8f;
        // Each row holds the x,z start and end of one side, and the rows walk the corners (-w,-w),
        // (w,-w), (w,w), (-w,w) and back, closing the ring; each plate runs from y1 to y0, 4.5 px.
        for (float[] s : new float[][]{{-w, -w, w, -w}, {w, -w, w, w}, {w, w, -w, w}, {-w, w, -w, -w}})
            quad(pose, vc, light,
                    new Vector3f(s[0], y1, s[1]), new Vector3f(s[2], y1, s[3]),
                    new Vector3f(s[2], y0, s[3]), new Vector3f(s[0], y0, s[1]));
    }

    /** Gentle flap: each wing is a flat quad angled out to the side. */
    private static void wings(PoseStack pose, VertexConsumer vc, int light, float age) {
        float r = PX * 9f;                           // wing length
        // The angle swings between 0.38 and 0.74 radians as the sine term goes from -1 to 1, one
        // cycle about every 31 ticks of age.
        float flap = 0.56f + 0.18f * Mth.m_14031_(age * 0.2f); // opening angle in radians
        for (int side = -1; side <= 1; side += 2) {
            Vector3f root = new Vector3f(side * 5.4f * PX, PX * -15f, -PX);   // wing root
            // side -1 and 1 mirror x so the wings are symmetric; the direction tilts by -0.3 in y
            // and is then scaled to length r, 9 px, and a 10 px thickness along y gives the quad
            // its height.
            Vector3f span = new Vector3f(side * Mth.m_14089_(flap), -0.3f, Mth.m_14031_(flap)).normalize(r);
            Vector3f thick = new Vector3f(0f, PX * 10f, 0f);
            // one quad from root to tip
            Vector3f tip = new Vector3f(root).add(span);
            quad(pose, vc, light, root, tip, new Vector3f(tip).add(thick), new Vector3f(root).add(thick));
        }
    }

    /** Cape: the vanilla cape pose, then the model's cloak with the set texture. */
    private void cape(PoseStack pose, VertexConsumer vc, int light, AbstractClientPlayer p, float pt) {
        pose.m_85836_();
        pose.m_252880_(0, 0, 0.2f);
        // Each delta is an interpolated trailing position, read from the f_361xx fields, minus the
        // interpolated entity position, both blended by pt.
        double dx = Mth.m_14139_(pt, p.f_36102_, p.f_36105_) - Mth.m_14139_(pt, p.f_19854_, p.m_20185_());
        double dy = Mth.m_14139_(pt, p.f_36103_, p.f_36106_) - Mth.m_14139_(pt, p.f_19855_, p.m_20186_());
        double dz = Mth.m_14139_(pt, p.f_36104_, p.f_36075_) - Mth.m_14139_(pt, p.f_19856_, p.m_20189_());
        float body = Mth.m_14189_(pt, p.f_20884_, p.f_20883_);
        double sin = Mth.m_14031_(body * ((float) Math.PI / 180f));
        double cos = -Mth.m_14089_(body * ((float) Math.PI / 180f));
        // Clamps bound the angles in degrees: backway from the vertical delta × 10 to [-6, 32],
        // swing from the forward component × 100 to [0, 150], sway from the sideways one to [-20,
        // 20]. For a forward component of 0.5, swing is 50 and the X tilt becomes 6 + 25 +
        // backway.
        float backway = Mth.m_14036_((float) dy * 10f, -6f, 32f);
        float swing = Mth.m_14036_((float) (dx * sin + dz * cos) * 100f, 0f, 150f);
        float sway = Mth.m_14036_((float) (dx * cos - dz * sin) * 100f, -20f, 20f);
        float run = Mth.m_14179_(pt, p.f_36099_, p.f_36100_);
        // Adds a periodic bob of up to ±32 × run degrees; m_6047_() adds a fixed 25.
        backway += Mth.m_14031_(Mth.m_14179_(pt, p.f_19867_, p.f_19787_) * 6f) * 32f * run;
        if (p.m_6047_()) backway += 25f;
        // Rotations apply in X, Z, Y order, and the final Y turn of 180 minus half the sway turns
        // the model's cloak to face back.
        pose.m_252781_(Axis.f_252529_.m_252977_(6f + swing / 2f + backway));
        pose.m_252781_(Axis.f_252403_.m_252977_(sway / 2f));
        pose.m_252781_(Axis.f_252436_.m_252977_(180f - sway / 2f));
        this.m_117386_().m_103411_(pose, vc, light, OverlayTexture.f_118083_);
        pose.m_85849_();
    }

    /** One shaded quad with explicit UVs (0,0)-(1,1). */
    private static void quad(PoseStack pose, VertexConsumer vc, int light, Vector3f a, Vector3f b, Vector3f c, Vector3f d) {
        var m = pose.m_85850_().m_252922_();
        var n = pose.m_85850_().m_252943_();
        // The normal is (b - a) × (d - a), normalized, so the order in which vertices are passed
        // sets the side the face points to.
        Vector3f nrm = new Vector3f(b).sub(a).cross(new Vector3f(d).sub(a)).normalize();
        float[][] uv = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};
        Vector3f[] v = {a, b, c, d};
        // a, b, c, d take texture corners (0,0), (1,0), (1,1), (0,1) in order; each vertex is
        // opaque white, has no overlay, uses the layer's light and takes its normal through n.
        for (int i = 0; i < 4; i++)
            vc.m_252986_(m, v[i].x, v[i].y, v[i].z).m_6122_(255, 255, 255, 255).m_7421_(uv[i][0], uv[i][1])
                    .m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(n, nrm.x, nrm.y, nrm.z).m_5752_();
    }

    @Mod.EventBusSubscriber(modid = EvriVo.ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class Setup {
        private Setup() {}

        @SubscribeEvent
        public static void addLayers(EntityRenderersEvent.AddLayers e) {
            // Runs on the MOD bus while renderers are built; each skin's renderer gets its own
            // RoyalLayer, and null renderers are skipped.
            for (String skin : e.getSkins()) {
                PlayerRenderer renderer = e.getSkin(skin);
                if (renderer != null)
                    renderer.m_115326_(new RoyalLayer(renderer));
            }
        }
    }
}
