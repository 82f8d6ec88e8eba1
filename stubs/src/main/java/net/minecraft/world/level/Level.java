// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level;

public class Level {
    private final boolean clientSide;
    /**
     * Set directly here, not read from level data as in the game.
     */
    public long gameTime;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    public long m_46467_() {
        return gameTime;
    }
}
