/*
 * Shows a small centred "Waiting" label with animated dots for a TilePCB. On setup it asks the
 * server, through PacketRefreshGuiPCB2, to refresh that block's screen, naming the block by
 * position and dimension id.
 */
package com.lanmezo.progcommblocks.gui;

import com.lanmezo.progcommblocks.blocks.tile.TilePCB;
import com.lanmezo.progcommblocks.network.PacketRefreshGuiPCB2;
import com.pengu.hammercore.net.HCNetwork;

import net.minecraft.client.gui.GuiScreen;

public class GuiPCBWaiting extends GuiScreen
{
	protected int xSize, ySize, guiLeft, guiTop;
	
	public final TilePCB pcb;
	
	public GuiPCBWaiting(TilePCB pcb)
	{
		super();
		this.pcb = pcb;
		xSize = 100;
		ySize = 18;
	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// Centres the 100 by 18 box: when field_146294_l is 300, guiLeft is (300 - 100) / 2 = 100.
		guiLeft = (field_146294_l - xSize) / 2;
		guiTop = (field_146295_m - ySize) / 2;
		PacketRefreshGuiPCB2 packet = new PacketRefreshGuiPCB2();
		packet.pos = pcb.func_174877_v();
		packet.world = pcb.func_145831_w().field_73011_w.getDimension();
		HCNetwork.manager.sendToServer(packet);
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		this.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
		
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
	
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
	{
		String dots = "";
		// The clock's remainder over 3000 ms divided by 1000 gives 0, 1 or 2, so the dot count
		// steps once per second. At remainder 2400 it draws "Waiting..".
		for(int i = 0; i < (System.currentTimeMillis() % 3000L) / 1000L; ++i)
			dots += ".";
		
		this.func_73732_a(field_146289_q, "Waiting" + dots, guiLeft + xSize / 2, guiTop + 9, 0xffffff);
	}
	
	@Override
	public boolean func_73868_f()
	{
		return false;
	}
}
