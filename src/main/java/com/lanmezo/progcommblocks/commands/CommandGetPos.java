/*
 * Command "getpos" that replies with three space-separated coordinates. With no arguments it uses
 * the sender's own position vector. Otherwise func_184884_a resolves args[0] to an Entity and the
 * reply uses that entity's coordinates. Only args[0] is read, so extra arguments are ignored.
 */
package com.lanmezo.progcommblocks.commands;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class CommandGetPos extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "getpos";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/getpos [entity UUID | entity selector | player name]";
	}
	
	@Override
	public int func_82362_a()
	{
		return 2;
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		if(args.length == 0)
			sender.func_145747_a(new TextComponentString(sender.func_174791_d().field_72450_a + " " + sender.func_174791_d().field_72448_b + " " + sender.func_174791_d().field_72449_c));
		else
		{
			Entity e = func_184884_a(server, sender, args[0], Entity.class);
			sender.func_145747_a(new TextComponentString(e.field_70165_t + " " + e.field_70163_u + " " + e.field_70161_v));
		}
	}
}
