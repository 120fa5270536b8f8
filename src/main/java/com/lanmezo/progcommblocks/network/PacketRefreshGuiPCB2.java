/*
 * Carries a whole command list in both directions. As a request it names a tile by world and pos;
 * the server puts that tile's live list into the same packet and returns it as the reply. On the
 * client onArrived hands the list to updateGui. The edit packets also send it straight from the
 * server, built with only a list.
 */
package com.lanmezo.progcommblocks.network;

import com.lanmezo.progcommblocks.blocks.tile.TilePCB;
import com.lanmezo.progcommblocks.gui.GuiPCB;
import com.lanmezo.progcommblocks.gui.GuiPCBWaiting;
import com.lanmezo.progcommblocks.logic.PCBCommandList;
import com.pengu.hammercore.common.utils.WorldUtil;
import com.pengu.hammercore.net.packetAPI.iPacket;
import com.pengu.hammercore.net.packetAPI.iPacketListener;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketRefreshGuiPCB2 implements iPacket, iPacketListener<PacketRefreshGuiPCB2, iPacket>
{
	public PCBCommandList list;
	public int world;
	public BlockPos pos;
	
	public PacketRefreshGuiPCB2()
	{
	}
	
	public PacketRefreshGuiPCB2(PCBCommandList list)
	{
		this.list = list;
	}
	
	/**
	 * pos and list are optional here, so a packet from the list-only constructor writes just Dim
	 * plus the keys the list itself writes at the top level.
	 */
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("Dim", world);
		if(pos != null)
			nbt.func_74772_a("Pos", pos.func_177986_g());
		if(list != null)
			list.writeToNBT(nbt);
	}

	public void readFromNBT(NBTTagCompound nbt)
	{
		world = nbt.func_74762_e("Dim");
		pos = BlockPos.func_177969_a(nbt.func_74763_f("Pos"));
		if(nbt.func_150296_c().size() > 0)
		{
			list = new PCBCommandList();
			list.readFromNBT(nbt);
		}
	}
	
	@Override
	public iPacket onArrived(PacketRefreshGuiPCB2 packet, MessageContext messageContext)
	{
		// Server side: fill in the current list and send the packet back as the reply
		if(messageContext.side != Side.CLIENT)
		{
			World w = WorldUtil.getWorld(messageContext, packet.world);
			
			if(w != null)
				if(w.func_175667_e(packet.pos))
				{
					TilePCB pcb = WorldUtil.cast(w.func_175625_s(packet.pos), TilePCB.class);
					
					if(pcb != null)
					{
						// The reply carries the tile's own list object; if the tile is not found,
						// the packet is still returned with whatever list readFromNBT produced.
						packet.list = pcb.commandList;
						
						if(!w.field_72995_K)
							pcb.sync();
					}
				}
			
			return packet;
		}
		
		packet.updateGui();
		return null;
	}
	
	/**
	 * gui is read once, so when a waiting screen is swapped for a new GuiPCB, the second branch
	 * still sees the waiting screen and does not run. Only a GuiPCB that was already open gets its
	 * pcb replaced and its commandQueue refilled from the new list.
	 */
	@SideOnly(Side.CLIENT)
	public void updateGui()
	{
		GuiScreen gui = Minecraft.func_71410_x().field_71462_r;
		if(gui instanceof GuiPCBWaiting)
		{
			Minecraft.func_71410_x().func_147108_a(new GuiPCB(((GuiPCBWaiting) gui).pcb, list));
		}
		if(gui instanceof GuiPCB)
		{
			((GuiPCB) gui).pcb = list;
			((GuiPCB) gui).commandQueue.clear();
			((GuiPCB) gui).commandQueue.addAll(((GuiPCB) gui).pcb.getCommands());
		}
	}
}
