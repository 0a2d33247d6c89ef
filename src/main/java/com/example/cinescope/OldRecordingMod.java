/*
 * Forge entry point that connects game events to CineScopeClient: key mappings at registration,
 * the client tick once per tick, and the overlay after the HUD and after each screen render.
 */
package com.example.cinescope;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("old_recording")
public class OldRecordingMod
{
    public static final String MOD_ID = "old_recording";

    /**
     * The key mappings register on the mod bus through the static listener; the rest listen on the
     * game's bus.
     */
    public OldRecordingMod()
    {
        FMLJavaModLoadingContext.get().getModEventBus().register(OldRecordingMod.class);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event)
    {
        event.register(CineScopeClient.getToggleKey());
        event.register(CineScopeClient.getBoostKey());
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event)
    {
        // Client tick events fire for both phases; filtering on END runs the key and warning
        // handling once per tick.
        if (event.phase == TickEvent.Phase.END)
        {
            CineScopeClient.onClientTick(Minecraft.m_91087_());
        }
    }

    @SubscribeEvent
    public void onRenderGui(RenderGuiEvent.Post event)
    {
        // Both render hooks call in unconditionally; CineScopeClient decides whether to draw from
        // whether a screen is open.
        CineScopeClient.renderHudOverlay(event.getGuiGraphics(), event.getPartialTick());
    }

    @SubscribeEvent
    public void onRenderScreen(ScreenEvent.Render.Post event)
    {
        CineScopeClient.renderScreenOverlay(event.getGuiGraphics(), event.getPartialTick());
    }
}
