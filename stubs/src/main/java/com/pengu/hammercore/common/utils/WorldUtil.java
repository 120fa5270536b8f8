// Stand-in for the library's WorldUtil: the world of the side that a packet arrived at, and a checked cast.
package com.pengu.hammercore.common.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class WorldUtil
{
	public static World getWorld(MessageContext context, int dim)
	{
		Minecraft mc = Minecraft.func_71410_x();
		if(context.side == Side.SERVER)
			return mc.getIntegratedServer().getWorld(dim);
		return mc.field_71441_e.field_73011_w.getDimension() == dim ? mc.field_71441_e : null;
	}
	
	public static <T> T cast(Object object, Class<T> type)
	{
		return type.isInstance(object) ? type.cast(object) : null;
	}
}
