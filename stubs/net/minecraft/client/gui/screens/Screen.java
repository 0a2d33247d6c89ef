// Stand-in of the game's Screen: a plain screen that draws its buttons.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen
{
    public final List<Button> buttons = new ArrayList<>();
    protected int f_96543_;
    protected int f_96544_;
    protected Font f_96547_;

    /**
     * The title is dropped here; the game's Screen keeps it.
     */
    public Screen(Component title)
    {
    }

    /**
     * What the game does when the screen opens.
     */
    public void init(int width, int height)
    {
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.f_96547_ = new Font();
        this.buttons.clear();
        this.m_7856_();
    }

    protected void m_7856_()
    {
    }

    public boolean m_6913_()
    {
        return true;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick)
    {
        for (Button button : this.buttons)
        {
            button.render(graphics, this.f_96547_);
        }
    }

    protected Button m_142416_(Button button)
    {
        this.buttons.add(button);
        return button;
    }
}
