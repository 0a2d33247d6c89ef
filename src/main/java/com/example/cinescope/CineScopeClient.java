/*
 * Draws an old-film style overlay over the game view: a time-of-day tint, optional sepia, a
 * vignette, scanlines, a scrolling bar, random darkening pulses, grain and scratches, mostly
 * scaled by values from OldRecordingConfig. OldRecordingMod forwards tick and render events here.
 * onClientTick flips the enabled and boost flags from two key mappings and opens WarningScreen
 * until the warning is accepted, while both render entry points funnel into renderOverlay. All
 * state is static and shared between the tick path and the render path; the three textures are
 * generated once, on the first render that passes renderOverlay's early checks.
 */
package com.example.cinescope;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Random;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public final class CineScopeClient
{
    private static final String MOD_ID = "old_recording";
    private static final ResourceLocation VIGNETTE_ID = new ResourceLocation(MOD_ID, "vignette");
    private static final ResourceLocation GRAIN_ID = new ResourceLocation(MOD_ID, "grain");
    private static final ResourceLocation SCRATCH_ID = new ResourceLocation(MOD_ID, "scratches");
    private static final int VIGNETTE_SIZE = 256;
    private static final int GRAIN_SIZE = 256;
    private static final int SCRATCH_SIZE = 256;
    private static final String CATEGORY = "key.categories.old_recording";

    private static DynamicTexture vignetteTexture;
    private static DynamicTexture grainTexture;
    private static DynamicTexture scratchTexture;
    /**
     * Runtime-only toggles flipped by the key mappings; neither is stored in OldRecordingConfig,
     * so both start at these values on every launch.
     */
    private static boolean enabled = true;
    private static boolean boost = false;
    private static KeyMapping toggleKey;
    private static KeyMapping boostKey;
    private static OldRecordingConfig config;
    /**
     * Unseeded, so pulse timing differs between runs, unlike the fixed-seed generators that build
     * the textures.
     */
    private static final Random DARKEN_RANDOM = new Random();
    /**
     * Starts at Long.MIN_VALUE so the first rendered frame counts as a new step for the darkening
     * counters.
     */
    private static long lastWorldTick = Long.MIN_VALUE;
    /**
     * Pulse state: remaining and total steps of the current darkening, and steps left before
     * another may start; the cooldown also counts down during a pulse.
     */
    private static int darkenTicksRemaining = 0;
    private static int darkenTicksTotal = 0;
    private static int darkenCooldownTicks = 0;

    private CineScopeClient()
    {
    }

    public static void initConfig()
    {
        // Loads at most once; later calls keep the cached instance until setConfig replaces it.
        if (config == null)
        {
            config = OldRecordingConfig.load();
        }
    }

    public static OldRecordingConfig getConfig()
    {
        initConfig();
        return config;
    }

    public static void setConfig(OldRecordingConfig newConfig)
    {
        config = newConfig;
    }

    public static KeyMapping getToggleKey()
    {
        // Built lazily so the object OldRecordingMod registers is the same one onClientTick polls.
        if (toggleKey == null)
        {
            toggleKey = new KeyMapping("key.old_recording.toggle", InputConstants.Type.KEYSYM, 79, CATEGORY);
        }
        return toggleKey;
    }

    public static KeyMapping getBoostKey()
    {
        if (boostKey == null)
        {
            boostKey = new KeyMapping("key.old_recording.boost", InputConstants.Type.KEYSYM, 80, CATEGORY);
        }
        return boostKey;
    }

    public static void onClientTick(Minecraft minecraft)
    {
        initConfig();
        // Flips the flag once per true result, so two true results in one tick leave enabled
        // unchanged.
        while (getToggleKey().m_90859_())
        {
            enabled = !enabled;
            showStatusMessage(minecraft, enabled);
        }

        while (getBoostKey().m_90859_())
        {
            boost = !boost;
            showBoostMessage(minecraft, boost);
        }

        // While f_91073_ is null, reopens WarningScreen each tick until warningAccepted is set,
        // keeping the current screen as its parent; the instanceof check stops a second warning
        // from replacing the first.
        if (minecraft.f_91073_ == null)
        {
            OldRecordingConfig currentConfig = config != null ? config : OldRecordingConfig.load();
            if (!currentConfig.warningAccepted && !(minecraft.f_91080_ instanceof WarningScreen))
            {
                minecraft.m_91152_(new WarningScreen(minecraft.f_91080_));
            }
        }
    }

    public static void renderHudOverlay(GuiGraphics graphics, float partialTick)
    {
        Minecraft minecraft = Minecraft.m_91087_();
        // Returns while f_91080_ is set; that case is drawn by renderScreenOverlay instead.
        if (minecraft.f_91080_ != null)
        {
            return;
        }

        renderOverlay(graphics, partialTick);
    }

    public static void renderScreenOverlay(GuiGraphics graphics, float partialTick)
    {
        Minecraft minecraft = Minecraft.m_91087_();
        // Draws over open screens only while f_91073_ is set, and never over WarningScreen.
        if (minecraft.f_91073_ == null || minecraft.f_91080_ instanceof WarningScreen)
        {
            return;
        }

        renderOverlay(graphics, partialTick);
    }

    private static void registerTextures(TextureManager textureManager)
    {
        if (vignetteTexture != null)
        {
            return;
        }

        vignetteTexture = new DynamicTexture(createVignette(VIGNETTE_SIZE));
        grainTexture = new DynamicTexture(createNoise(GRAIN_SIZE, GRAIN_SIZE));
        scratchTexture = new DynamicTexture(createScratches(SCRATCH_SIZE));
        textureManager.m_118495_(VIGNETTE_ID, vignetteTexture);
        textureManager.m_118495_(GRAIN_ID, grainTexture);
        textureManager.m_118495_(SCRATCH_ID, scratchTexture);
    }

    private static void renderOverlay(GuiGraphics graphics, float partialTick)
    {
        if (!enabled)
        {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || minecraft.f_91073_ == null)
        {
            return;
        }

        registerTextures(minecraft.m_91097_());

        Window window = minecraft.m_91268_();
        int width = window.m_85445_();
        int height = window.m_85446_();
        if (width <= 0 || height <= 0)
        {
            return;
        }

        // Curves over the 24000-unit day: sunrise peaks at 0 (24000) and is gone 2000 either side,
        // dusk peaks at 12000, night peaks at 18000 and is zero at 12000 and 24000. At 15000,
        // nightStrength = 1 - 3000/6000 = 0.5.
        long timeOfDay = minecraft.f_91073_.m_46468_() % 24000L;
        // Falls back to in-memory defaults instead of loading, so this method does no file I/O.
        OldRecordingConfig currentConfig = config != null ? config : new OldRecordingConfig();
        // warmth takes the larger of the sunrise and dusk peaks; at 1000 sunrise gives 1 -
        // 1000/2000 = 0.5 while dusk is 0.
        float sunriseStrength = 1.0F - Mth.m_14036_(Math.min(timeOfDay, 24000L - timeOfDay) / 2000.0F, 0.0F, 1.0F);
        float duskStrength = 1.0F - Mth.m_14036_(Math.abs(timeOfDay - 12000L) / 2000.0F, 0.0F, 1.0F);
        float warmth = Mth.m_14036_(Math.max(sunriseStrength, duskStrength), 0.0F, 1.0F);
        float nightStrength = 1.0F - Mth.m_14036_(Math.abs(timeOfDay - 18000L) / 6000.0F, 0.0F, 1.0F);

        // Defaults give 1.3, or 2.6 with boost on; a result at or below zero draws nothing, though
        // the textures are already registered by then.
        float strength = boost ? currentConfig.boostStrength : currentConfig.baseStrength;
        strength = Mth.m_14036_(strength, 0.0F, 3.0F);
        if (strength <= 0.0F)
        {
            return;
        }

        // At 12000 with default config: warmth 1 and nightStrength 0, so alpha = (0.03 + 0.04) *
        // 1.3 * 1.0 = 0.091, well under 0.35.
        float colorGradeAlpha = (0.03F + warmth * 0.04F + nightStrength * 0.05F) * strength * currentConfig.colorGradeStrength;
        colorGradeAlpha = Mth.m_14036_(colorGradeAlpha, 0.0F, 0.35F);
        // neutralFactor takes the weight left when it is neither warm nor night: at 12000 it is 0
        // and the tint is 255, 170, 90; at 6000 all three curves are 0 and the tint is 20, 20, 20.
        float neutralFactor = 1.0F - warmth - nightStrength;
        neutralFactor = Mth.m_14036_(neutralFactor, 0.0F, 1.0F);

        int tintR = clampColor(255.0F * warmth + 80.0F * nightStrength + 20.0F * neutralFactor);
        int tintG = clampColor(170.0F * warmth + 110.0F * nightStrength + 20.0F * neutralFactor);
        int tintB = clampColor(90.0F * warmth + 200.0F * nightStrength + 20.0F * neutralFactor);
        ClientLevel level = minecraft.f_91073_;
        long worldTime = level.m_46467_();
        // Pulse counters step once per new world time value seen while rendering, not per frame; a
        // jump of several ticks between frames still counts as one step, and nothing advances
        // while the overlay is off or not drawn.
        if (worldTime != lastWorldTick)
        {
            lastWorldTick = worldTime;
            if (darkenCooldownTicks > 0)
            {
                darkenCooldownTicks--;
            }

            if (darkenTicksRemaining > 0)
            {
                darkenTicksRemaining--;
            }
            else if (darkenCooldownTicks == 0 && DARKEN_RANDOM.nextFloat() < 0.0011111111F)
            {
                darkenTicksTotal = 8 + DARKEN_RANDOM.nextInt(13);
                darkenTicksRemaining = darkenTicksTotal;
                darkenCooldownTicks = 80 + DARKEN_RANDOM.nextInt(200);
            }
        }
        // Shared flicker term added to the sepia, darkening and scratch alphas; it is 0 when
        // strength or flickerStrength is 0.
        float subtleFlicker = (Mth.m_14031_(timeOfDay * 0.35F) * 0.5F + 0.5F) * 0.03F * strength
                * currentConfig.flickerStrength;

        // Layers draw in a fixed order, each blended over the last: tint, sepia, vignette,
        // scanlines, tracking bar, darkening, then grain and scratches on top of the darkening.
        graphics.m_280509_(0, 0, width, height, argb(colorGradeAlpha, tintR, tintG, tintB));

        if (currentConfig.enableSepia && currentConfig.sepiaStrength > 0.0F)
        {
            float sepiaAlpha = Mth.m_14036_(0.04F * strength * currentConfig.sepiaStrength + subtleFlicker, 0.0F, 0.25F);
            graphics.m_280509_(0, 0, width, height, argb(sepiaAlpha, 210, 180, 140));
        }

        float vignetteAlpha = Mth.m_14036_((0.25F + nightStrength * 0.15F) * strength * currentConfig.vignetteStrength, 0.0F, 0.7F);
        // The vignette has no enable flag; a vignetteStrength of 0 makes drawTexturedOverlay
        // return early.
        drawTexturedOverlay(graphics, VIGNETTE_ID, 0, 0, 0.0F, 0.0F, width, height, VIGNETTE_SIZE, VIGNETTE_SIZE, vignetteAlpha);

        if (currentConfig.enableScanlines && currentConfig.scanlineStrength > 0.0F)
        {
            float scanlineAlpha = Mth.m_14036_((0.05F + nightStrength * 0.01F) * strength * currentConfig.scanlineStrength, 0.0F, 0.18F);
            int scanColor = argb(scanlineAlpha, 0, 0, 0);
            for (int y = 0; y < height; y += 2)
            {
                graphics.m_280509_(0, y, width, y + 1, scanColor);
            }
        }

        if (currentConfig.enableTrackingBar && currentConfig.trackingBarStrength > 0.0F)
        {
            // The bar is at least 12 rows tall, or a tenth of the window when larger; its top runs
            // from -barHeight to height - 1, moving 2 rows per unit of time and wrapping. With
            // height 480, barHeight is 48 and at timeOfDay 0 the offset is (0 + 528) % 528 - 48 =
            // -48, just above the top edge.
            int barHeight = Math.max(12, height / 10);
            int barOffset = (int) ((timeOfDay * 2L + height + barHeight) % (height + barHeight)) - barHeight;
            int barColor = argb(0.03F * strength * currentConfig.trackingBarStrength, 255, 255, 255);
            graphics.m_280509_(0, barOffset, width, barOffset + barHeight, barColor);
        }

        if (darkenTicksRemaining > 0 && darkenTicksTotal > 0)
        {
            // t runs from 0 on the first step toward 1, and peak reaches 1 halfway; for a 10-step
            // pulse with 5 left, t = 0.5, peak = 1 and the alpha is 0.70 plus flicker.
            float t = 1.0F - (float) darkenTicksRemaining / darkenTicksTotal;
            float peak = 1.0F - Math.abs(t * 2.0F - 1.0F);
            float darkenAlpha = Mth.m_14036_(0.35F + 0.35F * peak + subtleFlicker, 0.0F, 0.75F);
            graphics.m_280509_(0, 0, width, height, argb(darkenAlpha, 0, 0, 0));
        }

        float grainAlpha = Mth.m_14036_((0.06F + nightStrength * 0.03F) * strength * currentConfig.grainStrength, 0.0F, 0.3F);
        // Texture offsets advance 13 and 17 texels per unit of time, wrapping at 256; shiftX and
        // shiftY move the drawn quad itself.
        float offsetX = (timeOfDay * 13L) % GRAIN_SIZE;
        float offsetY = (timeOfDay * 17L) % GRAIN_SIZE;
        int shiftX = Math.round(Mth.m_14031_(timeOfDay * 0.9F) * 2.0F);
        int shiftY = Math.round(Mth.m_14031_(timeOfDay * 0.7F + 1.1F) * 1.0F);
        drawTexturedOverlay(graphics, GRAIN_ID, shiftX, shiftY, offsetX, offsetY, width, height, GRAIN_SIZE, GRAIN_SIZE, grainAlpha);

        if (currentConfig.enableScratches && currentConfig.scratchStrength > 0.0F)
        {
            float scratchAlpha = Mth.m_14036_((0.04F + subtleFlicker) * strength * currentConfig.scratchStrength, 0.0F, 0.25F);
            // Scratches scroll vertically only, 1.5 texels per unit of time, wrapping at 256.
            float scratchOffset = (timeOfDay * 1.5F) % SCRATCH_SIZE;
            drawTexturedOverlay(graphics, SCRATCH_ID, 0, 0, 0.0F, scratchOffset, width, height, SCRATCH_SIZE, SCRATCH_SIZE, scratchAlpha);
        }
    }

    private static void drawTexturedOverlay(GuiGraphics graphics, ResourceLocation texture, int shiftX, int shiftY, float offsetX, float offsetY, int width, int height, int texWidth, int texHeight, float alpha)
    {
        if (alpha <= 0.0F)
        {
            return;
        }

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, texture);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, Mth.m_14036_(alpha, 0.0F, 1.0F));
        graphics.m_280163_(texture, shiftX, shiftY,
                offsetX, offsetY, width, height, texWidth, texHeight);
        // Puts the shader color back to opaque white so later drawing is not left at this layer's
        // alpha.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private static void showStatusMessage(Minecraft minecraft, boolean enabledNow)
    {
        if (minecraft.f_91065_ != null)
        {
            minecraft.f_91065_.m_93063_(Component.m_237115_(enabledNow ? "message.old_recording.enabled" : "message.old_recording.disabled"), false);
        }
    }

    private static void showBoostMessage(Minecraft minecraft, boolean boostNow)
    {
        if (minecraft.f_91065_ != null)
        {
            minecraft.f_91065_.m_93063_(Component.m_237115_(boostNow ? "message.old_recording.boost_on" : "message.old_recording.boost_off"), false);
        }
    }

    private static int clampColor(float value)
    {
        return Mth.m_14045_(Math.round(value), 0, 255);
    }

    private static int argb(float alpha, int red, int green, int blue)
    {
        // Puts red in bits 16-23 and blue in the low byte; alpha 0.5 becomes Math.round(127.5) =
        // 128, or 0x80 in the top byte. Color channels are not masked, so callers pass values from
        // 0 to 255.
        int a = Mth.m_14045_(Math.round(alpha * 255.0F), 0, 255);
        return (a << 24) | (red << 16) | (green << 8) | blue;
    }

    private static NativeImage createVignette(int size)
    {
        NativeImage image = new NativeImage(size, size, true);
        // Distance from the center is divided by the corner distance, so corners reach 1. Pixels
        // within a quarter of it stay clear; beyond, alpha grows with the square of the ramp, e.g.
        // at 0.625 the ramp is 0.375 / 0.75 = 0.5 and alpha is round(0.25 * 255) = 64.
        float center = (size - 1) / 2.0F;
        float maxDistance = (float) Math.sqrt(center * center + center * center);
        for (int y = 0; y < size; y++)
        {
            for (int x = 0; x < size; x++)
            {
                float dx = x - center;
                float dy = y - center;
                float distance = (float) Math.sqrt(dx * dx + dy * dy) / maxDistance;
                float edge = Mth.m_14036_((distance - 0.25F) / 0.75F, 0.0F, 1.0F);
                float curved = edge * edge;
                int alpha = Math.round(curved * 255.0F);
                int color = abgr(alpha, 0, 0, 0);
                image.m_84988_(x, y, color);
            }
        }
        return image;
    }

    private static NativeImage createNoise(int width, int height)
    {
        NativeImage image = new NativeImage(width, height, true);
        // Fixed seed, so the grain is identical every run; each texel is an opaque gray from 80 to
        // 255.
        Random random = new Random(49573L);
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                int value = 80 + random.nextInt(176);
                int color = abgr(255, value, value, value);
                image.m_84988_(x, y, color);
            }
        }
        return image;
    }

    private static NativeImage createScratches(int size)
    {
        NativeImage image = new NativeImage(size, size, true);
        Random random = new Random(6040188L);
        for (int y = 0; y < size; y++)
        {
            for (int x = 0; x < size; x++)
            {
                image.m_84988_(x, y, 0);
            }
        }

        // size / 6 vertical scratches, 42 for 256, each 1 or 2 columns wide and white with alpha
        // 40 to 179; about 15 percent of rows are skipped, leaving gaps. The fixed seed repeats
        // the pattern every run.
        int scratches = size / 6;
        for (int i = 0; i < scratches; i++)
        {
            int xPos = random.nextInt(size);
            int width = 1 + random.nextInt(2);
            int brightness = 40 + random.nextInt(140);
            int color = abgr(brightness, 255, 255, 255);
            for (int y = 0; y < size; y++)
            {
                if (random.nextFloat() < 0.15F)
                {
                    continue;
                }
                for (int dx = 0; dx < width; dx++)
                {
                    // A 2-wide scratch starting in the last column folds its second column onto
                    // that same column.
                    int px = Mth.m_14045_(xPos + dx, 0, size - 1);
                    image.m_84988_(px, y, color);
                }
            }
        }
        return image;
    }

    private static int abgr(int alpha, int red, int green, int blue)
    {
        // Red goes in the low byte and blue in bits 16-23, the reverse of argb; abgr feeds only
        // NativeImage pixels, while argb feeds the fills.
        return (alpha << 24) | (blue << 16) | (green << 8) | red;
    }
}
