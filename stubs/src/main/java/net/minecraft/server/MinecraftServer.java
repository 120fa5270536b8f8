// Stand-in for Minecraft 1.12.2's MinecraftServer: its world and its command manager.
package net.minecraft.server;

import net.minecraft.command.CommandHandler;
import net.minecraft.world.World;

public abstract class MinecraftServer
{
	private final CommandHandler commandManager = new CommandHandler(this);
	private final World world = new World(this);
	
	public CommandHandler func_71187_D()
	{
		return commandManager;
	}
	
	public abstract boolean func_71262_S();
	
	public abstract boolean func_71344_c();
	
	/** Forge's world of a dimension; there is dimension 0 only. */
	public World getWorld(int dimension)
	{
		return dimension == 0 ? world : null;
	}
}
