/*
 * Lets the player type a location into a text field, fetches the text behind it with
 * IOUtils.downloadData, turns that into a command list with PCBToJSON.toPCB, and sends it to the
 * server in a PacketSetPCBList for the parent's tile. The parent GuiPCB supplies the tile's
 * position and dimension. Each exit path hands the screen back to the parent and clears its
 * mouseGrabbed flag. A failed download or parse keeps this screen open and writes the error text
 * into the field.
 */
package com.lanmezo.progcommblocks.gui.btns;

import com.lanmezo.progcommblocks.gui.GuiPCB;
import com.lanmezo.progcommblocks.logic.PCBToJSON;
import com.lanmezo.progcommblocks.network.PacketSetPCBList;
import com.pengu.hammercore.common.utils.IOUtils;
import com.pengu.hammercore.net.HCNetwork;

import java.io.IOException;

import org.lwjgl.input.Keyboard;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;

public class GuiDownload extends GuiScreen
{
	protected int xSize, ySize, guiLeft, guiTop;
	public GuiTextField command;
	public final GuiPCB parent;
	
	public GuiDownload(GuiPCB parent)
	{
		super();
		this.parent = parent;
		xSize = 200;
		ySize = 60;
	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		guiLeft = (field_146294_l - xSize) / 2;
		guiTop = (field_146295_m - ySize) / 2;
		command = new GuiTextField(0, field_146289_q, guiLeft, guiTop, 200, 20);
		command.func_146203_f(5120);
		
		this.func_189646_b(new GuiButton(0, guiLeft, guiTop + 40, 40, 20, "Download"));
		this.func_189646_b(new GuiButton(1, guiLeft + 160, guiTop + 40, 40, 20, "Cancel"));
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
		command.func_146194_f();
	}
	
	@Override
	public boolean func_73868_f()
	{
		return false;
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		super.func_73864_a(mouseX, mouseY, mouseButton);
		command.func_146192_a(mouseX, mouseY, mouseButton);
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		// Escape leaves only when the text field did not take the key.
		if(!command.func_146201_a(typedChar, keyCode) && keyCode == Keyboard.KEY_ESCAPE)
		{
			field_146297_k.func_147108_a(parent);
			parent.mouseGrabbed = false;
		}
	}
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException
	{
		// Ids match the buttons added during setup: 0 is Download, 1 is Cancel.
		if(button.field_146127_k == 0)
		{
			try
			{
				PacketSetPCBList packet = new PacketSetPCBList();
				packet.world = parent.tile.func_145831_w().field_73011_w.getDimension();
				packet.pos = parent.tile.func_174877_v();
				// The download and parse run before anything else here, so a throw skips both the
				// screen switch and the packet.
				packet.cmd = PCBToJSON.toPCB(new String(IOUtils.downloadData(command.func_146179_b())));
				field_146297_k.func_147108_a(parent);
				parent.mouseGrabbed = false;
				HCNetwork.manager.sendToServer(packet);
			} catch(Throwable err)
			{
				// Some throwables carry no message, so toString is the fallback text shown in the
				// field.
				command.func_146180_a(err.getMessage() != null ? err.getMessage() : err.toString());
				err.printStackTrace();
			}
		}
		if(button.field_146127_k == 1)
		{
			field_146297_k.func_147108_a(parent);
			parent.mouseGrabbed = false;
		}
	}
}
