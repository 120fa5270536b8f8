// Stand-in for the library's TileSyncable: a tile saved through writeNBT / readNBT, whose sync() on the server
// carries its NBT to the client's tile at the same position.
package com.pengu.hammercore.tile;

import com.pengu.hammercore.common.utils.WorldUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.network.NetworkRegistry.TargetPoint;

public abstract class TileSyncable extends TileEntity
{
	public abstract void writeNBT(NBTTagCompound nbt);
	
	public abstract void readNBT(NBTTagCompound nbt);
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbt)
	{
		super.func_189515_b(nbt);
		writeNBT(nbt);
		return nbt;
	}
	
	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		readNBT(nbt);
	}
	
	public void sync()
	{
		if(field_145850_b.field_72995_K)
			return;
		TileSyncable client = WorldUtil.cast(Minecraft.func_71410_x().field_71441_e.func_175625_s(field_174879_c), TileSyncable.class);
		if(client != null)
		{
			NBTTagCompound nbt = new NBTTagCompound();
			writeNBT(nbt);
			client.readNBT(nbt);
		}
	}
	
	public TargetPoint getSyncPoint(int range)
	{
		return new TargetPoint(field_145850_b.field_73011_w.getDimension(), field_174879_c.func_177958_n() + .5, field_174879_c.func_177956_o() + .5, field_174879_c.func_177952_p() + .5, range);
	}
	
	public boolean hasGui()
	{
		return false;
	}
	
	public Object getServerGuiElement(EntityPlayer player)
	{
		return null;
	}
	
	public Object getClientGuiElement(EntityPlayer player)
	{
		return null;
	}
}
