/*
 * Command "ifoffline" that reports success through func_152374_a only when func_71262_S and
 * func_71344_c both return false. Otherwise it fails by throwing a CommandException with the
 * message "Server is online".
 */
package com.lanmezo.progcommblocks.commands;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;

public class CommandIsOfflineWorld extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "ifoffline";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/ifoffline";
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		if(!server.func_71262_S() && !server.func_71344_c())
			func_152374_a(sender, this, 0, "Server is offline");
		else
			throw new CommandException("Server is online");
	}
	
	@Override
	public int func_82362_a()
	{
		return 2;
	}
}
