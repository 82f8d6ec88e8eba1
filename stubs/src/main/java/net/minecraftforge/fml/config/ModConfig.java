// Stand-in for Forge 47.
package net.minecraftforge.fml.config;

public interface ModConfig {
    enum Type {
        COMMON
    }
}
