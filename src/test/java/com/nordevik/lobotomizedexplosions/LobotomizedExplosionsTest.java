/*
 * Tests the mod on the stub client with the image variant made all but impossible. The checks
 * cover the sound registration, the config completion and the server check at load, the overlay
 * and pitch for nearby and repeated explosions, which sounds start the effect, and the stopping of
 * a sound still playing. All tests share one loaded client, its sound list and its game time, so
 * each first moves past the repeat window.
 */
package com.nordevik.lobotomizedexplosions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.fml.IExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LobotomizedExplosionsTest {
    private static final Path CONFIG = Path.of("config/lobotomized_explosions-common.toml");
    /**
     * This list is the live one the stub SoundManager appends to, and it is shared by every test.
     * It can be read at class initialisation because the stub Minecraft instance already exists
     * then.
     */
    private static final List<SoundInstance> PLAYING = Minecraft.m_91087_().m_91106_().playing;

    @BeforeAll
    static void loadWithTheImageFlashOff() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // With one chance in a million for the image, the overlay for a flash is expected to be a
        // plain fill.
        Files.writeString(CONFIG, "[visual]\nimageVariantOneIn = 1000000\n");
        Main.start();
    }

    @BeforeEach
    void leaveTheRepeatWindow() throws InterruptedException {
        Main.run("tick 2000");
    }

    @Test
    void loadingRegistersTheSoundCompletesTheConfigAndAcceptsServersWithoutTheMod() throws Exception {
        assertEquals("lobotomized_explosions:lobotomize",
                LobotomizedExplosionsMod.LOBOTOMIZE_SOUND.get().m_11660_().toString());
        // Each lookahead needs one section header somewhere in the file, in any order, and (?s)
        // lets the dot cross line breaks.
        assertTrue(Files.readString(CONFIG)
                .matches("(?s)(?=.*\\[general])(?=.*\\[visual])(?=.*\\[audio])(?=.*\\[timing])(?=.*\\[pitch]).*"));
        // A null remote version with true stands for a server that lacks the mod, and the
        // extension point is expected to accept it.
        assertTrue(ModLoadingContext.get().getExtensionPoint(IExtensionPoint.DisplayTest.class)
                .remoteVersionTest().test(null, true));
    }

    @Test
    void nearbyExplosionFlashesAndRepeatsGetAPitchFromABand() throws Exception {
        assertEquals("", Main.run("explode 5 64 0"));
        assertEquals(1.0f, lastPitch());
        // The pattern needs a white fill whose alpha byte starts with 8 to F, which is an alpha
        // from 0x80 to 0xFF, over the whole 427x240 GUI.
        assertTrue(Main.run("frame").matches("fill 0 0 427 240 #[89A-F].FFFFFF"));

        // A second explosion in the same tick, and one 20 blocks away a tick later, are both
        // expected to play nothing new.
        assertEquals("no effect", Main.run("explode 5 64 0"));
        Main.run("tick");
        assertEquals("no effect", Main.run("explode 20 64 0"));
        SoundInstance last = PLAYING.get(0);
        // The event is posted on a level that is not client-side, and the list must still hold
        // only the sound it held before.
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(new Level(false), new Explosion(new Vec3(5, 64, 0))));
        assertEquals(List.of(last), PLAYING);

        // One tick after the first explosion, a repeat is expected to play again, with a pitch
        // taken from the low band or the high band.
        assertEquals("", Main.run("explode 5 64 0"));
        float pitch = lastPitch();
        assertTrue(pitch >= 0.6f && pitch <= 0.85f || pitch >= 1.25f && pitch <= 1.6f, "pitch " + pitch);
    }

    @Test
    void explosionSoundsTriggerTheEffectAndOtherSoundsDoNot() throws Exception {
        assertEquals("no effect", Main.run("sound minecraft:block.stone.break 3 64 0"));
        assertEquals("", Main.run("sound minecraft:entity.generic.explode 3 64 0"));
        assertEquals(1.0f, lastPitch());
    }

    @Test
    void aNewExplosionStopsTheSoundStillPlaying() throws Exception {
        Main.run("explode 5 64 0");
        Main.run("tick");
        assertEquals("", Main.run("explode 5 64 0"));
        // Only the new sound of the mod remains, so the earlier one has been stopped.
        assertEquals(1, PLAYING.size());
        assertEquals("lobotomized_explosions:lobotomize", PLAYING.get(0).m_7904_().toString());
    }

    private static float lastPitch() {
        // The last entry is the newest, because SoundManager appends each sound it plays.
        return PLAYING.get(PLAYING.size() - 1).m_7783_();
    }
}
