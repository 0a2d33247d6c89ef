// Stand-in of the game's GameRenderer: there are no shaders, only their names.
package net.minecraft.client.renderer;

public class GameRenderer
{
    public static String m_172817_()
    {
        return "position_tex";
    }
}
