// Stand-in for Minecraft 1.12.2's NetHandlerPlayServer: the server's end of a player's connection.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayer;

public class NetHandlerPlayServer
{
	public final EntityPlayer field_147369_b;
	
	public NetHandlerPlayServer(EntityPlayer player)
	{
		field_147369_b = player;
	}
}
