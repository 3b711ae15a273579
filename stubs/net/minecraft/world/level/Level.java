// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level;

import net.minecraft.util.RandomSource;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    /**
     * Never advances by itself, unlike the game's.
     */
    public long gameTime;

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public long m_46467_() { return gameTime; }
}
