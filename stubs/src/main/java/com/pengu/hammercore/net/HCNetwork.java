// Stand-in for the library's network: carries each packet to the other side of the integrated game as NBT (a new
// instance of its class reads it and handles it there; the server sees it come from the client's player) and carries
// a reply back the same way.
package com.pengu.hammercore.net;

import com.pengu.hammercore.net.packetAPI.iPacket;
import com.pengu.hammercore.net.packetAPI.iPacketListener;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.network.NetworkRegistry.TargetPoint;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class HCNetwork
{
	public static final HCNetwork manager = new HCNetwork();
	
	public void sendToServer(iPacket packet)
	{
		carry(packet, Side.SERVER);
	}
	
	public void sendToAllAround(iPacket packet, TargetPoint point)
	{
		// The point is ignored here; the library sends only to players within range of it.
		carry(packet, Side.CLIENT);
	}
	
	@SuppressWarnings("unchecked")
	private void carry(iPacket packet, Side to)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		packet.writeToNBT(nbt);
		iPacket arrived;
		try
		{
			arrived = packet.getClass().getDeclaredConstructor().newInstance();
		} catch(ReflectiveOperationException err)
		{
			throw new IllegalStateException(err);
		}
		arrived.readFromNBT(nbt);
		iPacket reply = arrived instanceof iPacketListener ? ((iPacketListener<iPacket, iPacket>) arrived).onArrived(arrived, new MessageContext(to, to == Side.SERVER ? new NetHandlerPlayServer(Minecraft.func_71410_x().field_71439_g) : null)) : null;
		if(reply != null)
			carry(reply, to == Side.SERVER ? Side.CLIENT : Side.SERVER);
	}
}
