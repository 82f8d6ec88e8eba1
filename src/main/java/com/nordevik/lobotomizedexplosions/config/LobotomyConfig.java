/*
 * Builds a single Forge common config spec in a static initializer, which the mod constructor
 * registers. Each push opens a section (general, visual, audio, timing, pitch) and each define
 * lands in the section opened last, so push and pop must stay paired. The client classes call
 * get() on these handles each time an explosion is handled rather than caching values.
 */
package com.nordevik.lobotomizedexplosions.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class LobotomyConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ENABLED;
    /**
     * Radius in blocks from 0.5 to 128; the listener compares its square with the squared
     * distance.
     */
    public static final ForgeConfigSpec.DoubleValue RANGE_BLOCKS;
    public static final ForgeConfigSpec.IntValue FADE_OUT_TICKS;
    public static final ForgeConfigSpec.IntValue IMAGE_VARIANT_ONE_IN;
    public static final ForgeConfigSpec.DoubleValue SOUND_VOLUME;
    public static final ForgeConfigSpec.IntValue REPEAT_WINDOW_TICKS;
    public static final ForgeConfigSpec.DoubleValue HIGH_PITCH_MIN;
    public static final ForgeConfigSpec.DoubleValue HIGH_PITCH_MAX;
    public static final ForgeConfigSpec.DoubleValue LOW_PITCH_MIN;
    public static final ForgeConfigSpec.DoubleValue LOW_PITCH_MAX;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.push("general");
        ENABLED = builder
                .comment("Master switch for the lobotomy effect.")
                .define("enabled", true);
        RANGE_BLOCKS = builder
                .comment("The explosion must be within this many blocks of the local",
                        "player for the effect to trigger at all.")
                .defineInRange("rangeBlocks", 10.0, 0.5, 128.0);
        builder.pop();

        builder.push("visual");
        // Converted to milliseconds at 50 per tick, so 1 to 400 ticks is 50 ms to 20 s at pitch
        // 1.0.
        FADE_OUT_TICKS = builder
                .comment("There is no fade-in or hold: the overlay appears instantly",
                        "at full strength and fades out. This is the flash's duration",
                        "at NORMAL pitch (1.0) - since a lower/higher pitch also makes",
                        "the audio play slower/faster, the actual on-screen duration is",
                        "scaled to always match how long the pitched audio actually",
                        "plays (fadeOutTicks / pitch), so a deep, slowed-down explosion",
                        "keeps the screen white for longer, matching the sound.")
                .defineInRange("fadeOutTicks", 30, 1, 400);
        // Used as the bound of nextInt, so the minimum of 1 keeps that call valid.
        IMAGE_VARIANT_ONE_IN = builder
                .comment("1-in-N chance that, instead of a white fade-out, the overlay",
                        "shows assets/lobotomized_explosions/textures/gui/image.png instead.",
                        "Set to 1 to always use the image, or a very large number to",
                        "effectively disable it.")
                .defineInRange("imageVariantOneIn", 30, 1, 1_000_000);
        builder.pop();

        builder.push("audio");
        SOUND_VOLUME = builder
                .comment("Volume multiplier for the lobotomize sound (0.0 - 1.0).")
                .defineInRange("soundVolume", 1.0, 0.0, 1.0);
        builder.pop();

        builder.push("timing");
        // Compared inclusively against the gap since the last handled explosion; 24000 ticks is
        // twenty minutes at 20 ticks per second.
        REPEAT_WINDOW_TICKS = builder
                .comment("Ticks (20/sec) the local player has after an explosion before",
                        "the pitch resets to normal. 50 seconds = 1000 ticks.")
                .defineInRange("repeatWindowTicks", 1000, 20, 24000);
        builder.pop();

        builder.push("pitch");
        // The high band is limited to 1.0–2.0 and the low band to 0.1–1.0. Min and max are each
        // checked alone, so min may exceed max; rollFunnyPitch swaps them. A low pitch also
        // stretches the flash: 30 ticks at pitch 0.1 lasts 15 s.
        HIGH_PITCH_MIN = builder.defineInRange("highPitchMin", 1.25, 1.0, 2.0);
        HIGH_PITCH_MAX = builder.defineInRange("highPitchMax", 1.6, 1.0, 2.0);
        LOW_PITCH_MIN = builder.defineInRange("lowPitchMin", 0.6, 0.1, 1.0);
        LOW_PITCH_MAX = builder.defineInRange("lowPitchMax", 0.85, 0.1, 1.0);
        builder.pop();

        SPEC = builder.build();
    }

    private LobotomyConfig() {
    }
}
