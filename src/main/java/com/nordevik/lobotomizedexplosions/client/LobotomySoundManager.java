package com.nordevik.lobotomizedexplosions.client;

import com.nordevik.lobotomizedexplosions.LobotomizedExplosionsMod;
import com.nordevik.lobotomizedexplosions.config.LobotomyConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/**
 * Plays the "lobotomize" sound on the BLOCKS source with a custom pitch.
 * If the sound is still playing from a previous explosion, its instance is
 * stopped and replaced so only the most recent pitch is heard.
 */
public final class LobotomySoundManager {
    private static SimpleSoundInstance currentInstance;

    private LobotomySoundManager() {
    }

    public static void play(float pitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        SoundManager soundManager = minecraft.m_91106_();

        // Stopping the previous instance keeps only the newest pitch audible when explosions
        // overlap.
        if (currentInstance != null) {
            soundManager.m_120399_(currentInstance);
        }

        // With Attenuation NONE, loudness doesn't depend on distance, so the 0,0,0 position
        // doesn't quiet the sound. Volume comes from config, limited to 0 to 1.
        currentInstance = new SimpleSoundInstance(
                LobotomizedExplosionsMod.LOBOTOMIZE_SOUND.get().m_11660_(),
                SoundSource.BLOCKS,
                LobotomyConfig.SOUND_VOLUME.get().floatValue(),
                pitch,
                RandomSource.m_216327_(),
                false,
                0,
                SoundInstance.Attenuation.NONE,
                0.0, 0.0, 0.0, true);
        soundManager.m_120367_(currentInstance);
    }
}
