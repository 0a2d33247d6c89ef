// Stand-in of the game's GuiGraphics: draws nothing, records each call as one line of text.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics
{
    public final List<String> calls = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color)
    {
        this.calls.add(String.format("fill %d %d %d %d 0x%08X", x1, y1, x2, y2, color));
    }

    public void m_280653_(Font font, Component text, int x, int y, int color)
    {
        this.calls.add(String.format("centred string %d %d 0x%08X %s", x, y, color, text.getString()));
    }

    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow)
    {
        this.calls.add(String.format("string %d %d 0x%08X %s", x, y, color, text.text()));
        // Every character counts as 6 px here, unlike the game's Font, whose glyph widths vary.
        return x + text.text().length() * 6;
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight)
    {
        this.calls.add(String.format("blit %s %d %d uv %.1f %.1f %d %d of %dx%d alpha %.3f", texture, x, y, u, v, width, height,
                textureWidth, textureHeight, RenderSystem.shaderAlpha));
    }
}
