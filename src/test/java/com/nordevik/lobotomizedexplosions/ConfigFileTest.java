/*
 * Checks that the mod reads an edited config file and puts invalid entries back to their defaults,
 * then drives the stub client through Main.run commands to check range and the image overlay. The
 * file is written before Main.start because the config is read and corrected during loading.
 */
package com.nordevik.lobotomizedexplosions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nordevik.lobotomizedexplosions.config.LobotomyConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigFileTest {
    private static final Path CONFIG = Path.of("config/lobotomized_explosions-common.toml");

    @BeforeAll
    static void loadWithAnEditedConfigFile() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // rangeBlocks 3.0 is meant to be kept. soundVolume 5.0 and the string given for
        // repeatWindowTicks are the entries the first test expects to be reset to 1.0 and 1000 and
        // written back.
        Files.writeString(CONFIG, String.join("\n", "[general]", "rangeBlocks = 3.0",
                "[visual]", "fadeOutTicks = 10", "imageVariantOneIn = 1",
                "[audio]", "soundVolume = 5.0", "[timing]", "repeatWindowTicks = \"long\""));
        Main.start();
    }

    @Test
    void editedValuesAreReadAndInvalidOnesPutBackToTheirDefaults() throws Exception {
        assertEquals(3.0, LobotomyConfig.RANGE_BLOCKS.get());
        assertEquals(1.0, LobotomyConfig.SOUND_VOLUME.get());
        assertEquals(1000, LobotomyConfig.REPEAT_WINDOW_TICKS.get());
        String toml = Files.readString(CONFIG);
        assertTrue(toml.contains("soundVolume = 1.0") && toml.contains("repeatWindowTicks = 1000"), toml);

        // Main.start puts the player at 0, 64, 0, so this explosion is 5 blocks away and is
        // expected to fall outside the 3-block range.
        assertEquals("no effect", Main.run("explode 5 64 0"));
    }

    @Test
    void theImageIsStretchedOverTheScreenUntilTheFadeEnds() throws Exception {
        // Moving the game time on by 2000 ticks passes the 1000-tick repeat window left by any
        // earlier explosion in this class.
        Main.run("tick 2000");
        Main.run("explode 2 64 0");
        String frame = Main.run("frame");
        assertTrue(frame.startsWith("blit lobotomized_explosions:textures/gui/image.png"
                + " 0 0 427x240 region 0 0 64x64 texture 64x64"), frame);
        Main.run("wait 600");
        assertEquals("nothing drawn", Main.run("frame"));
    }
}
