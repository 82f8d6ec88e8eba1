// Stand-in for Forge 47.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeferredRegister<T> {
    private final Map<ResourceLocation, T> registry;
    private final String modId;
    private final List<RegistryObject<T>> entries = new ArrayList<>();

    private DeferredRegister(Map<ResourceLocation, T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(Map<ResourceLocation, T> registry, String modId) {
        return new DeferredRegister<>(registry, modId);
    }

    /**
     * Unlike Forge, which rejects a duplicate name, this stub accepts it, and the later entry
     * overwrites the earlier in the map.
     */
    public RegistryObject<T> register(String name, Supplier<? extends T> supplier) {
        RegistryObject<T> object = new RegistryObject<>(new ResourceLocation(modId, name), supplier);
        entries.add(object);
        return object;
    }

    public void register(IEventBus bus) {
        bus.register(this);
    }

    @SubscribeEvent
    public void onRegister(RegisterEvent event) {
        for (RegistryObject<T> object : entries) {
            object.value = object.supplier.get();
            registry.put(object.id, object.value);
        }
    }
}
