/*
 * Dialog that edits one PCBCommand's text in a field prefilled from pcb.command, with tab
 * completion tied to the parent tile's position. Commit sends PacketEditPCBCommand, which
 * identifies the command by its grid x/y, and returns to the parent GuiPCB. Cancel, or Escape when
 * the field ignores the key, returns without sending and clears the parent's mouseGrabbed flag.
 */
package com.lanmezo.progcommblocks.gui;

import com.lanmezo.progcommblocks.logic.PCBCommand;
import com.lanmezo.progcommblocks.network.PacketEditPCBCommand;
import com.pengu.hammercore.net.HCNetwork;

import java.io.IOException;

import javax.annotation.Nullable;

import org.lwjgl.input.Keyboard;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.util.ITabCompleter;
import net.minecraft.util.TabCompleter;
import net.minecraft.util.math.BlockPos;

/**
 * A GUI class used to edit existing PCB commands
 */
public class GuiEditPCB extends GuiScreen implements ITabCompleter
{
	protected int xSize, ySize;
	protected int guiLeft, guiTop;
	
	private TabCompleter tabCompleter;
	
	public GuiTextField command;
	public final PCBCommand pcb;
	public final GuiPCB parent;
	
	public GuiEditPCB(PCBCommand pcb, GuiPCB parent)
	{
		this.parent = parent;
		this.pcb = pcb;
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
		// Short.MAX_VALUE * 2 gives a limit of 65534 characters.
		command.func_146203_f(Short.MAX_VALUE * 2);
		command.func_146180_a(pcb.command);
		func_189646_b(new GuiButton(0, guiLeft, guiTop + 40, 40, 20, "Commit"));
		func_189646_b(new GuiButton(1, guiLeft + 160, guiTop + 40, 40, 20, "Cancel"));
		
		tabCompleter = new TabCompleter(command, true)
		{
			@Nullable
			@Override
			public BlockPos func_186839_b()
			{
				// The completer takes its position from the parent's tile.
				return parent.tile.func_174877_v();
			}
		};
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_146276_q_();
		drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
	
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
	{
		command.func_146194_f();
	}
	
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
		// Every key first passes through func_186843_d. Tab then goes to func_186841_a and any
		// other key to func_186842_c, before the field sees the key.
		this.tabCompleter.func_186843_d();
		
		if(keyCode == Keyboard.KEY_TAB)
			this.tabCompleter.func_186841_a();
		else
			this.tabCompleter.func_186842_c();
		
		// Escape closes the dialog only when the text field did not handle the key.
		if(!command.func_146201_a(typedChar, keyCode))
			if(keyCode == Keyboard.KEY_ESCAPE)
			{
				field_146297_k.func_147108_a(parent);
				// Clearing the flag keeps the parent from continuing a drag that began before this
				// dialog opened.
				parent.mouseGrabbed = false;
			}
	}
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException
	{
		if(button.field_146127_k == 0)
		{
			PacketEditPCBCommand packet = new PacketEditPCBCommand();
			packet.world = parent.tile.func_145831_w().field_73011_w.getDimension();
			packet.pos = parent.tile.func_174877_v();
			// Only the text and the grid cell are sent; the server finds the command by x/y at the
			// given world and position.
			packet.command = command.func_146179_b();
			packet.x = pcb.x;
			packet.y = pcb.y;
			parent.func_146286_b(0, 0, 0);
			field_146297_k.func_147108_a(parent);
			parent.func_146286_b(0, 0, 0);
			HCNetwork.manager.sendToServer(packet);
		}
		if(button.field_146127_k == 1)
		{
			field_146297_k.func_147108_a(parent);
			parent.mouseGrabbed = false;
		}
	}
	
	public void func_184072_a(String... newCompletions)
	{
		// Completions supplied through ITabCompleter are passed straight on to the completer.
		this.tabCompleter.func_186840_a(newCompletions);
	}
}
