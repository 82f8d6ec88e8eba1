/*
 * Turns explosions near the local player into one call of ClientLobotomyHandler.trigger with a
 * chosen pitch. Two entry points feed handlePotentialExplosion with coordinates: the Detonate
 * event, and a fallback for any played sound whose path contains "explode". Two static fields are
 * shared between calls. lastHandledGameTime lets only one explosion through per tick, so a
 * detonation and its own sound in the same tick trigger once. lastWindowTick makes a repeat within
 * REPEAT_WINDOW_TICKS get a random pitch, while a first or isolated explosion plays at 1.0.
 */
package com.nordevik.lobotomizedexplosions.client;

import com.nordevik.lobotomizedexplosions.LobotomizedExplosionsMod;
import com.nordevik.lobotomizedexplosions.config.LobotomyConfig;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens for nearby explosions on the client and delegates to the lobotomy
 * effect. Handles both ExplosionEvent.Detonate and a sound-based fallback so
 * the effect also triggers for explosion sounds played on the client.
 */
@Mod.EventBusSubscriber(modid = LobotomizedExplosionsMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ClientExplosionListener {
    /**
     * Time of the last handled explosion; Long.MIN_VALUE means none yet, so the first one gets
     * normal pitch. It is rewritten on every handled explosion, so the window slides and a chain
     * of close explosions keeps rolling random pitches.
     */
    private static long lastWindowTick = Long.MIN_VALUE;
    private static long lastHandledGameTime = Long.MIN_VALUE;

    private ClientExplosionListener() {
    }

    @SubscribeEvent
    public static void onDetonate(ExplosionEvent.Detonate event) {
        // Detonate can fire for levels on either side; the isClientSide check in
        // handlePotentialExplosion drops those that are not on the client.
        Level level = event.getLevel();
        Explosion explosion = event.getExplosion();
        Vec3 pos = explosion.getPosition();
        handlePotentialExplosion(level, pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    @SubscribeEvent
    public static void onPlaySound(PlaySoundEvent event) {
        if (event.getSound() == null) {
            return;
        }
        ResourceLocation soundLocation = event.getSound().m_7904_();
        if (soundLocation == null) {
            return;
        }
        // Only react to things that look like explosion sounds.
        String path = soundLocation.m_135815_();
        // Plain substring match, so any sound id with "explode" anywhere in its path counts, from
        // any namespace.
        if (!path.contains("explode")) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = minecraft.f_91073_;
        if (level == null) {
            return;
        }
        handlePotentialExplosion(level, event.getSound().m_7772_(), event.getSound().m_7780_(), event.getSound().m_7778_());
    }

    private static void handlePotentialExplosion(Level level, double x, double y, double z) {
        if (!LobotomyConfig.ENABLED.get()) {
            return;
        }
        if (level == null || !level.m_5776_()) {
            // Only client-side levels are handled.
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        if (player == null) {
            return;
        }
        long now = level.m_46467_();
        // Checked before the range test, but the field is only written after it, so an
        // out-of-range explosion does not block a nearby one in the same tick.
        if (lastHandledGameTime == now) {
            // Handle at most one explosion per game tick.
            return;
        }
        double range = LobotomyConfig.RANGE_BLOCKS.get();
        // Squared distances avoid a square root: with range 10 the limit is 100, and an offset of
        // (6, 8, 0) gives exactly 100, which still triggers.
        double distSq = player.m_20182_().m_82531_(x, y, z);
        if (distSq > range * range) {
            return;
        }

        float pitch;
        // Inclusive window: with 1000 ticks and the last explosion at 5000, one at 5900 (gap 900)
        // rolls a pitch, while one at 6001 (gap 1001) plays at 1.0.
        if (lastWindowTick != Long.MIN_VALUE && now - lastWindowTick <= LobotomyConfig.REPEAT_WINDOW_TICKS.get()) {
            pitch = rollFunnyPitch();
        } else {
            pitch = 1.0f;
        }
        lastWindowTick = now;
        lastHandledGameTime = now;

        ClientLobotomyHandler.trigger(pitch);
    }

    /**
     * Picks the high or low band with equal odds, then a uniform value in [min, max). Each bound
     * is range-checked on its own, so min may exceed max and is swapped. Example: low band 0.6 to
     * 0.85 with nextDouble 0.4 gives 0.6 + 0.4 × 0.25 = 0.7.
     */
    private static float rollFunnyPitch() {
        ThreadLocalRandom rng = ThreadLocalRandom.current();
        boolean highPitched = rng.nextBoolean();
        double min;
        double max;
        if (highPitched) {
            min = LobotomyConfig.HIGH_PITCH_MIN.get();
            max = LobotomyConfig.HIGH_PITCH_MAX.get();
        } else {
            min = LobotomyConfig.LOW_PITCH_MIN.get();
            max = LobotomyConfig.LOW_PITCH_MAX.get();
        }
        if (max < min) {
            double tmp = min;
            min = max;
            max = tmp;
        }
        return (float) (min + rng.nextDouble() * (max - min));
    }
}
