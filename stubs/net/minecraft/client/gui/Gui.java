// Stand-in of the game's Gui (the HUD): keeps the overlay message for the host to read.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui
{
    public Component overlayMessage;

    public void m_93063_(Component message, boolean animateColor)
    {
        this.overlayMessage = message;
    }
}
