// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import java.util.Locale;

public class ArmorItem extends Item {
    private final ArmorMaterial material;

    /**
     * The type argument is dropped; only the material is kept.
     */
    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties);
        this.material = material;
    }

    public ArmorMaterial m_40401_() { return material; }

    public enum Type {
        HELMET, CHESTPLATE, LEGGINGS, BOOTS;

        public String m_266355_() { return name().toLowerCase(Locale.ROOT); }
    }
}
