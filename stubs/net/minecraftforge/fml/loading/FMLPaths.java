// Stand-in of Forge's FMLPaths: the config folder of the game folder that the host sets.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths
{
    CONFIGDIR;

    public static Path gameDir = Path.of("");

    public Path get()
    {
        return gameDir.resolve("config");
    }
}
