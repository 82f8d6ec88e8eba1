// Stand-in for Minecraft 1.20.1: decodes the image with javax.imageio.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public record NativeImage(BufferedImage image) implements AutoCloseable {
    public static NativeImage m_85058_(InputStream stream) throws IOException {
        BufferedImage image = ImageIO.read(stream);
        if (image == null) {
            throw new IOException("not an image");
        }
        return new NativeImage(image);
    }

    public int m_84982_() {
        return image.getWidth();
    }

    public int m_85084_() {
        return image.getHeight();
    }

    @Override
    public void close() {
        // Only flushes the image here; Minecraft frees its native memory.
        image.flush();
    }
}
