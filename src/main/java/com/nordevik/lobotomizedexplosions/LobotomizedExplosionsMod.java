/*
 * Registers one sound event through a deferred register attached to the mod event bus, and
 * registers the common config spec that the client classes read. It also installs a display test
 * that reports "ANY" as its version and accepts every remote version, so a peer without this mod
 * or with another version is not flagged as incompatible.
 */
package com.nordevik.lobotomizedexplosions;

import com.nordevik.lobotomizedexplosions.config.LobotomyConfig;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.IExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(LobotomizedExplosionsMod.MOD_ID)
public class LobotomizedExplosionsMod {
    public static final String MOD_ID = "lobotomized_explosions";

    private static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MOD_ID);

    /**
     * The sound's id matches its registry name; LOBOTOMIZE_SOUND.get() only resolves once the
     * register below has been attached to the bus and the registry has been filled.
     */
    public static final RegistryObject<SoundEvent> LOBOTOMIZE_SOUND = SOUNDS.register("lobotomize",
            () -> SoundEvent.m_262824_(new ResourceLocation(MOD_ID, "lobotomize")));

    public LobotomizedExplosionsMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        SOUNDS.register(modEventBus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, LobotomyConfig.SPEC);

        ModLoadingContext.get().registerExtensionPoint(
                IExtensionPoint.DisplayTest.class,
                () -> new IExtensionPoint.DisplayTest(() -> "ANY", (remote, isServer) -> true)
        );
    }
}
