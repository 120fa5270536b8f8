// Stand-in for the library's iPacketListener: handles a packet that arrived, and may answer it.
package com.pengu.hammercore.net.packetAPI;

import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public interface iPacketListener<P extends iPacket, R extends iPacket>
{
	R onArrived(P packet, MessageContext context);
}
