/*
 * Command "calculate" that joins its arguments into one expression, evaluates it with
 * ExpressionEvaluator using no extra functions, and sends the resulting text back to the sender as
 * a chat component.
 */
package com.lanmezo.progcommblocks.commands;

import com.pengu.hammercore.math.ExpressionEvaluator;
import com.pengu.hammercore.math.functions.ExpressionFunction;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class CommandCalculate extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "calculate";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/calculate [expression]";
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		String expression = "";
		// Each argument gets one trailing space, e.g. [1, +, 2] gives "1 + 2 "; trim then drops
		// the last space. With no arguments the expression is empty.
		for(String i : args)
			expression += i + " ";
		expression = expression.trim();
		
		sender.func_145747_a(new TextComponentString(ExpressionEvaluator.evaluate(expression, new ExpressionFunction[0])));
	}
	
	@Override
	public int func_82362_a()
	{
		return 0;
	}
	
	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
	{
		return true;
	}
}
