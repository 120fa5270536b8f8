// Stand-in for Minecraft 1.12.2's NBTTagCompound: named tags; a missing or mistyped one reads as 0, "" or empty.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase
{
	/**
	 * Keeps insertion order, where Minecraft uses a HashMap, so keys come out here in a fixed
	 * order in toString and in written bytes.
	 */
	private final Map<String, NBTBase> tags = new LinkedHashMap<>();
	
	public void func_74782_a(String key, NBTBase tag)
	{
		tags.put(key, tag);
	}
	
	public void func_74778_a(String key, String value)
	{
		tags.put(key, new NBTTagString(value));
	}
	
	public void func_74757_a(String key, boolean value)
	{
		tags.put(key, new NBTPrimitive((byte) 1, value ? 1 : 0));
	}
	
	public void func_74768_a(String key, int value)
	{
		tags.put(key, new NBTPrimitive((byte) 3, value));
	}
	
	public void func_74772_a(String key, long value)
	{
		tags.put(key, new NBTPrimitive((byte) 4, value));
	}
	
	private long number(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).value : 0;
	}
	
	public boolean func_74767_n(String key)
	{
		return number(key) != 0;
	}
	
	public int func_74762_e(String key)
	{
		return (int) number(key);
	}
	
	public long func_74763_f(String key)
	{
		return number(key);
	}
	
	public String func_74779_i(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagString ? ((NBTTagString) tag).value : "";
	}
	
	public NBTTagCompound func_74775_l(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}
	
	public NBTTagList func_150295_c(String key, int type)
	{
		NBTBase tag = tags.get(key);
		if(tag instanceof NBTTagList && (((NBTTagList) tag).tagType == type || ((NBTTagList) tag).func_74745_c() == 0))
			return (NBTTagList) tag;
		return new NBTTagList();
	}
	
	public Set<String> func_150296_c()
	{
		return tags.keySet();
	}
	
	@Override
	public byte getId()
	{
		return 10;
	}
	
	@Override
	void write(DataOutput out) throws IOException
	{
		for(Map.Entry<String, NBTBase> entry : tags.entrySet())
		{
			out.writeByte(entry.getValue().getId());
			out.writeUTF(entry.getKey());
			entry.getValue().write(out);
		}
		out.writeByte(0);
	}
	
	/**
	 * Has no depth limit or size tracking, unlike Minecraft's read, which throws past depth 512.
	 */
	@Override
	void read(DataInput in) throws IOException
	{
		for(byte type; (type = in.readByte()) != 0;)
		{
			String key = in.readUTF();
			NBTBase tag = create(type);
			tag.read(in);
			tags.put(key, tag);
		}
	}
	
	@Override
	public String toString()
	{
		StringBuilder text = new StringBuilder("{");
		for(Map.Entry<String, NBTBase> entry : tags.entrySet())
		{
			String key = entry.getKey();
			text.append(text.length() > 1 ? "," : "").append(key.matches(JsonToNBT.WORD) ? key : NBTTagString.quote(key)).append(':').append(entry.getValue());
		}
		return text.append('}').toString();
	}
}
