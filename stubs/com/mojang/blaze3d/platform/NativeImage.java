// Stand-in of the game's NativeImage: keeps its pixels in memory, uploads nothing.
package com.mojang.blaze3d.platform;

public class NativeImage
{
    public final int width;
    public final int[] pixels;

    public NativeImage(int width, int height, boolean cleared)
    {
        this.width = width;
        this.pixels = new int[width * height];
    }

    public void m_84988_(int x, int y, int abgr)
    {
        this.pixels[y * this.width + x] = abgr;
    }
}
