/*
 * Mod entry point: the constructor registers every armor piece, a creative tab, two config files,
 * the recipe condition serializer and this object as an event listener. Every 20 ticks a player's
 * full matching set becomes a map of wanted effects; effects this code granted earlier are removed
 * when unwanted or at another level, and missing ones are granted, with absorption held back by a
 * cooldown kept in the player's persistent data. When a full-set wearer is hurt by another living
 * entity, the set's onHit punishes the attacker.
 */
package com.evrivo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(EvriVo.ID)
public class EvriVo {

    public static final String ID = "evrivo";
    /**
     * Minimum gap, in the level's m_46467_ time units, between two grants of absorption.
     */
    private static final long ABSORPTION_COOLDOWN = 600L;

    private static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, ID);
    private static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, ID);
    /**
     * Registered pieces in loop order, sets outer and armor types inner, which the tab's icon
     * index relies on.
     */
    private static final List<RegistryObject<Item>> ALL = new ArrayList<>();

    public EvriVo() {
        for (Mat mat : Mat.values()) {
            for (ArmorItem.Type type : ArmorItem.Type.values()) {
                Item.Properties props = new Item.Properties();
                if (mat == Mat.FIRE || mat == Mat.GOD) props.m_41486_();
                // God armor always shows the enchantment glint.
                ALL.add(ITEMS.register(mat.id() + "_" + type.m_266355_(), () ->
                        mat == Mat.GOD
                                ? new ArmorItem(mat, type, props) {
                                    @Override public boolean m_5812_(ItemStack stack) {
                                        return true;
                                    }
                                }
                                : new ArmorItem(mat, type, props)));
            }
        }

        // Sets before GOD each add one entry per type, so with four types this is 4 × 4 plus the
        // chestplate ordinal.
        int icon = Mat.GOD.ordinal() * 4 + ArmorItem.Type.CHESTPLATE.ordinal();
        TABS.register("main", () -> CreativeModeTab.builder()
                .m_257941_(Component.m_237115_("itemGroup.evrivo"))
                .m_257737_(() -> new ItemStack(ALL.get(icon).get()))
                .m_257501_((params, out) -> ALL.forEach(i -> out.m_246326_(i.get())))
                .m_257652_());

        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // The deferred registers act only once attached to the mod bus, which is why ALL's objects
        // are read lazily inside the tab suppliers.
        ITEMS.register(bus);
        TABS.register(bus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.CRAFTING_SPEC,
                "elemental-armor-config.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.EFFECTS_SPEC,
                "elemental-armor-effects.toml");

        CraftingHelper.register(EnabledCondition.SERIALIZER);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /** The elemental set of an armor piece, or null if it isn't ours. */
    public static Mat setOf(ItemStack stack) {
        // Yields a set only when the material is a Mat, so vanilla or other modded armor gives
        // null.
        return stack.m_41720_() instanceof ArmorItem a
                && a.m_40401_() instanceof Mat m ? m : null;
    }

    /** The full set a player wears, or null for anything mixed or partial. */
    public static Mat fullSet(Player player) {
        Mat set = null;
        for (ItemStack stack : player.m_6168_()) {
            Mat mat = setOf(stack);
            // One empty or foreign slot, or a second set, ends the search; with no slots at all
            // the result stays null.
            if (mat == null || (set != null && set != mat)) return null;
            set = mat;
        }
        return set;
    }

    /** Effects handed out by us: infinite, ambient and without particles. */
    private static boolean ours(MobEffectInstance i) {
        return i.m_267577_() && i.m_19571_() && !i.m_19572_();
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent e) {
        Player player = e.player;
        // Runs at END only, only where f_46443_ is false, and only when f_19797_ is a multiple of
        // 20.
        if (e.phase != TickEvent.Phase.END || player.m_9236_().f_46443_
                || player.f_19797_ % 20 != 0) return;

        Mat set = fullSet(player);
        Map<MobEffect, Integer> wanted = new HashMap<>();
        if (set != null) {
            for (Config.Entry entry : Config.EFFECTS.get(set)) {
                if (entry.enabled().get()) {
                    // Config levels start at 1, so level 5 becomes amplifier 4.
                    wanted.put(entry.effect(), entry.level().get() - 1);
                }
            }
        }

        // Update ours (e.g. a config change) and drop ones no longer on the list.
        for (MobEffectInstance i : List.copyOf(player.m_21220_())) {
            Integer amp = wanted.get(i.m_19544_());
            if (ours(i) && (amp == null || amp != i.m_19564_())) {
                player.m_21195_(i.m_19544_());
            }
        }

        // Drop our absorption once its hearts are used up.
        MobEffectInstance shield = player.m_21124_(MobEffects.f_19617_);
        if (shield != null && ours(shield) && player.m_6103_() <= 0) {
            player.m_21195_(MobEffects.f_19617_);
        }

        // Hand out missing effects; absorption only returns after its cooldown.
        long now = player.m_9236_().m_46467_();
        CompoundTag last = player.getPersistentData().m_128469_(ID);
        wanted.forEach((effect, level) -> {
            if (player.m_21023_(effect)) return;
            String key = String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(effect));
            // Every grant stores its time under the effect's registry key, but only absorption
            // checks it: granted at 1000, it cannot return before 1600.
            if (effect == MobEffects.f_19617_ && last.m_128441_(key)
                    && now - last.m_128454_(key) < ABSORPTION_COOLDOWN) return;
            last.m_128356_(key, now);
            // Duration -1, ambient true and particles false are what ours() later recognises.
            player.m_7292_(new MobEffectInstance(effect, -1, level, true, false, true));
        });
        player.getPersistentData().m_128365_(ID, last);
    }

    @SubscribeEvent
    public void onHurt(LivingHurtEvent e) {
        // Only a living source other than the wearer is punished, and only while on_hit_effects is
        // enabled.
        if (Config.ON_HIT.get() && e.getEntity() instanceof Player player
                && e.getSource().m_7639_() instanceof LivingEntity attacker
                && attacker != player) {
            Mat set = fullSet(player);
            if (set != null) set.onHit(attacker);
        }
    }
}
