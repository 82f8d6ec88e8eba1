// Stand-in for Forge 47.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * Plain map, unlike Forge's IForgeRegistry.
 */
public final class ForgeRegistries {
    public static final Map<ResourceLocation, SoundEvent> SOUND_EVENTS = new HashMap<>();

    private ForgeRegistries() {
    }
}
