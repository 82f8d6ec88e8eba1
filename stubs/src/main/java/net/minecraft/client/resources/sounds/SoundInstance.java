// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public interface SoundInstance {
    ResourceLocation m_7904_();

    float m_7769_();

    float m_7783_();

    double m_7772_();

    double m_7780_();

    double m_7778_();

    enum Attenuation {
        /**
         * Minecraft also has LINEAR.
         */
        NONE
    }
}
