/*
 * Block entity that runs a PCBCommandList through an anonymous CommandBlockBaseLogic acting as its
 * command sender. Each tick compares the current powered reading with the stored flag. When the
 * block turns powered and field_72995_K is false, the tick runs the list and sets syncDirty.
 * syncDirty then leads to sync() and a PacketSetPCBList sent around getSyncPoint(256). writeNBT
 * and readNBT persist the powered flag, the list and the guiX/guiY scroll offset. The update
 * packet is built only while sendToClient is set, and building it clears that flag.
 */
package com.lanmezo.progcommblocks.blocks.tile;

import com.lanmezo.progcommblocks.gui.GuiPCBWaiting;
import com.lanmezo.progcommblocks.logic.PCBCommandList;
import com.lanmezo.progcommblocks.network.PacketSetPCBList;
import com.pengu.hammercore.core.gui.container.ContainerEmpty;
import com.pengu.hammercore.net.HCNetwork;
import com.pengu.hammercore.tile.TileSyncableTickable;

import io.netty.buffer.ByteBuf;

import javax.annotation.Nullable;

import net.minecraft.command.CommandResultStats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.CommandBlockBaseLogic;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TilePCB extends TileSyncableTickable
{
	/**
	 * GuiAddDepPCB sets this to true when it opens or draws and to false when it closes.
	 */
	public boolean isGuiOpen = false;
	/**
	 * Pixel scroll offset of the command grid. GuiAddDepPCB copies it into grabX/grabY, writes it
	 * back on mouse release and sends it to the server in PacketSetPCB_XY on close.
	 */
	public int guiX;
	public int guiY;
	/**
	 * Consumed by tick, which clears it before sending, so each setting produces one broadcast.
	 */
	public boolean syncDirty = false;
	
	/**
	 * Last seen state, so the list runs once on the change to powered, not on every tick while
	 * powered.
	 */
	private boolean powered;
	private boolean sendToClient;
	public final PCBCommandList commandList = new PCBCommandList();
	/**
	 * Sender that takes its position, world and server from this tile; permission checks pass only
	 * for levels 0 to 2.
	 */
	private final CommandBlockBaseLogic commandBlockLogic = new CommandBlockBaseLogic()
	{
		public BlockPos func_180425_c()
		{
			return field_174879_c;
		}
		
		public Vec3d func_174791_d()
		{
			// Uses the block centre, e.g. a block at (10, 64, -3) gives (10.5, 64.5, -2.5).
			return new Vec3d(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 0.5D, field_174879_c.func_177952_p() + 0.5D);
		}
		
		public World func_130014_f_()
		{
			return func_145831_w();
		}
		
		public void func_145752_a(String command)
		{
			TilePCB.this.sync();
		}
		
		public void func_145756_e()
		{
			TilePCB.this.sync();
		}
		
		@SideOnly(Side.CLIENT)
		public int func_145751_f()
		{
			return 0;
		}
		
		public boolean func_70003_b(int permLevel, String commandName)
		{
			return permLevel <= 2;
		}
		
		@SideOnly(Side.CLIENT)
		public void func_145757_a(ByteBuf buf)
		{
			// Serialises the position as three ints in x, y, z order.
			buf.writeInt(field_174879_c.func_177958_n());
			buf.writeInt(field_174879_c.func_177956_o());
			buf.writeInt(field_174879_c.func_177952_p());
		}
		
		public Entity func_174793_f()
		{
			return null;
		}
		
		public MinecraftServer func_184102_h()
		{
			return func_145831_w().func_73046_m();
		}
	};
	
	@Override
	public void tick()
	{
		// Any value above zero counts as powered.
		boolean poweredNow = field_145850_b.func_175687_A(field_174879_c) > 0;
		if(powered != poweredNow && !field_145850_b.field_72995_K)
		{
			// The assignment stores the new state, and the list runs only when that state is true;
			// a change to unpowered just records false.
			if((powered = poweredNow))
				try
				{
					// Set before execute so the list is broadcast even if execute throws.
					syncDirty = true;
					commandList.execute(commandBlockLogic);
				} catch(Throwable err)
				{
				}
		}
		if(syncDirty)
		{
			syncDirty = false;
			if(!field_145850_b.field_72995_K)
			{
				sync();
				
				PacketSetPCBList list = new PacketSetPCBList();
				list.pos = field_174879_c;
				// The dimension and position let receivers locate this tile.
				list.world = field_145850_b.field_73011_w.getDimension();
				list.cmd = commandList;
				HCNetwork.manager.sendToAllAround(list, getSyncPoint(256));
			}
		}
	}
	
	@Override
	public void writeNBT(NBTTagCompound compound)
	{
		compound.func_74757_a("powered", isPowered());
		// commandList writes into the same compound, so its keys must differ from "powered",
		// "guiX" and "guiY".
		commandList.writeToNBT(compound);
		compound.func_74768_a("guiX", guiX);
		compound.func_74768_a("guiY", guiY);
	}
	
	@Override
	public void readNBT(NBTTagCompound compound)
	{
		// Restoring powered means a block saved while powered does not run again after loading
		// until it loses power and regains it.
		setPowered(compound.func_74767_n("powered"));
		commandList.readFromNBT(compound);
		this.guiX = compound.func_74762_e("guiX");
		this.guiY = compound.func_74762_e("guiY");
	}
	
	@Nullable
	@Override
	public SPacketUpdateTileEntity func_189518_D_()
	{
		if(isSendToClient())
		{
			setSendToClient(false);
			NBTTagCompound nbttagcompound = this.func_189515_b(new NBTTagCompound());
			return new SPacketUpdateTileEntity(this.field_174879_c, 2, nbttagcompound);
		} else
			return null;
	}
	
	@Override
	public boolean func_183000_F()
	{
		return true;
	}
	
	/**
	 * On the server, only a player with a command block's rights (op level 2) changes a program.
	 */
	public static boolean mayChange(MessageContext context)
	{
		// Messages handled on the client side always pass; only server-side messages are checked
		// against the player.
		return context.side == Side.CLIENT || context.getServerHandler().field_147369_b.func_70003_b(2, "");
	}
	
	public CommandBlockBaseLogic getCommandBlockLogic()
	{
		return this.commandBlockLogic;
	}
	
	public CommandResultStats getCommandResultStats()
	{
		return this.commandBlockLogic.func_175572_n();
	}
	
	public void setPowered(boolean poweredIn)
	{
		this.powered = poweredIn;
	}
	
	public boolean isPowered()
	{
		return this.powered;
	}
	
	public boolean isSendToClient()
	{
		return this.sendToClient;
	}
	
	public void setSendToClient(boolean sendToClient)
	{
		this.sendToClient = sendToClient;
	}
	
	@Override
	public boolean hasGui()
	{
		return super.hasGui();
	}
	
	@Override
	public Object getClientGuiElement(EntityPlayer player)
	{
		return new GuiPCBWaiting(this);
	}
	
	@Override
	public Object getServerGuiElement(EntityPlayer player)
	{
		return new ContainerEmpty();
	}
}
