// Stand-in of the game's InputConstants, for building and running the mod outside the game.
package com.mojang.blaze3d.platform;

public class InputConstants
{
    public enum Type
    {
        KEYSYM
    }
}
