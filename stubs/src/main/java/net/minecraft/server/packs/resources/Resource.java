// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public record Resource(URL url) {
    public InputStream m_215507_() throws IOException {
        return url.openStream();
    }
}
