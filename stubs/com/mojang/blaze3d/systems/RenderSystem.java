// Stand-in of the game's RenderSystem: renders nothing, keeps the shader alpha for the next blit.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem
{
    public static float shaderAlpha = 1.0F;

    public static void enableBlend()
    {
    }

    public static void defaultBlendFunc()
    {
    }

    public static void setShader(Supplier<?> shader)
    {
    }

    public static void setShaderTexture(int unit, ResourceLocation texture)
    {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha)
    {
        shaderAlpha = alpha;
    }
}
