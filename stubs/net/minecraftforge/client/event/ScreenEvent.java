// Stand-in of Forge's ScreenEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event
{
    public static class Render extends ScreenEvent
    {
        private final GuiGraphics guiGraphics;
        private final float partialTick;

        /**
         * Holds no screen or mouse position, unlike Forge's event.
         */
        public Render(GuiGraphics guiGraphics, float partialTick)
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

        public static class Post extends Render
        {
            public Post(GuiGraphics guiGraphics, float partialTick)
            {
                super(guiGraphics, partialTick);
            }
        }
    }
}
