// Stand-in for Forge 47.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;

public interface RenderGuiEvent {
    record Post(GuiGraphics getGuiGraphics) implements RenderGuiEvent {
    }
}
