// Stand-in of the game's Button: draws its label; the host presses it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button
{
    public final Component message;
    private final OnPress onPress;
    private int x;
    private int y;
    private int width;
    private int height;

    private Button(Component message, OnPress onPress)
    {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress)
    {
        return new Builder(new Button(message, onPress));
    }

    public void press()
    {
        this.onPress.onPress(this);
    }

    public void render(GuiGraphics graphics, Font font)
    {
        // Only the centred label is drawn; the game's button also draws its background.
        graphics.m_280653_(font, this.message, this.x + this.width / 2, this.y + (this.height - 8) / 2, 0xFFFFFF);
    }

    public interface OnPress
    {
        void onPress(Button button);
    }

    public static class Builder
    {
        private final Button button;

        private Builder(Button button)
        {
            this.button = button;
        }

        public Builder m_252987_(int x, int y, int width, int height)
        {
            this.button.x = x;
            this.button.y = y;
            this.button.width = width;
            this.button.height = height;
            return this;
        }

        /**
         * Without a bounds call the button stays at zero size here; the game's builder defaults to
         * 150 by 20.
         */
        public Button m_253136_()
        {
            return this.button;
        }
    }
}
