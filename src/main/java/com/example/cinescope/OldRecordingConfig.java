/*
 * Holds the overlay settings as public fields and persists them as pretty-printed JSON in
 * old_recording.json under the Forge config directory. load parses that file; when it is missing,
 * unreadable, unparseable or parses to null, it builds defaults and writes them back, replacing
 * what was there. Both public save forms funnel into the private save(config, path).
 */
package com.example.cinescope;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

public class OldRecordingConfig
{
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "old_recording.json";

    /**
     * Initializers are the defaults; Gson builds through the no-argument constructor, so a key
     * absent from the file keeps its value here.
     */
    public int configVersion = 1;
    /**
     * baseStrength or boostStrength sets the overall multiplier in CineScopeClient; the per-layer
     * values scale single effects and the enable flags turn layers off.
     */
    public float baseStrength = 1.3F;
    public float boostStrength = 2.6F;
    public float colorGradeStrength = 1.0F;
    public float sepiaStrength = 0.8F;
    public float vignetteStrength = 0.9F;
    public float grainStrength = 1.0F;
    public float scanlineStrength = 0.7F;
    public float scratchStrength = 0.6F;
    public float flickerStrength = 0.7F;
    public float trackingBarStrength = 0.6F;
    public boolean enableSepia = true;
    public boolean enableScanlines = true;
    public boolean enableTrackingBar = true;
    public boolean enableScratches = true;
    /**
     * Set only by WarningScreen; while false, onClientTick keeps reopening the warning.
     */
    public boolean warningAccepted = false;

    public static OldRecordingConfig load()
    {
        Path path = getPath();
        if (Files.exists(path))
        {
            try
            {
                String json = Files.readString(path);
                OldRecordingConfig config = GSON.fromJson(json, OldRecordingConfig.class);
                if (config != null)
                {
                    return config;
                }
            }
            catch (IOException | JsonParseException exception)
            {
                // Errors are printed to stderr and fall through to the default path below.
                System.err.println("Failed to read old recording config: " + exception.getMessage());
            }
        }

        OldRecordingConfig config = new OldRecordingConfig();
        save(config, path);
        return config;
    }

    public static void save(OldRecordingConfig config)
    {
        save(config, getPath());
    }

    public void save()
    {
        save(this, getPath());
    }

    public static Path getPath()
    {
        return FMLPaths.CONFIGDIR.get().resolve(FILE_NAME);
    }

    private static void save(OldRecordingConfig config, Path path)
    {
        try
        {
            Path parent = path.getParent();
            if (parent != null)
            {
                // Write failures are printed, not thrown, so callers cannot tell that a save
                // failed.
                Files.createDirectories(parent);
            }
            Files.writeString(path, GSON.toJson(config));
        }
        catch (IOException exception)
        {
            System.err.println("Failed to write old recording config: " + exception.getMessage());
        }
    }
}
