// Stand-in for Minecraft 1.12.2's NBTTagList: tags of one type in order.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	private final List<NBTBase> tags = new ArrayList<>();
	byte tagType;
	
	/**
	 * Always retypes the list; Minecraft's rejects a tag of another type.
	 */
	public void func_74742_a(NBTBase tag)
	{
		tagType = tag.getId();
		tags.add(tag);
	}
	
	public int func_74745_c()
	{
		return tags.size();
	}
	
	public NBTTagCompound func_150305_b(int index)
	{
		// Bad index throws; Minecraft's gives an empty compound.
		NBTBase tag = tags.get(index);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}
	
	@Override
	public byte getId()
	{
		return 9;
	}
	
	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeByte(tagType);
		out.writeInt(tags.size());
		for(NBTBase tag : tags)
			tag.write(out);
	}
	
	@Override
	void read(DataInput in) throws IOException
	{
		byte type = in.readByte();
		for(int i = in.readInt(); i > 0; --i)
		{
			NBTBase tag = create(type);
			tag.read(in);
			func_74742_a(tag);
		}
	}
	
	@Override
	public String toString()
	{
		StringBuilder text = new StringBuilder("[");
		for(NBTBase tag : tags)
			text.append(text.length() > 1 ? "," : "").append(tag);
		return text.append(']').toString();
	}
}
