// Stand-in of the game's Mth: the clamps and sine that the mod calls.
package net.minecraft.util;

public class Mth
{
    public static float m_14036_(float value, float min, float max)
    {
        return Math.min(Math.max(value, min), max);
    }

    public static int m_14045_(int value, int min, int max)
    {
        return Math.min(Math.max(value, min), max);
    }

    public static float m_14031_(float value)
    {
        return (float) Math.sin(value);
    }
}
