// Stand-in of the game's DynamicTexture: holds its image.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture
{
    public final NativeImage image;

    public DynamicTexture(NativeImage image)
    {
        this.image = image;
    }
}
