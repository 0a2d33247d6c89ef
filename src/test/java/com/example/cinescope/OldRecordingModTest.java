package com.example.cinescope;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Goes through the mod as Forge joins it: the mod is constructed once, and each test plays the
 * game on the stand-ins. The overlay's on and boost flags live for the whole run, so a test that
 * flips one flips it back.
 */
class OldRecordingModTest
{
    private static final Minecraft MINECRAFT = Minecraft.m_91087_();
    private static final String DAY_GRADE = "fill 0 0 427 240 0x0A141414";
    /**
     * Kept in registration order, so index 0 is toggle and index 1 is boost, as
     * registersToggleAndBoostKeys checks.
     */
    private static List<KeyMapping> keys;
    private static Path config;

    @BeforeAll
    static void startMod() throws IOException
    {
        // A fresh temporary game folder per run keeps the config apart from run/; it is set before
        // CONFIGDIR is resolved and before the mod is built.
        FMLPaths.gameDir = Files.createTempDirectory("old_recording");
        config = FMLPaths.CONFIGDIR.get().resolve("old_recording.json");
        new OldRecordingMod();
        RegisterKeyMappingsEvent event = new RegisterKeyMappingsEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(event);
        keys = event.keys;
    }

    @BeforeEach
    void newGame() throws IOException
    {
        // Both the file and the cached copy are dropped, so the next load starts from defaults;
        // deleting only the file would leave the cached config in force.
        Files.deleteIfExists(config);
        CineScopeClient.setConfig(null);
        MINECRAFT.f_91073_ = null;
        MINECRAFT.f_91074_ = null;
        MINECRAFT.m_91152_(null);
        MINECRAFT.f_91065_.overlayMessage = null;
        MINECRAFT.stopped = false;
    }

    /**
     * Enters a world at the given day time without closing any open screen; a new level starts
     * with game time 0.
     */
    private static void enterWorld(long dayTime)
    {
        MINECRAFT.f_91073_ = new ClientLevel();
        MINECRAFT.f_91073_.dayTime = dayTime;
        MINECRAFT.f_91074_ = new LocalPlayer();
    }

    /**
     * The tick comes before the frame so queued key clicks and the config load have taken effect
     * when the overlay is drawn.
     */
    private static List<String> tickAndRender()
    {
        MINECRAFT.tick();
        return MINECRAFT.render().calls;
    }

    private static void click(String label)
    {
        // Presses every button whose translated label equals the text; a label that matches none
        // presses nothing.
        MINECRAFT.f_91080_.buttons.stream().filter(button -> button.message.getString().equals(label)).forEach(button -> button.press());
    }

    private static String message()
    {
        return MINECRAFT.f_91065_.overlayMessage.getString();
    }

    @Test
    void registersToggleAndBoostKeys()
    {
        assertEquals(List.of("key.old_recording.toggle 79", "key.old_recording.boost 80"),
                keys.stream().map(key -> key.name + " " + key.keyCode).toList());
    }

    @Test
    void warningOpensOverTitleUntilAcceptedAndExitStopsTheGame() throws IOException
    {
        Screen title = new Screen(Component.m_237115_("menu.title"));
        MINECRAFT.m_91152_(title);
        // The first tick over the title screen opens the warning; the second must keep that same
        // instance rather than open another.
        MINECRAFT.tick();
        Screen warning = assertInstanceOf(WarningScreen.class, MINECRAFT.f_91080_);
        MINECRAFT.tick();
        assertSame(warning, MINECRAFT.f_91080_);

        // Accepting saves the flag to disk and puts back the exact title screen that was under the
        // warning.
        click("OK");
        assertTrue(Files.readString(config).contains("\"warningAccepted\": true"));
        assertSame(title, MINECRAFT.f_91080_);
        MINECRAFT.tick();
        assertSame(title, MINECRAFT.f_91080_);

        // With file and cache both gone, the next tick shows the warning again, and its Exit
        // button stops the game.
        Files.delete(config);
        CineScopeClient.setConfig(null);
        MINECRAFT.tick();
        click("Exit");
        assertTrue(MINECRAFT.stopped);
    }

    @Test
    void overlayDrawsOverTheWorldAndPlainScreensButNotTheWarning()
    {
        enterWorld(6000);
        List<String> hud = tickAndRender();
        assertEquals(DAY_GRADE, hud.get(0));
        for (String texture : List.of("vignette", "grain", "scratches"))
        {
            assertTrue(hud.stream().anyMatch(call -> call.startsWith("blit old_recording:" + texture + " ")), texture);
        }

        // No tick runs between the two frames, so anything tied to game time is unchanged and they
        // compare whole: the overlay is drawn once, not again for the open screen.
        MINECRAFT.m_91152_(new Screen(Component.m_237115_("menu.screen")));
        assertEquals(hud, MINECRAFT.render().calls);

        // Over the warning neither the grade colour nor any blit may appear, even though a world
        // is loaded.
        MINECRAFT.m_91152_(new WarningScreen(null));
        assertFalse(MINECRAFT.render().calls.stream().anyMatch(call -> call.startsWith("blit") || call.contains("0x0A141414")));
    }

    @Test
    void toggleTurnsTheOverlayOffAndTwoClicksInOneTickLeaveItOn()
    {
        enterWorld(6000);
        KeyMapping toggle = keys.get(0);
        // One click, consumed on the tick, switches the overlay off: the frame is empty and the
        // action bar says so.
        toggle.click();
        assertEquals(List.of(), tickAndRender());
        assertEquals("Old recording off", message());

        toggle.click();
        tickAndRender();
        // Both queued clicks are handled within one tick and cancel out, leaving the overlay on.
        toggle.click();
        toggle.click();
        assertEquals(DAY_GRADE, tickAndRender().get(0));
    }

    @Test
    void boostRaisesTheStrengthToBoostStrength()
    {
        enterWorld(6000);
        KeyMapping boost = keys.get(1);
        boost.click();
        assertEquals("fill 0 0 427 240 0x14141414", tickAndRender().get(0));
        assertEquals("Old recording boost on", message());
        // The second click puts boost back off, because the flag outlives this test.
        boost.click();
        tickAndRender();
    }

    @Test
    void configWritesDefaultsKeepsThemForMissingKeysAndRewritesAnEmptyOrBrokenFile() throws IOException
    {
        enterWorld(6000);
        // With no file present, the first tick writes one that holds the defaults.
        MINECRAFT.tick();
        assertTrue(Files.readString(config).contains("\"baseStrength\": 1.3"));

        // A file naming only warningAccepted keeps the default strength for every other key, and
        // without a world the next tick opens no warning.
        Files.writeString(config, "{\"warningAccepted\": true}");
        CineScopeClient.setConfig(null);
        assertEquals(DAY_GRADE, tickAndRender().get(0));
        MINECRAFT.f_91073_ = null;
        MINECRAFT.tick();
        assertNull(MINECRAFT.f_91080_);

        // An empty file and a truncated JSON file are each replaced by the defaults on the next
        // load.
        Files.writeString(config, "");
        CineScopeClient.setConfig(null);
        MINECRAFT.tick();
        assertTrue(Files.readString(config).contains("\"baseStrength\": 1.3"));

        Files.writeString(config, "{\"baseStrength\": 0.5,");
        CineScopeClient.setConfig(null);
        MINECRAFT.tick();
        assertTrue(Files.readString(config).contains("\"baseStrength\": 1.3"));
    }

    @Test
    void zeroStrengthDrawsNothingAndFullNightTakesTheCoolTint() throws IOException
    {
        Files.createDirectories(config.getParent());
        // Written before the first tick, so strength 0 is what gets loaded, and nothing is drawn
        // at all; day time 18000 serves as full night.
        Files.writeString(config, "{\"baseStrength\": 0.0}");
        enterWorld(18000);
        assertEquals(List.of(), tickAndRender());

        // Once the cache is cleared and the file is gone, the defaults apply again, and at night
        // the first fill takes a different colour.
        CineScopeClient.setConfig(null);
        Files.delete(config);
        assertEquals("fill 0 0 427 240 0x1B506EC8", tickAndRender().get(0));
    }

    @Test
    void vignetteIsClearAtTheCentreAndOpaqueBlackInTheCorners()
    {
        enterWorld(6000);
        tickAndRender();
        // The vignette is 256 by 256 and indexed as y * 256 + x: the centre pixel holds 0, and
        // each of the four corners holds 0xFF000000.
        var vignette = MINECRAFT.m_91097_().textures.get(new ResourceLocation("old_recording", "vignette")).image;
        assertEquals(0, vignette.pixels[128 * 256 + 128]);
        for (int corner : new int[] {0, 255, 255 * 256, 255 * 256 + 255})
        {
            assertEquals(0xFF000000, vignette.pixels[corner]);
        }
    }
}
