// Stand-in of the game's client as Forge runs it: renders nothing; tick() and render() post the
// events that Forge posts from the game loop, and the host sets the level, player and window.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft
{
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel f_91073_;
    public Screen f_91080_;
    public LocalPlayer f_91074_;
    public final Gui f_91065_ = new Gui();
    private final Window window = new Window();
    private final TextureManager textureManager = new TextureManager();
    public boolean stopped;

    public static Minecraft m_91087_()
    {
        return INSTANCE;
    }

    public void m_91152_(Screen screen)
    {
        this.f_91080_ = screen;
        if (screen != null)
        {
            screen.init(this.window.m_85445_(), this.window.m_85446_());
        }
    }

    public TextureManager m_91097_()
    {
        return this.textureManager;
    }

    public Window m_91268_()
    {
        return this.window;
    }

    public void m_91395_()
    {
        this.stopped = true;
    }

    /**
     * One client tick: the level's day and game time go up by one between the start and end events.
     */
    public void tick()
    {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (this.f_91073_ != null)
        {
            this.f_91073_.dayTime++;
            this.f_91073_.gameTime++;
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /**
     * One frame: in a level the HUD, then the open screen; returns the frame's draw calls.
     */
    public GuiGraphics render()
    {
        GuiGraphics graphics = new GuiGraphics();
        if (this.f_91073_ != null)
        {
            MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics, 1.0F));
        }
        if (this.f_91080_ != null)
        {
            this.f_91080_.m_88315_(graphics, 0, 0, 1.0F);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(graphics, 1.0F));
        }
        return graphics;
    }
}
