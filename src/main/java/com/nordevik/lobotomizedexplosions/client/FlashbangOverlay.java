/*
 * Draws a full-screen flash over the GUI after each trigger, fading linearly from full opacity to
 * nothing. trigger records the start time, the pitch-scaled duration and whether to draw the
 * image; onRenderGui reads these on every GUI render and clears the start time once the fade has
 * run out. A new trigger restarts the fade at full strength. The image's size is read lazily on
 * first need and cached. A load failure is remembered, and every later flash falls back to the
 * white fill.
 */
package com.nordevik.lobotomizedexplosions.client;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.nordevik.lobotomizedexplosions.LobotomizedExplosionsMod;
import com.nordevik.lobotomizedexplosions.config.LobotomyConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = LobotomizedExplosionsMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class FlashbangOverlay {
    private static final ResourceLocation IMAGE_LOCATION =
            new ResourceLocation(LobotomizedExplosionsMod.MOD_ID, "textures/gui/image.png");
    private static final long MS_PER_TICK = 50L;

    /**
     * Written by trigger and read by the render handler; -1 means no flash is active.
     */
    private static volatile long triggeredAtMillis = -1L;
    private static volatile long durationMillis = 0L;
    private static volatile boolean useImageVariant = false;

    /**
     * -1 until ensureImageLoaded succeeds; renderImage uses these as both the source region and
     * the texture size.
     */
    private static int imageWidth = -1;
    private static int imageHeight = -1;
    private static boolean imageLoadFailed = false;

    private FlashbangOverlay() {
    }

    public static void trigger(float pitch) {
        triggeredAtMillis = System.currentTimeMillis();
        // A lower pitch plays the sound slower, so the fade-out is stretched
        // by the same factor: a deeper sound keeps the screen white for longer.
        float safePitch = pitch <= 0.0f ? 1.0f : pitch;
        long baseDurationMs = LobotomyConfig.FADE_OUT_TICKS.get() * MS_PER_TICK;
        // Example: 30 ticks × 50 gives 1500 ms; pitch 0.75 gives 2000 ms and pitch 1.5 gives 1000
        // ms. A non-positive pitch is treated as 1.0 to avoid dividing by zero.
        durationMillis = Math.round(baseDurationMs / safePitch);
        int oneIn = LobotomyConfig.IMAGE_VARIANT_ONE_IN.get();
        // nextInt(oneIn) is 0 with odds 1 in oneIn, and with oneIn 1 it always is. Because of the
        // short-circuit, the image is only read once a roll first hits. If loading fails, this
        // flash uses the white fill.
        useImageVariant = ThreadLocalRandom.current().nextInt(oneIn) == 0 && ensureImageLoaded();
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (triggeredAtMillis < 0) {
            return;
        }
        long elapsed = System.currentTimeMillis() - triggeredAtMillis;
        // Resetting to -1 makes later frames return at the first check until the next trigger.
        if (elapsed >= durationMillis) {
            triggeredAtMillis = -1L;
            return;
        }
        // Linear fade: 500 ms into a 2000 ms flash gives alpha 0.75.
        float alpha = durationMillis == 0 ? 0.0f : 1.0f - (float) elapsed / durationMillis;
        if (alpha <= 0.0f) {
            return;
        }

        GuiGraphics graphics = event.getGuiGraphics();
        int width = Minecraft.m_91087_().m_91268_().m_85445_();
        int height = Minecraft.m_91087_().m_91268_().m_85446_();

        if (useImageVariant) {
            renderImage(graphics, width, height, alpha);
        } else {
            // Packs alpha into the top byte over white: alpha 0.75 rounds 191.25 to 191, giving
            // 0xBFFFFFFF. The shift binds tighter than the OR.
            int color = Math.round(alpha * 255.0f) << 24 | 0x00FFFFFF;
            graphics.m_280509_(0, 0, width, height, color);
        }
    }

    private static void renderImage(GuiGraphics graphics, int width, int height, float alpha) {
        // The shader colour's alpha fades the textured quad, which needs blending. Both are reset
        // afterwards so later GUI drawing is not left translucent.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, alpha);

        // The source region starts at 0,0 and spans the full cached image size, so the whole image
        // is stretched over the screen.
        graphics.m_280411_(IMAGE_LOCATION,
                0, 0,
                width, height,
                0.0f, 0.0f,
                imageWidth, imageHeight,
                imageWidth, imageHeight);

        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.disableBlend();
    }

    /**
     * Decodes the resource once only to learn its dimensions; later calls answer from the cached
     * size or the failure flag. Any IOException or RuntimeException, including a missing resource,
     * marks the load as failed for good.
     */
    private static boolean ensureImageLoaded() {
        if (imageLoadFailed) {
            return false;
        }
        if (imageWidth > 0 && imageHeight > 0) {
            return true;
        }
        try {
            var resource = Minecraft.m_91087_().m_91098_().m_215593_(IMAGE_LOCATION);
            try (InputStream stream = resource.m_215507_()) {
                NativeImage image = NativeImage.m_85058_(stream);
                imageWidth = image.m_84982_();
                imageHeight = image.m_85084_();
                image.close();
                return true;
            }
        } catch (IOException | RuntimeException e) {
            imageLoadFailed = true;
            return false;
        }
    }
}
