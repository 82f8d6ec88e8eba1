// Stand-in for Forge 47: posted on the mod bus when registries take their entries.
package net.minecraftforge.registries;

public record RegisterEvent() {
}
