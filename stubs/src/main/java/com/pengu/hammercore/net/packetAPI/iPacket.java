// Stand-in for the library's iPacket: a packet written to and read from NBT.
package com.pengu.hammercore.net.packetAPI;

import net.minecraft.nbt.NBTTagCompound;

public interface iPacket
{
	void writeToNBT(NBTTagCompound nbt);
	
	void readFromNBT(NBTTagCompound nbt);
}
