// Stand-in for Minecraft 1.12.2's NBTTagString; its text form is quoted, with \ and " escaped.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase
{
	String value;
	
	/**
	 * Package-private and takes null; Minecraft's is public and rejects null.
	 */
	NBTTagString(String value)
	{
		this.value = value;
	}
	
	@Override
	public byte getId()
	{
		return 8;
	}
	
	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeUTF(value);
	}
	
	@Override
	void read(DataInput in) throws IOException
	{
		value = in.readUTF();
	}
	
	@Override
	public String toString()
	{
		return quote(value);
	}
	
	static String quote(String text)
	{
		return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}
}
