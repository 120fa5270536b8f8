// Stand-in for Minecraft 1.12.2's number tags: a byte (1), an int (3) or a long (4).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Switches on id; Minecraft's is abstract with a subclass per number type.
 */
public class NBTPrimitive extends NBTBase
{
	private final byte id;
	long value;
	
	NBTPrimitive(byte id, long value)
	{
		this.id = id;
		this.value = value;
	}
	
	@Override
	public byte getId()
	{
		return id;
	}
	
	@Override
	void write(DataOutput out) throws IOException
	{
		if(id == 1)
			out.writeByte((int) value);
		else if(id == 3)
			out.writeInt((int) value);
		else
			out.writeLong(value);
	}
	
	@Override
	void read(DataInput in) throws IOException
	{
		value = id == 1 ? in.readByte() : id == 3 ? in.readInt() : in.readLong();
	}
	
	@Override
	public String toString()
	{
		return value + (id == 1 ? "b" : id == 4 ? "L" : "");
	}
}
