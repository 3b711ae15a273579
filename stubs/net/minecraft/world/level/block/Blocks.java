// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block;

public final class Blocks {
    public record Block(String id) {
        /**
         * Returns the block itself, not a state.
         */
        public Block m_49966_() { return this; }
    }

    public static final Block f_50546_ = new Block("minecraft:coarse_dirt");
}
