// Stand-in for Minecraft 1.12.2's IntegratedServer: the single player's server, not dedicated, and not open to the
// local network until shareToLAN.
package net.minecraft.server.integrated;

import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer
{
	private boolean isPublic;
	
	@Override
	public boolean func_71262_S()
	{
		return false;
	}
	
	@Override
	public boolean func_71344_c()
	{
		return isPublic;
	}
	
	public void shareToLAN()
	{
		// Only sets the flag here; Minecraft also opens a LAN port.
		isPublic = true;
	}
}
