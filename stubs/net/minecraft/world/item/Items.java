// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item f_42355_ = register("scute");
    public static final Item f_42418_ = register("netherite_ingot");
    public static final Item f_42419_ = register("netherite_scrap");
    public static final Item f_42593_ = register("blaze_powder");
    public static final Item f_42714_ = register("phantom_membrane");

    /**
     * Every item gets default properties, so the netherite items are not fire resistant, unlike
     * Minecraft's.
     */
    private static Item register(String name) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation(name), new Item(new Item.Properties()));
    }
}
