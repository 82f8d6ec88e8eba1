// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.player;

import net.minecraft.world.phys.Vec3;

public record LocalPlayer(Vec3 m_20182_) {
}
