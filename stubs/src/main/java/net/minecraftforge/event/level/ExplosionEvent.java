// Stand-in for Forge 47.
package net.minecraftforge.event.level;

import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

public interface ExplosionEvent {
    record Detonate(Level getLevel, Explosion getExplosion) implements ExplosionEvent {
    }
}
