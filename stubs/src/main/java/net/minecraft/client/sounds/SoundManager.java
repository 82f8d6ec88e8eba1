// Stand-in for Minecraft 1.20.1: resolves sounds through sounds.json and records what plays.
package net.minecraft.client.sounds;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class SoundManager {
    /**
     * Finished sounds are never pruned from this list, unlike Minecraft's engine, which drops
     * them.
     */
    public final List<SoundInstance> playing = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        ResourceLocation id = sound.m_7904_();
        ResourceManager resources = Minecraft.m_91087_().m_91098_();
        // Reads sounds.json on every play; Minecraft loads it when resources reload.
        try (InputStream json = resources.m_215593_(new ResourceLocation(id.m_135827_(), "sounds.json")).m_215507_()) {
            JsonObject event = JsonParser.parseString(new String(json.readAllBytes())).getAsJsonObject()
                    .getAsJsonObject(id.m_135815_());
            if (event == null) {
                throw new FileNotFoundException("its event in sounds.json");
            }
            JsonArray files = event.getAsJsonArray("sounds");
            ResourceLocation file = new ResourceLocation(files.get(ThreadLocalRandom.current().nextInt(files.size())).getAsString());
            resources.m_215593_(new ResourceLocation(file.m_135827_(), "sounds/" + file.m_135815_() + ".ogg"));
        } catch (IOException e) {
            System.out.println("warning: cannot play " + id + ", missing " + e.getMessage());
            return;
        }
        playing.add(sound);
        System.out.println("play " + id + " volume " + sound.m_7769_() + " pitch " + sound.m_7783_());
    }

    public void m_120399_(SoundInstance sound) {
        if (playing.remove(sound)) {
            System.out.println("stop " + sound.m_7904_());
        }
    }
}
