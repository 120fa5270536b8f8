// Stand-in for Minecraft 1.12.2's CompressedStreamTools: a compound as gzip'd binary NBT.
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools
{
	public static void func_74799_a(NBTTagCompound compound, OutputStream out) throws IOException
	{
		try(DataOutputStream data = new DataOutputStream(new GZIPOutputStream(out)))
		{
			data.writeByte(compound.getId());
			data.writeUTF("");
			compound.write(data);
		}
	}
	
	public static NBTTagCompound func_74796_a(InputStream in) throws IOException
	{
		try(DataInputStream data = new DataInputStream(new GZIPInputStream(in)))
		{
			// The tag type is skipped unchecked, where Minecraft rejects a root that is not a
			// compound.
			data.readByte();
			data.readUTF();
			NBTTagCompound compound = new NBTTagCompound();
			compound.read(data);
			return compound;
		}
	}
}
