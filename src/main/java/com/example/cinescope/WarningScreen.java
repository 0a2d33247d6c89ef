/*
 * Full-screen notice shown by CineScopeClient until the warning is accepted. It dims what is
 * behind it, prints a title and a wrapped body, and offers two buttons: one records acceptance in
 * the config file and restores the screen it replaced, the other quits.
 */
package com.example.cinescope;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class WarningScreen extends Screen
{
    private static final Component WARNING_TITLE = Component.m_237115_("warning.old_recording.title");
    private static final Component WARNING_BODY = Component.m_237115_("warning.old_recording.body");
    private static final Component OK_LABEL = Component.m_237115_("warning.old_recording.ok");
    private static final Component EXIT_LABEL = Component.m_237115_("warning.old_recording.exit");

    private final Screen parent;

    public WarningScreen(Screen parent)
    {
        super(WARNING_TITLE);
        this.parent = parent;
    }

    @Override
    protected void m_7856_()
    {
        // Two 180-wide buttons sit side by side with a 12-pixel gap at the horizontal center, 28
        // pixels below the vertical middle.
        int buttonWidth = 180;
        int buttonHeight = 20;
        int buttonY = this.f_96544_ / 2 + 28;
        this.m_142416_(Button.m_253074_(OK_LABEL, button -> acceptWarning())
                .m_252987_(this.f_96543_ / 2 - buttonWidth - 6, buttonY, buttonWidth, buttonHeight)
                .m_253136_());
        this.m_142416_(Button.m_253074_(EXIT_LABEL, button -> exitGame())
                .m_252987_(this.f_96543_ / 2 + 6, buttonY, buttonWidth, buttonHeight)
                .m_253136_());
    }

    @Override
    public boolean m_6913_()
    {
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick)
    {
        // Drawn back to front: the 0xAA000000 fill darkens the background, then the title 60 above
        // center, the body from 40 above center in a 180-wide column, and the buttons last through
        // super.
        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xAA000000);
        int centerX = this.f_96543_ / 2;
        graphics.m_280653_(this.f_96547_, WARNING_TITLE, centerX, this.f_96544_ / 2 - 60, 0xFFFFFF);
        drawWrappedText(graphics, WARNING_BODY, centerX - 90, this.f_96544_ / 2 - 40, 180, 0xE0E0E0);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    private void drawWrappedText(GuiGraphics graphics, Component text, int x, int y, int width, int color)
    {
        int lineY = y;
        for (FormattedCharSequence line : this.f_96547_.m_92923_(text, width))
        {
            graphics.m_280649_(this.f_96547_, line, x, lineY, color, false);
            lineY += 11;
        }
    }

    private void acceptWarning()
    {
        // Reloads from the file instead of reusing the cache, saves with the flag set, and hands
        // the result to CineScopeClient before switching screens; a stale cache would make the
        // next tick reopen the warning while f_91073_ is null.
        OldRecordingConfig config = OldRecordingConfig.load();
        config.warningAccepted = true;
        config.save();
        CineScopeClient.setConfig(config);
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft != null)
        {
            minecraft.m_91152_(this.parent);
        }
    }

    private void exitGame()
    {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft != null)
        {
            // System.exit is used only when Minecraft.m_91087_ returns null.
            minecraft.m_91395_();
        }
        else
        {
            System.exit(0);
        }
    }
}
