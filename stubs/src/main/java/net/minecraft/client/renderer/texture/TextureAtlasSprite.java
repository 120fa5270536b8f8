// Stand-in for Minecraft 1.12.2's TextureAtlasSprite: a sprite of the atlas.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite
{
}
