// Stand-in for Minecraft 1.20.1: records what is drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        // Nothing is drawn here, unlike Minecraft; each call only appends a line to drawn.
        drawn.add(String.format("fill %d %d %d %d #%08X", x1, y1, x2, y2, color));
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
            int uWidth, int vHeight, int textureWidth, int textureHeight) {
        drawn.add(String.format("blit %s %d %d %dx%d region %.0f %.0f %dx%d texture %dx%d alpha %.3f", texture,
                x, y, width, height, u, v, uWidth, vHeight, textureWidth, textureHeight,
                RenderSystem.getShaderColor()[3]));
    }
}
