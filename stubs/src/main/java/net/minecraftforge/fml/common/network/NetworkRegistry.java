// Stand-in for FML's NetworkRegistry: the mods' GUI handlers, and a point that packets are sent around.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

public class NetworkRegistry
{
	public static final NetworkRegistry INSTANCE = new NetworkRegistry();
	
	private final Map<Object, IGuiHandler> guiHandlers = new HashMap<>();
	
	public void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		guiHandlers.put(mod, handler);
	}
	
	public IGuiHandler getGuiHandler(Object mod)
	{
		return guiHandlers.get(mod);
	}
	
	public static class TargetPoint
	{
		/** The stand-in's network sends to its one client wherever the point is. */
		public TargetPoint(int dimension, double x, double y, double z, double range)
		{
		}
	}
}
