// Stand-in of the game's LocalPlayer.
package net.minecraft.client.player;

public class LocalPlayer
{
}
