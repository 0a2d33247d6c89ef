// Stand-in of Forge's RenderGuiEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiEvent extends Event
{
    private final GuiGraphics guiGraphics;
    private final float partialTick;

    /**
     * Carries no window, unlike Forge's event.
     */
    public RenderGuiEvent(GuiGraphics guiGraphics, float partialTick)
    {
        this.guiGraphics = guiGraphics;
        this.partialTick = partialTick;
    }

    public GuiGraphics getGuiGraphics()
    {
        return this.guiGraphics;
    }

    public float getPartialTick()
    {
        return this.partialTick;
    }

    public static class Post extends RenderGuiEvent
    {
        public Post(GuiGraphics guiGraphics, float partialTick)
        {
            super(guiGraphics, partialTick);
        }
    }
}
