// Stand-in for Minecraft 1.12.2's CommandException: a mistake in a command, told to its sender.
package net.minecraft.command;

public class CommandException extends Exception
{
	public CommandException(String message, Object... args)
	{
		// Formatted at once; Minecraft keeps the translation key and its arguments.
		super(String.format(message, args));
	}
}
