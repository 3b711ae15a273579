// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.main;

import java.util.*;
import java.util.stream.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.ForgeRegistries;

/** The example: loads the mod and plays the game for one player wearing a set or four item ids. */
public final class Main {
    /**
     * Minecraft's client entry point parses launch options and starts the game. This one instead
     * loads the mod and prints its items, tab, configs and recipes. It then runs 100 server ticks
     * and one hit for a player in the given outfit, followed by 20 client ticks, and prints the
     * effects, particles and vertex counts.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        List<ItemStack> outfit = (args.length == 1 ? Stream.of("helmet", "chestplate", "leggings", "boots")
                .map(type -> "evrivo:" + args[0] + "_" + type) : Stream.of(args))
                .map(id -> new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)))).toList();
        if (outfit.size() != 4 || outfit.contains(ItemStack.EMPTY)) {
            System.out.println("Unknown set (fire, air, water, earth, god) or not four item ids: " + String.join(" ", args));
            System.exit(1);
        }
        var tab = Registries.f_279569_.getValue(new ResourceLocation("evrivo:main"));
        var recipes = new RecipeManager(ModLoader.root);
        System.out.printf("items: %s%ntab evrivo:main: title %s, icon %s, %d entries%nconfig files: %s%n"
                + "recipes passing: %s; not passing: %d%n", ForgeRegistries.ITEMS.entries.keySet(), tab.title.key(),
                ForgeRegistries.ITEMS.getKey(tab.icon.get().m_41720_()), tab.items().size(),
                ModLoadingContext.get().configs, recipes.recipes.keySet(), recipes.rejected);

        Level level = new Level(false);
        Player player = wear(new Player(level), outfit);
        for (; level.gameTime < 100; level.gameTime++) player.tick();
        LivingEntity attacker = new LivingEntity(level);
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(player, new DamageSource(attacker)));
        System.out.printf("server, after 100 ticks, the player's effects: %s%nhit: the attacker burns for %d ticks; its effects: %s%n",
                player.m_21220_(), attacker.m_20094_(), attacker.m_21220_());

        Minecraft mc = Minecraft.m_91087_();
        ClientLevel client = mc.f_91073_ = new ClientLevel();
        AbstractClientPlayer me = mc.f_91074_ = wear(new AbstractClientPlayer(client), outfit);
        mc.f_91063_.camera = new Minecraft.Camera(new Vec3(0, 0, 4));
        mc.f_91066_.cameraType = Minecraft.CameraType.THIRD_PERSON_BACK;
        while (client.gameTime < 20) mc.tick();
        System.out.printf("client, after 20 ticks, particles: %s%nframe, vertices by render type: %s%n", client.particles.stream()
                .collect(Collectors.groupingBy(p -> p.options().id(), TreeMap::new, Collectors.counting())),
                ModLoader.skins.get("default").render(me));
    }

    private static <E extends LivingEntity> E wear(E entity, List<ItemStack> outfit) {
        for (EquipmentSlot slot : EquipmentSlot.values()) entity.m_8061_(slot, outfit.get(slot.ordinal()));
        return entity;
    }
}
