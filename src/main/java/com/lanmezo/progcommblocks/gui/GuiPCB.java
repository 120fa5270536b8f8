/*
 * The program editor: on top of the panned grid it inherits, it maps a click to a cell and then
 * opens that command's editor, asks the server to remove or add a command, or opens the dependent
 * picker. Changes go to the server as packets carrying the dimension, block position and cell.
 * Three buttons below the panel open the download, upload and save screens.
 */
package com.lanmezo.progcommblocks.gui;

import com.lanmezo.progcommblocks.ProgCommBlocks;
import com.lanmezo.progcommblocks.blocks.tile.TilePCB;
import com.lanmezo.progcommblocks.client.uv.UVDependentPCBCommand;
import com.lanmezo.progcommblocks.gui.btns.GuiDownload;
import com.lanmezo.progcommblocks.gui.btns.GuiPastebinUpload;
import com.lanmezo.progcommblocks.gui.btns.GuiSave;
import com.lanmezo.progcommblocks.logic.PCBCommand;
import com.lanmezo.progcommblocks.logic.PCBCommandList;
import com.lanmezo.progcommblocks.network.PacketAddPCBCommand;
import com.lanmezo.progcommblocks.network.PacketRemovePCBCommand;
import com.lanmezo.progcommblocks.network.pastebin.PacketUploadToPastebinRequest;
import com.pengu.hammercore.client.UV;
import com.pengu.hammercore.net.HCNetwork;

import java.io.IOException;

import javax.swing.JFileChooser;

import net.minecraft.client.gui.GuiButton;

/**
 * The block's editor: the panned grid of GuiAddDepPCB, where a left click edits a command, a right click removes
 * one or adds a root command in an empty cell (with Shift, a dependent one), and the Download, Upload and Save
 * buttons.
 */
public class GuiPCB extends GuiAddDepPCB
{
	public static final UV BACKGROUND = new UV(gui, 0, 0, 256, 235);
	public static final UV INDEPENDENT_ELEM = new UV(gui, 85, 236, 20, 20);
	public static final UV CHILD_ELEM = new UVDependentPCBCommand();
	public static final UV HOVER_ELEM = new UV(gui, 125, 236, 20, 20);
	
	public GuiPCB(TilePCB tile, PCBCommandList pcb)
	{
		super(tile, pcb, null);
	}
	
	@Override
	public void func_73866_w_()
	{
		// The parent's setup runs first; the buttons sit 4 pixels below the panel at 0, 98 and 196
		// from its left, so with guiLeft 72, guiTop 32 and ySize 235, Upload spans x 170 to 229
		// from y 271.
		super.func_73866_w_();
		
		func_189646_b(new GuiButton(0, guiLeft, guiTop + ySize + 4, 60, 20, "Download"));
		func_189646_b(new GuiButton(1, guiLeft + 98, guiTop + ySize + 4, 60, 20, "Upload"));
		func_189646_b(new GuiButton(2, guiLeft + 196, guiTop + ySize + 4, 60, 20, "Save"));
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		// Only a left click can press a button, and a pressed button ends the click before any
		// panning or cell handling.
		for(GuiButton button : field_146292_n)
			if(mouseButton == 0 && button.func_146116_c(field_146297_k, mouseX, mouseY))
			{
				func_146284_a(button);
				return;
			}
		
		// updateGrab runs for every click that hits no button, including clicks on the 6-pixel
		// frame, which the next check then drops.
		updateGrab(mouseX, mouseY);
		
		if(mouseX < guiLeft + 6 || mouseY < guiTop + 6 || mouseX >= guiLeft + xSize - 6 || mouseY >= guiTop + ySize - 6)
			return;
		
		// The cell under the mouse, with the grid panned by grabX, grabY
		int x = (mouseX - guiLeft - 6 + grabX) / 20;
		// Integer division by the 20-pixel cell: with guiLeft 72, guiTop 32 and a pan of 40, 25, a
		// click at 97, 52 gives (97 - 78 + 40) / 20 = 2 and (52 - 38 + 25) / 20 = 1.
		int y = (mouseY - guiTop - 6 + grabY) / 20;
		
		PCBCommand cmd = null;
		// No break, so when several commands share the cell the last one in the queue is used.
		for(PCBCommand c : commandQueue)
			if(c.x == x && c.y == y)
				cmd = c;
		
		// A command in the cell is checked before Shift, so Shift with a right click on a command
		// removes it rather than adding a dependent; a left click on an empty cell does nothing.
		if(mouseButton == 0 && cmd != null)
			field_146297_k.func_147108_a(new GuiEditPCB(cmd, this));
		else if(mouseButton == 1 && cmd != null)
		{
			PacketRemovePCBCommand packet = new PacketRemovePCBCommand();
			packet.world = tile.func_145831_w().field_73011_w.getDimension();
			packet.pos = tile.func_174877_v();
			packet.x = x;
			packet.y = y;
			HCNetwork.manager.sendToServer(packet);
		} else if(mouseButton == 1 && ProgCommBlocks.proxy.isSHIFTPressed())
		{
			GuiAddDepPCB dep = new GuiAddDepPCB(tile, pcb, this);
			dep.posX = x;
			dep.posY = y;
			field_146297_k.func_147108_a(dep);
		} else if(mouseButton == 1)
		{
			PacketAddPCBCommand packet = new PacketAddPCBCommand();
			packet.world = tile.func_145831_w().field_73011_w.getDimension();
			packet.pos = tile.func_174877_v();
			packet.cmd = new PCBCommand(pcb, "");
			packet.cmd.x = x;
			packet.cmd.y = y;
			HCNetwork.manager.sendToServer(packet);
		}
	}
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException
	{
		if(button.field_146127_k == 0)
			field_146297_k.func_147108_a(new GuiDownload(this));
		if(button.field_146127_k == 1)
			field_146297_k.func_147108_a(new GuiPastebinUpload(this));
		if(button.field_146127_k == 2)
		{
			GuiSave save = new GuiSave(this);
			JFileChooser chooser = new JFileChooser();
			save.fileChooser = chooser;
			// The chooser blocks until it is closed; on cancel nothing is saved and the editor
			// stays.
			if(chooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION)
			{
				save.saveFile = chooser.getSelectedFile();
				save.list = pcb;
				field_146297_k.func_147108_a(save);
				
				PacketUploadToPastebinRequest packet = new PacketUploadToPastebinRequest();
				packet.world = tile.func_145831_w().field_73011_w.getDimension();
				packet.pos = tile.func_174877_v();
				HCNetwork.manager.sendToServer(packet);
				
				// The file is written on a new thread after the save screen is shown, so the game
				// loop does not wait on the disk.
				new Thread(save::save).start();
			}
		}
	}
}
