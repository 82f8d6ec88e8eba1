// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level;

import net.minecraft.world.phys.Vec3;

public record Explosion(Vec3 getPosition) {
}
