// Stand-in for Minecraft 1.12.2's NBTException: text that is no NBT.
package net.minecraft.nbt;

public class NBTException extends Exception
{
	public NBTException(String message, String text, int cursor)
	{
		// Shows all text before the cursor; Minecraft cuts it to the last 35 characters.
		super(message + " at: " + text.substring(0, Math.min(cursor, text.length())) + "<--[HERE]");
	}
}
