// Stand-in for the library's UV: a rectangle of a texture; without a renderer, it draws nothing.
package com.pengu.hammercore.client;

import net.minecraft.util.ResourceLocation;

public class UV
{
	public UV(ResourceLocation path, double posX, double posY, double width, double height)
	{
	}
	
	public void render(double x, double y)
	{
	}
}
