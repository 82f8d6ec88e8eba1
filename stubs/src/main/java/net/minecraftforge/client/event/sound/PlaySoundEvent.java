// Stand-in for Forge 47.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;

/**
 * Lacks Forge's setSound.
 */
public record PlaySoundEvent(SoundInstance getSound) {
}
