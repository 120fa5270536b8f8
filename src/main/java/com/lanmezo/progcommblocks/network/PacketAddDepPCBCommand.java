/*
 * Adds a command under an existing command of a TilePCB's command list, found by its grid
 * coordinates depX and depY. writeToNBT serialises cmd into a nested "Cmd" compound. readFromNBT
 * keeps that compound raw in cmdTag, so on the receiving end cmd stays null and onArrived builds
 * the command from cmdTag. Afterwards the tile is synced, and on the server nearby clients get a
 * PacketRefreshGuiPCB2 carrying the whole list.
 */
package com.lanmezo.progcommblocks.network;

import com.lanmezo.progcommblocks.blocks.tile.TilePCB;
import com.lanmezo.progcommblocks.logic.PCBCommand;
import com.pengu.hammercore.common.utils.WorldUtil;
import com.pengu.hammercore.net.HCNetwork;
import com.pengu.hammercore.net.packetAPI.iPacket;
import com.pengu.hammercore.net.packetAPI.iPacketListener;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketAddDepPCBCommand implements iPacket, iPacketListener<PacketAddDepPCBCommand, iPacket>
{
	public int world;
	public PCBCommand cmd;
	public BlockPos pos;
	
	/**
	 * Filled only by readFromNBT; on the sending instance it is null and cmd is used instead.
	 */
	private NBTTagCompound cmdTag;
	
	public int depX;
	public int depY;
	
	/**
	 * pos and cmd must be set before sending, or the calls on them throw NullPointerException.
	 */
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("Dim", world);
		nbt.func_74772_a("Pos", pos.func_177986_g());
		
		{
			NBTTagCompound tag = new NBTTagCompound();
			cmd.writeToNBT(tag);
			nbt.func_74782_a("Cmd", tag);
		}
		
		nbt.func_74768_a("DepX", depX);
		nbt.func_74768_a("DepY", depY);
	}

	public void readFromNBT(NBTTagCompound nbt)
	{
		world = nbt.func_74762_e("Dim");
		pos = BlockPos.func_177969_a(nbt.func_74763_f("Pos"));
		cmdTag = nbt.func_74775_l("Cmd");
		this.depX = nbt.func_74762_e("DepX");
		this.depY = nbt.func_74762_e("DepY");
	}

	@Override
	public iPacket onArrived(PacketAddDepPCBCommand packet, MessageContext messageContext)
	{
		World w = WorldUtil.getWorld(messageContext, packet.world);
		
		// Unless the world resolves, mayChange allows the sender, the guard on packet.pos passes
		// and the tile cast succeeds, nothing changes and no reply is sent.
		if(w != null && TilePCB.mayChange(messageContext))
			if(w.func_175667_e(packet.pos))
			{
				TilePCB pcb = WorldUtil.cast(w.func_175625_s(packet.pos), TilePCB.class);
				
				if(pcb != null)
				{
					// The loop has no break, so if two commands share depX and depY, the last one
					// in list order becomes the parent.
					PCBCommand parent = null;
					
					// The dependency parent is the command at the given grid position
					for(PCBCommand cmd : pcb.commandList.getCommands())
						if(cmd.x == packet.depX && cmd.y == packet.depY)
							parent = cmd;
					
					// No command there (the screen was out of date): nothing to add to
					if(parent == null)
						return null;
					
					PCBCommand c = new PCBCommand(parent, "");
					c.readFromNBT(packet.cmdTag);
					
					if(!w.field_72995_K)
						pcb.sync();
					
					if(messageContext.side == Side.SERVER)
						HCNetwork.manager.sendToAllAround(new PacketRefreshGuiPCB2(pcb.commandList), pcb.getSyncPoint(32));
				}
			}
		
		return null;
	}

}
