/*
 * Waits for a command list and a target file, then writes the list as compressed NBT to that file
 * and returns to the parent GuiPCB. The screen has no widgets and ignores mouse and keys. On each
 * draw frame it hands control back to the parent while either value is missing.
 */
package com.lanmezo.progcommblocks.gui.btns;

import com.lanmezo.progcommblocks.gui.GuiPCB;
import com.lanmezo.progcommblocks.logic.PCBCommandList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class GuiSave extends GuiScreen
{
	protected int xSize, ySize, guiLeft, guiTop;
	public Object fileChooser;
	/**
	 * Volatile, so a value written by another thread becomes visible to the polling loop in save.
	 */
	public volatile PCBCommandList list;
	public File saveFile;
	public final GuiPCB parent;
	
	public GuiSave(GuiPCB parent)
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
		if(saveFile == null || list == null)
		{
			field_146297_k.func_147108_a(parent);
			parent.mouseGrabbed = false;
		}
	}
	
	@Override
	public boolean func_73868_f()
	{
		return false;
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
	}
	
	public void save()
	{
		// Polls every five seconds until a list exists and, while fileChooser is set, until a file
		// is chosen. With no fileChooser a null file ends the wait, and nothing is written.
		while(list == null || (saveFile == null && fileChooser != null))
			try
			{
				Thread.sleep(5000L);
			} catch(Throwable err)
			{
			}
		
		if(saveFile != null && list != null)
		{
			try(FileOutputStream fos = new FileOutputStream(saveFile))
			{
				NBTTagCompound nbt = new NBTTagCompound();
				list.writeToNBT(nbt);
				CompressedStreamTools.func_74799_a(nbt, fos);
			} catch(Throwable err)
			{
				err.printStackTrace();
			}
			
			field_146297_k.func_147108_a(parent);
			parent.mouseGrabbed = false;
		}
	}
}
