// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

public record ItemStack(Item m_41720_) {
    /**
     * Holds a null item, not air.
     */
    public static final ItemStack EMPTY = new ItemStack(null);
}
