// Stand-in for Minecraft 1.20.1.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    /**
     * Made when the class loads, unlike Minecraft's, which the client constructor sets.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    private final Window window = new Window();
    private final ResourceManager resourceManager = new ResourceManager();
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public Window m_91268_() {
        return window;
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }
}
