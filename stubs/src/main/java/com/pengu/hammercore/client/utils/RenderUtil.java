// Stand-in for the library's RenderUtil; without a renderer, it draws nothing.
package com.pengu.hammercore.client.utils;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class RenderUtil
{
	public static void drawTexturedModalRect(double x, double y, TextureAtlasSprite sprite, double width, double height)
	{
	}
}
