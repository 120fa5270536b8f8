// Stand-in for Minecraft 1.12.2's NBTBase: one tag of the game's named binary tag format.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase
{
	public abstract byte getId();
	
	abstract void write(DataOutput out) throws IOException;
	
	abstract void read(DataInput in) throws IOException;
	
	static NBTBase create(byte id)
	{
		// Ids other than 8, 9 and 10 all become number tags here, unlike Minecraft, which has its
		// own tag class for each id.
		return id == 8 ? new NBTTagString("") : id == 9 ? new NBTTagList() : id == 10 ? new NBTTagCompound() : new NBTPrimitive(id, 0);
	}
}
