/*
 * Tests the mod under JUnit 5: item and creative-tab registration, the two TOML config files,
 * recipes that follow the config, full-set effects, punishment of attackers, client aura
 * particles, the royal render layer and the asset files. The mod is loaded once for the whole
 * class, so the registries, the config values and the Minecraft singleton are shared by every
 * test. The helpers build the world state: wear equips set pieces, tick advances a player together
 * with its level's clock, player combines the two, hit posts a hurt event and returns the
 * attacker, and with changes a config value only while a check runs.
 */
package com.evrivo;

import static org.junit.jupiter.api.Assertions.*;

import com.evrivo.client.RoyalLayer;
import com.google.gson.*;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.*;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.*;

class EvriVoTest {
    @BeforeAll
    static void load() throws Exception {
        // Runs once before all tests. Because this loaded state is shared, any test that changes a
        // setting must put it back, as with and the config test's finally block do.
        ModLoader.load();
    }

    /** Puts on these sets' pieces, helmet first, repeating the sets to fill the slots. */
    static <E extends LivingEntity> E wear(E entity, String... sets) {
        // The slot ordinal picks both the piece name and, modulo the number of sets, the set: sets
        // air and water give an air helmet, a water chestplate, air leggings and water boots. A
        // null set name becomes the text null, as in evrivo:null_chestplate, so that slot gets no
        // piece of the other set.
        for (EquipmentSlot slot : EquipmentSlot.values())
            entity.m_8061_(slot, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(EvriVo.ID,
                    sets[slot.ordinal() % sets.length] + "_" + List.of("helmet", "chestplate", "leggings", "boots").get(slot.ordinal())))));
        return entity;
    }

    static <P extends Player> P tick(P player, int ticks) {
        // The clock advances after each player tick, so the first tick runs at the level's
        // starting time and the last at start plus ticks minus one.
        for (int i = 0; i < ticks; i++, player.m_9236_().gameTime++) player.tick();
        return player;
    }

    static Player player(String... sets) {
        // Each call gets a fresh level and player, then 20 ticks, after which the effect tests
        // expect a full set's bonus to be in place.
        return tick(wear(new Player(new Level(false)), sets), 20);
    }

    static LivingEntity hit(Player player) {
        LivingEntity attacker = new LivingEntity(player.m_9236_());
        // The attacker is the damage source's entity, so the event handlers can reach it; the
        // caller reads its fire ticks and effects afterwards.
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(player, new DamageSource(attacker)));
        return attacker;
    }

    static <T> void with(ForgeConfigSpec.ConfigValue<T> value, T setting, Runnable check) {
        T old = value.get();
        value.set(setting);
        // Restoring in finally stops a failing check from leaving the setting changed for later
        // tests, which share the loaded config.
        try {
            check.run();
        } finally {
            value.set(old);
        }
    }

    @Test
    void registersTwentyPiecesInTheirTab() {
        var tab = Registries.f_279569_.getValue(new ResourceLocation("evrivo:main"));
        assertEquals("itemGroup.evrivo", tab.title.key());
        // Pieces are listed four per set in Mat order, so index 17 is the second entry of the
        // block for Mat ordinal 4 (17 / 4 = 4).
        assertEquals(tab.items().get(17), tab.icon.get());
        for (Mat mat : Mat.values()) {
            // A player with no level is enough because only equipment is read; its pieces must
            // equal, in order, the tab's four entries for that set.
            List<ItemStack> pieces = (List<ItemStack>) wear(new Player(null), mat.id()).m_6168_();
            assertEquals(pieces, tab.items().subList(mat.ordinal() * 4, mat.ordinal() * 4 + 4));
            for (ItemStack piece : pieces) {
                // Only FIRE and GOD pieces are fire resistant, and only GOD pieces return true
                // from m_5812_.
                assertEquals(mat == Mat.FIRE || mat == Mat.GOD, piece.m_41720_().fireResistant);
                assertEquals(mat == Mat.GOD, piece.m_41720_().m_5812_(piece));
            }
        }
    }

    @Test
    void configFilesAreWrittenReadAndCorrected() throws Exception {
        Path crafting = Path.of("config/elemental-armor-config.toml"), effects = Path.of("config/elemental-armor-effects.toml");
        String craftingText = Files.readString(crafting), effectsText = Files.readString(effects);
        // The pattern uses (?s) so that dots cross lines, and it requires the four sections with
        // their loaded values in this order across the two files.
        assertTrue((craftingText + effectsText).matches("(?s).*\\[fire_armor].*fireCrafting = true.*\\[armor_for_recipe]"
                + ".*typeArmor = 0.*\\[god_armor_effects].*level_regeneration_effect = 2.*\\[extras].*royal_look = true.*"));
        try {
            Files.writeString(crafting, craftingText.replace("typeArmor = 0", "typeArmor = 1"));
            // The crafting file gets a valid change and the effects file a regeneration level of
            // 0; the replace on regeneration_effect = 2 also matches inside
            // level_regeneration_effect = 2.
            Files.writeString(effects, effectsText.replace("regeneration_effect = 2", "regeneration_effect = 0"));
            Config.CRAFTING_SPEC.load(crafting);
            Config.EFFECTS_SPEC.load(effects);
            assertEquals(1, Config.BASE_ARMOR.get());
            // The valid change is taken, while the 0 is corrected: loading writes the effects file
            // back to exactly its original text.
            assertEquals(effectsText, Files.readString(effects));
        } finally {
            // Only the crafting file is restored here, because loading is expected to have
            // rewritten the effects file; reloading returns BASE_ARMOR to the 0 that other tests
            // assume.
            Files.writeString(crafting, craftingText);
            Config.CRAFTING_SPEC.load(crafting);
        }
    }

    static String recipes() {
        // A new RecipeManager on each call rebuilds the recipes from ModLoader.root, so the result
        // reflects the config values at that moment.
        return new RecipeManager(ModLoader.root).recipes.keySet().toString();
    }

    @Test
    void recipesFollowTheConfig() {
        String diamond = recipes();
        // At the loaded setting the recipes use diamond: the list holds fire_helmet_diamond and
        // god_boots but no netherite entry.
        assertTrue(diamond.contains("fire_helmet_diamond") && diamond.contains("god_boots") && !diamond.contains("netherite"));
        with(Config.BASE_ARMOR, 1, () -> {
            // Setting 1 swaps each diamond recipe for a netherite one in the same position, so
            // fire_helmet_diamond becomes fire_helmet_netherite, and ids without diamond stay as
            // they are.
            assertEquals(diamond.replace("diamond", "netherite"), recipes());
            // Turning off FIRE crafting drops every recipe whose id contains fire.
            with(Config.CRAFTING.get(Mat.FIRE), false, () -> assertFalse(recipes().contains("fire")));
        });
        // Each condition must come back equal after a write and a read through the serializer, the
        // negative number included.
        for (EnabledCondition condition : List.of(new EnabledCondition(Mat.AIR, 1), new EnabledCondition(Mat.GOD, -1))) {
            JsonObject json = new JsonObject();
            EnabledCondition.SERIALIZER.write(json, condition);
            assertEquals(condition, EnabledCondition.SERIALIZER.read(json));
        }
        JsonObject lava = JsonParser.parseString("{\"set\":\"lava\"}").getAsJsonObject();
        // A set name that matches no Mat is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> EnabledCondition.SERIALIZER.read(lava));
    }

    @Test
    void fullSetGrantsItsEffects() {
        // The fire set gives exactly one effect: fire resistance at amplifier 0, duration -1
        // (infinite), ambient and without particles.
        assertEquals("[minecraft:fire_resistance amplifier 0, infinite, ambient, no particles]", player("fire").m_21220_().toString());
        Player god = player("god");
        // Each GOD default effect must be present with amplifier level minus one, so a level of 2
        // becomes amplifier 1, with infinite duration, ambient, without particles and with an
        // icon.
        for (Mat.Fx fx : Mat.GOD.defaultEffects())
            assertEquals(new MobEffectInstance(fx.effect(), -1, fx.level() - 1, true, false, true), god.m_21124_(fx.effect()));
    }

    @Test
    void setBonusRules() {
        MobEffectInstance weakness = new MobEffectInstance(MobEffects.f_19613_, 200), speed = new MobEffectInstance(MobEffects.f_19596_, 9);
        Player player = player("air");
        player.m_7292_(weakness);
        // Breaking the set (air helmet and leggings, water chestplate and boots) removes the air
        // bonus but keeps the weakness that was added from outside.
        assertEquals(List.of(weakness), List.copyOf(tick(wear(player, "air", "water"), 20).m_21220_()));
        player.m_7292_(speed);
        // Once the set is whole again, the player still holds that very speed instance.
        assertSame(speed, tick(wear(player, "air"), 20).m_21124_(MobEffects.f_19596_));
        with(Config.EFFECTS.get(Mat.AIR).get(0).level(), 2, () -> {
            // A changed level shows only at the next refresh: 19 ticks on, jump boost still has
            // amplifier 4; one tick more and it has 1, the new level 2 minus one.
            assertEquals(4, tick(player, 19).m_21124_(MobEffects.f_19603_).m_19564_());
            assertEquals(1, tick(player, 1).m_21124_(MobEffects.f_19603_).m_19564_());
        });
        Player early = wear(new Player(new Level(false)), "fire");
        // Setting f_19797_ to 20 does not make a START-phase tick event grant anything.
        early.f_19797_ = 20;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, early));
        // No effects come from that event, from 19 further ticks, from a fire set with two slots
        // emptied by the null name, or from a full fire set on a client-side player.
        assertTrue(early.m_21220_().isEmpty() && tick(early, 19).m_21220_().isEmpty() && player("fire", null).m_21220_().isEmpty()
                && tick(wear(new AbstractClientPlayer(new ClientLevel()), "fire"), 20).m_21220_().isEmpty());

        Player earth = player("earth");
        earth.m_7911_(0);
        // No absorption appears in the first 20 ticks after m_7911_(0); stepping 20 ticks at a
        // time until it appears must leave the level clock at 620.
        assertFalse(tick(earth, 20).m_21023_(MobEffects.f_19617_));
        while (!earth.m_21023_(MobEffects.f_19617_)) tick(earth, 20);
        assertEquals(620, earth.m_9236_().m_46467_());
    }

    @Test
    void hittingAWearerPunishesTheAttacker() {
        String weakness = "minecraft:weakness amplifier 0, 100 ticks, visible", slowness = "minecraft:slowness amplifier 1, 100 ticks, visible";
        // Per set, the attacker's fire ticks and effects: fire makes it burn for 100 ticks, which
        // Entity's m_20254_ gives for 5 seconds; water adds weakness, earth adds slowness at
        // amplifier 1, each lasting 100 ticks; god does all three; air does nothing.
        assertEquals(List.of("100 []", "0 [" + weakness + "]", "0 [" + slowness + "]", "100 [" + weakness + ", " + slowness + "]", "0 []"),
                Stream.of("fire", "water", "earth", "god", "air").map(set -> hit(player(set))).map(a -> a.m_20094_() + " " + a.m_21220_()).toList());
        Player self = player("water");
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(self, new DamageSource(self)));
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(self, new DamageSource(null)));
        // Hurting yourself, or taking damage with no source entity, must not give the water wearer
        // weakness.
        assertFalse(self.m_21023_(MobEffects.f_19613_));
        // With ON_HIT off, the attacker gets no effects.
        with(Config.ON_HIT, false, () -> assertTrue(hit(player("water")).m_21220_().isEmpty()));
    }

    @Test
    void auraSpawnsAroundNearbyWearers() {
        Minecraft mc = Minecraft.m_91087_();
        // The client singleton is shared, so the test gives it a fresh level; the player joins
        // that level's player list when built.
        ClientLevel level = mc.f_91073_ = new ClientLevel();
        AbstractClientPlayer player = wear(new AbstractClientPlayer(level), "fire");
        // The wearer stands at the origin, where the camera also is, so one full tick spawns
        // particles.
        mc.tick();
        assertFalse(level.particles.isEmpty());
        level.particles.clear();
        // From here on no case may add a particle: a START event alone, particles off in the
        // config, an invisible wearer, a wearer 49 blocks from the camera (squared distance 2401),
        // or a paused game. Each change is undone before the next case.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        with(Config.PARTICLES, false, mc::tick);
        player.invisible = true;
        mc.tick();
        player.invisible = false;
        player.m_6034_(49, 0, 0);
        mc.tick();
        player.m_6034_(0, 0, 0);
        mc.paused = true;
        mc.tick();
        mc.paused = false;
        assertTrue(level.particles.isEmpty());
    }

    static Map<String, Integer> draw(AbstractClientPlayer player) {
        Map<String, Integer> drawn = new HashMap<>();
        // Keys are texture file names without folders or .png, so a path ending
        // royal/crown_fire.png becomes crown_fire; the values are vertex counts.
        ModLoader.skins.get("slim").render(player).forEach((type, n) -> drawn.put(type.texture().path().replaceAll(".*/|\\.png", ""), n));
        return drawn;
    }

    @Test
    void royalLayerDrawsCrownWingsAndCape() {
        // Every skin's renderer must carry a RoyalLayer.
        assertTrue(ModLoader.skins.values().stream().allMatch(r -> r.layers.stream().anyMatch(RoyalLayer.class::isInstance)));
        AbstractClientPlayer player = wear(new AbstractClientPlayer(new ClientLevel()), "fire");
        // A full fire set draws a crown and a cape but no wings.
        assertEquals(Map.of("crown_fire", 16, "cape_fire", 4), draw(player));
        // With god in helmet and leggings and air in chestplate and boots, the crown and wings use
        // god textures and the cape uses air's.
        assertEquals(Map.of("crown_god", 16, "wings_god", 8, "cape_air", 4), draw(wear(player, "god", "air")));
        player.cloak = new ResourceLocation("cape");
        // A player with its own cape, where m_108561_ is non-null, gets no royal cape; neither
        // does one who hides the CAPE model part.
        assertEquals(Map.of("crown_air", 16, "wings_air", 8), draw(wear(player, "air")));
        player.cloak = null;
        player.hidden.add(PlayerModelPart.CAPE);
        assertEquals(Map.of("crown_air", 16, "wings_air", 8), draw(player));
        // With ROYAL off, or with an invisible player, nothing is drawn.
        with(Config.ROYAL, false, () -> assertEquals(Map.of(), draw(player)));
        player.invisible = true;
        assertEquals(Map.of(), draw(player));
    }

    @Test
    void everyPieceAndSetHasItsAssets() throws Exception {
        Path assets = ModLoader.root.resolve("assets/evrivo");
        String lang = Files.readString(assets.resolve("lang/en_us.json"));
        for (ItemStack piece : Registries.f_279569_.getValue(new ResourceLocation("evrivo:main")).items()) {
            String name = ForgeRegistries.ITEMS.getKey(piece.m_41720_()).path();
            // Each tab item needs a lang key, an item model and an item texture named after its
            // registry path.
            assertTrue(lang.contains("item.evrivo." + name) && Files.exists(assets.resolve("models/item/" + name + ".json"))
                    && Files.exists(assets.resolve("textures/item/" + name + ".png")), name);
        }
        for (Mat mat : Mat.values()) {
            for (String file : "armor/%s_layer_1 armor/%s_layer_2 royal/crown_%s royal/cape_%s".replace("%s", mat.id()).split(" "))
                assertTrue(Files.exists(assets.resolve("textures/models/" + file + ".png")), file);
            // Every set needs both armour layer textures, a crown and a cape; wings exist for AIR
            // and GOD and for no other set.
            assertEquals(mat == Mat.AIR || mat == Mat.GOD, Files.exists(assets.resolve("textures/models/royal/wings_" + mat.id() + ".png")));
        }
    }
}
