// Stand-in of the game's Window: only its GUI-scaled size, which the host may set.
package com.mojang.blaze3d.platform;

public class Window
{
    public int width = 427;
    public int height = 240;

    public int m_85445_()
    {
        return this.width;
    }

    public int m_85446_()
    {
        return this.height;
    }
}
