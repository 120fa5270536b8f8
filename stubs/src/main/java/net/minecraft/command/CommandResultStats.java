// Stand-in for Minecraft 1.12.2's CommandResultStats: what a command block keeps of its results.
package net.minecraft.command;

public class CommandResultStats
{
	public enum Type
	{
		SUCCESS_COUNT
	}
}
