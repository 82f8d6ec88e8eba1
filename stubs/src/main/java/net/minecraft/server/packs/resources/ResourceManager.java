// Stand-in for Minecraft 1.20.1: reads assets from the class path.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.net.URL;
import net.minecraft.resources.ResourceLocation;

/**
 * Searches only the class path, not resource packs as the game does.
 */
public class ResourceManager {
    public Resource m_215593_(ResourceLocation location) throws FileNotFoundException {
        URL url = ResourceManager.class.getClassLoader()
                .getResource("assets/" + location.m_135827_() + "/" + location.m_135815_());
        if (url == null) {
            throw new FileNotFoundException(location.toString());
        }
        return new Resource(url);
    }
}
