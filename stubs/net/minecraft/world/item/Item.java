// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

public class Item {
    public final boolean fireResistant;

    public Item(Properties properties) { fireResistant = properties.fireResistant; }

    /**
     * Fixed false here; Minecraft returns true for an enchanted stack.
     */
    public boolean m_5812_(ItemStack stack) { return false; }

    public static class Properties {
        boolean fireResistant;

        public Properties m_41486_() {
            fireResistant = true;
            return this;
        }
    }
}
