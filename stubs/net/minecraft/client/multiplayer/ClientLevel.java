// Stand-in of the game's ClientLevel: only its day and game time, which the host sets.
package net.minecraft.client.multiplayer;

public class ClientLevel
{
    public long dayTime;
    public long gameTime;

    public long m_46468_()
    {
        return this.dayTime;
    }

    public long m_46467_()
    {
        return this.gameTime;
    }
}
