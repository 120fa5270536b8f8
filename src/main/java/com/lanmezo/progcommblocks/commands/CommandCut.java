/*
 * Command "cutstr" that sends back a substring. args[0] is the start index, args[1] is an optional
 * end index, and the remaining arguments, joined by single spaces, are the text.
 */
package com.lanmezo.progcommblocks.commands;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class CommandCut extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "cutstr";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/cutstr [from] [string] OR /cutstr [from] [to] [string]";
	}
	
	@Override
	public int func_82362_a()
	{
		return 0;
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		int ints = 1;
		int from = func_175755_a(args[0]);
		int to = -1;
		try
		{
			// If func_175755_a throws on args[1], "to" stays -1 and ints stays 1, so args[1]
			// becomes the first word of the text.
			to = func_175755_a(args[1]);
			ints++;
		} catch(Throwable err)
		{
		}
		String s = "";
		for(int i = ints; i < args.length; ++i)
			s += args[i] + " ";
		if(s.endsWith(" "))
			s = s.substring(0, s.length() - 1);
		// The end index is used only when it is greater than from. For example, "/cutstr 2 5 hello
		// world" and "/cutstr 2 hello" both give "llo".
		sender.func_145747_a(new TextComponentString(to > from ? s.substring(from, to) : s.substring(from)));
	}
}
