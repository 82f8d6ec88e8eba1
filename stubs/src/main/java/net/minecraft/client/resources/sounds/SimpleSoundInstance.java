// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public record SimpleSoundInstance(ResourceLocation m_7904_, SoundSource source, float m_7769_, float m_7783_,
        RandomSource random, boolean looping, int delay, Attenuation attenuation,
        double m_7772_, double m_7780_, double m_7778_, boolean relative) implements SoundInstance {
}
