// Stand-in for Forge 47's mod loading.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private ModLoader() {
    }

    public static String load() throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/mods.toml");
        // Only the first listed mod loads here; Forge loads each one in mods.toml.
        String modId = new TomlParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (String name : (Iterable<String>) files.map(file -> root.relativize(file).toString())::iterator) {
                if (name.endsWith(".class")) {
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
                }
            }
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) {
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? FMLJavaModLoadingContext.get().getModEventBus()
                        : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Posted once here; Forge posts one per registry.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        Path configDir = Files.createDirectories(Path.of("config"));
        ModLoadingContext.get().configs.forEach((type, spec) ->
                spec.load(configDir.resolve(modId + "-" + type.name().toLowerCase() + ".toml")));
        return modId;
    }
}
