// Stand-in of the game's KeyMapping: counts clicks that the host makes until they are consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping
{
    public final String name;
    public final int keyCode;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category)
    {
        this.name = name;
        this.keyCode = keyCode;
    }

    public void click()
    {
        this.clickCount++;
    }

    public boolean m_90859_()
    {
        if (this.clickCount == 0)
        {
            return false;
        }
        this.clickCount--;
        return true;
    }
}
