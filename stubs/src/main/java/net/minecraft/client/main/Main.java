// Stand-in for the Minecraft 1.20.1 client, driven by typed commands.
package net.minecraft.client.main;

import java.util.List;
import java.util.Scanner;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.fml.IExtensionPoint;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;

public final class Main {
    private static final String COMMANDS =
            "commands: player X Y Z | tick [N] | explode X Y Z | sound NAMESPACE:PATH X Y Z | frame | wait MS | quit";
    private static final Minecraft MINECRAFT = Minecraft.m_91087_();

    private Main() {
    }

    /**
     * Takes no launch arguments and starts no game loop, unlike Minecraft's main. It loads once,
     * then runs stdin lines as commands until quit or the end of input.
     */
    public static void main(String[] args) throws Exception {
        start();
        var displayTest = ModLoadingContext.get().getExtensionPoint(IExtensionPoint.DisplayTest.class).remoteVersionTest();
        System.out.println("display test accepts a server without the mod: " + displayTest.test(null, true)
                + ", with version 0.1: " + displayTest.test("0.1", true));
        System.out.println(COMMANDS);
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("quit"); ) {
            try {
                String output = run(line);
                if (!output.isEmpty()) {
                    System.out.println(output);
                }
            } catch (RuntimeException e) {
                System.out.println(COMMANDS);
            }
        }
    }

    public static void start() throws Exception {
        System.out.println("loaded " + ModLoader.load());
        // Set directly here rather than by joining a world as in Minecraft; the level is
        // client-side, at game time 0.
        MINECRAFT.f_91073_ = new ClientLevel();
        MINECRAFT.f_91074_ = new LocalPlayer(new Vec3(0, 64, 0));
    }

    public static String run(String line) throws InterruptedException {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "player" -> MINECRAFT.f_91074_ = new LocalPlayer(position(words, 1));
            case "tick" -> {
                MINECRAFT.f_91073_.gameTime += words.length > 1 ? Long.parseLong(words[1]) : 1;
                return "game time " + MINECRAFT.f_91073_.gameTime;
            }
            case "explode" -> {
                return post(new ExplosionEvent.Detonate(MINECRAFT.f_91073_, new Explosion(position(words, 1))));
            }
            case "sound" -> {
                Vec3 at = position(words, 2);
                return post(new PlaySoundEvent(new SimpleSoundInstance(new ResourceLocation(words[1]), SoundSource.BLOCKS,
                        1.0f, 1.0f, RandomSource.m_216327_(), false, 0, SoundInstance.Attenuation.NONE,
                        at.f_82479_, at.f_82480_, at.f_82481_, false)));
            }
            case "frame" -> {
                GuiGraphics graphics = new GuiGraphics();
                MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
                return graphics.drawn.isEmpty() ? "nothing drawn" : String.join("\n", graphics.drawn);
            }
            case "wait" -> Thread.sleep(Long.parseLong(words[1]));
            default -> throw new IllegalArgumentException(words[0]);
        }
        return "";
    }

    private static String post(Object event) {
        List<SoundInstance> before = List.copyOf(MINECRAFT.m_91106_().playing);
        MinecraftForge.EVENT_BUS.post(event);
        return MINECRAFT.m_91106_().playing.equals(before) ? "no effect" : "";
    }

    private static Vec3 position(String[] words, int from) {
        return new Vec3(Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]),
                Double.parseDouble(words[from + 2]));
    }
}
