// Stand-in for Minecraft 1.20.1: keeps only the shader colour.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static float[] shaderColor = {1.0f, 1.0f, 1.0f, 1.0f};

    private RenderSystem() {
    }

    /**
     * Does nothing here; Minecraft turns on GL blending.
     */
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor = new float[] {red, green, blue, alpha};
    }

    public static float[] getShaderColor() {
        return shaderColor;
    }
}
