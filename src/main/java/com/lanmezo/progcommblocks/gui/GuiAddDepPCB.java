/*
 * Screen showing a program's commands on a grid of 20-pixel cells that scrolls by dragging, where
 * clicking a command picks it as the dependency for a new one. A click on a cell sends
 * PacketAddDepPCBCommand with a new empty command at posX/posY and the clicked cell as depX/depY,
 * then switches to GuiPCBWaiting. updateGrab turns mouse drags into the grabX/grabY offset. Mouse
 * release copies that offset into tile.guiX/guiY, and closing the screen sends it to the server in
 * PacketSetPCB_XY. Drawing and hit testing both read commandQueue, which is refilled from pcb on
 * every init.
 */
package com.lanmezo.progcommblocks.gui;

import com.lanmezo.progcommblocks.blocks.tile.TilePCB;
import com.lanmezo.progcommblocks.logic.PCBCommand;
import com.lanmezo.progcommblocks.logic.PCBCommandList;
import com.lanmezo.progcommblocks.network.PacketAddDepPCBCommand;
import com.lanmezo.progcommblocks.network.PacketSetPCB_XY;
import com.pengu.hammercore.client.UV;
import com.pengu.hammercore.net.HCNetwork;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiAddDepPCB extends GuiScreen
{
	public static final ResourceLocation gui = new ResourceLocation("progcommblocks", "textures/gui/pcb.png");
	
	protected int xSize, ySize;
	protected int guiLeft, guiTop;
	/**
	 * Grid position given to the newly added dependent command.
	 */
	protected int posX, posY;
	
	public final TilePCB tile;
	public PCBCommandList pcb;
	/**
	 * Snapshot of pcb's commands taken in func_73866_w_; drawing and clicks iterate this list, not
	 * pcb.
	 */
	public final List<PCBCommand> commandQueue = new ArrayList<PCBCommand>();
	
	/**
	 * grabX/grabY are the pixel scroll offset and never go below zero; grabMX/grabMY hold the
	 * previous mouse position during a drag.
	 */
	public int grabX, grabY;
	public int grabMX, grabMY;
	private GuiPCB parentGui;
	
	public GuiAddDepPCB(TilePCB tile, PCBCommandList pcb, GuiPCB parentGui)
	{
		this.tile = tile;
		this.parentGui = parentGui;
		this.pcb = pcb;
		xSize = 256;
		ySize = 235;
	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		mouseGrabbed = false;
		tile.isGuiOpen = true;
		commandQueue.clear();
		commandQueue.addAll(pcb.getCommands());
		
		// Centres the 256×235 panel on the screen.
		guiLeft = (field_146294_l - xSize) / 2;
		guiTop = (field_146295_m - ySize) / 2;
		
		// Resumes from the scroll offset stored on the tile.
		grabX = tile.guiX;
		grabY = tile.guiY;
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		try
		{
			func_146276_q_();
			drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
		} catch(Throwable err)
		{
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
	
	@Override
	public void func_146281_b()
	{
		super.func_146281_b();
		tile.isGuiOpen = false;
		
		PacketSetPCB_XY xy = new PacketSetPCB_XY();
		xy.world = tile.func_145831_w().field_73011_w.getDimension();
		xy.pos = tile.func_174877_v();
		// Sends the tile's values, which func_146286_b updates on each mouse release.
		xy.x = tile.guiX;
		xy.y = tile.guiY;
		HCNetwork.manager.sendToServer(xy);
	}
	
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
	{
		GL11.glEnable(GL11.GL_BLEND);
		tile.isGuiOpen = true;
		
		GuiPCB.BACKGROUND.render(guiLeft, guiTop);
		
		ScaledResolution sr = new ScaledResolution(field_146297_k);
		GL11.glEnable(GL11.GL_SCISSOR_TEST);
		// Multiplying by the scale factor converts GUI units to the window pixels glScissor
		// expects, clipping drawing to the panel's inner area.
		GL11.glScissor((guiLeft + 6) * sr.func_78325_e(), (guiTop + 7) * sr.func_78325_e(), (xSize - 12) * sr.func_78325_e(), (ySize - 12) * sr.func_78325_e());
		
		boolean renderHover = false;
		
		try
		{
			for(int i = 0; i < commandQueue.size(); ++i)
			{
				PCBCommand cmd = commandQueue.get(i);
				if(cmd != null)
				{
					UV u = cmd.parent != null ? GuiPCB.CHILD_ELEM : GuiPCB.INDEPENDENT_ELEM;
					// Grid cell to panel offset, e.g. cmd.x = 3 with grabX = 25 gives tileX = 35,
					// drawn at guiLeft + 41.
					int tileX = cmd.x * 20 - grabX;
					int tileY = cmd.y * 20 - grabY;
					
					GL11.glPushMatrix();
					// The z offset of 5 keeps the icons above the background.
					GL11.glTranslatef(0, 0, 5);
					u.render(guiLeft + tileX + 6, guiTop + tileY + 6);
					GL11.glPopMatrix();
					
					if(mouseX >= guiLeft + tileX + 6 && mouseY >= guiTop + tileY + 6 && mouseX < guiLeft + tileX + 26 && mouseY < guiTop + tileY + 26)
						renderHover = true;
					
					if(cmd.parent != null)
					{
						int ntileX = cmd.parent.x * 20 - grabX;
						int ntileY = cmd.parent.y * 20 - grabY;
						
						GL11.glPushMatrix();
						GL11.glColor4f(0, 0, 0, 1);
						// The offset of 16 (6 margin plus half of a 20-pixel cell) makes the line
						// join the centres of the parent and child cells.
						GL11.glTranslated(guiLeft + 16, guiTop + 16, 0);
						GL11.glBegin(GL11.GL_LINES);
						GL11.glVertex3d(ntileX, ntileY, 0);
						GL11.glVertex3d(tileX, tileY, 0);
						GL11.glEnd();
						GL11.glColor4f(1, 1, 1, 1);
						GL11.glPopMatrix();
					}
				}
			}
		} catch(Throwable err)
		{
		}
		
		if(renderHover)
		{
			GL11.glDisable(GL11.GL_BLEND);
			
			// Adding grabX % 20 aligns the mouse to the grid before dividing by 20. For example,
			// with grabX = 25 and the mouse 30 pixels in, mx = 35 / 20 = 1. The highlight is then
			// drawn at guiLeft + 6 + 20 - 5 = guiLeft + 21, the same place as the cell for x = 2.
			int mx = mouseX - guiLeft - 6 + grabX % 20;
			int my = mouseY - guiTop - 6 + grabY % 20;
			
			mx /= 20;
			my /= 20;
			
			int tileX = guiLeft + 6 + (mx *= 20);
			int tileY = guiTop + 6 + (my *= 20);
			
			GuiPCB.HOVER_ELEM.render(tileX - grabX % 20, tileY - grabY % 20);
			GL11.glEnable(GL11.GL_BLEND);
		}
		
		GL11.glDisable(GL11.GL_SCISSOR_TEST);
		
		GL11.glPushMatrix();
		GL11.glTranslatef(0, 0, 10);
		// Shows the current scroll offset above the grid.
		func_73732_a(field_146289_q, "X: " + grabX + "; Y: " + grabY, guiLeft + xSize / 2, guiTop + 6, 0xFFFFFF);
		GL11.glPopMatrix();
		GL11.glDisable(GL11.GL_BLEND);
	}
	
	public boolean func_73868_f()
	{
		return false;
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		super.func_73864_a(mouseX, mouseY, mouseButton);
		
		// A click also starts a drag, so the view can be scrolled by pressing anywhere in the
		// panel.
		updateGrab(mouseX, mouseY);
		
		try
		{
			for(int i = 0; i < commandQueue.size(); ++i)
			{
				PCBCommand cmd = commandQueue.get(i);
				if(cmd != null)
				{
					int tileX = cmd.x * 20 - grabX;
					int tileY = cmd.y * 20 - grabY;
					
					if(mouseX >= guiLeft + tileX + 6 && mouseY >= guiTop + tileY + 6 && mouseX < guiLeft + tileX + 26 && mouseY < guiTop + tileY + 26)
					{
						// The dependency is identified only by the clicked command's grid cell,
						// sent as depX/depY.
						PCBCommand newCmd = new PCBCommand(pcb, "");
						newCmd.x = posX;
						newCmd.y = posY;
						
						PacketAddDepPCBCommand packet = new PacketAddDepPCBCommand();
						packet.world = tile.func_145831_w().field_73011_w.getDimension();
						packet.pos = tile.func_174877_v();
						packet.cmd = newCmd;
						packet.depX = cmd.x;
						packet.depY = cmd.y;
						
						HCNetwork.manager.sendToServer(packet);
						
						// Returning after the first hit means only one packet is sent per click.
						field_146297_k.func_147108_a(new GuiPCBWaiting(tile));
						
						return;
					}
				}
			}
		} catch(Throwable err)
		{
		}
	}
	
	@Override
	protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick)
	{
		super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);
		
		updateGrab(mouseX, mouseY);
	}
	
	@Override
	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		super.func_146286_b(mouseX, mouseY, state);
		
		// Ends the drag and stores the offset on the tile, so the next init and the close packet
		// use it.
		mouseGrabbed = false;
		tile.guiX = grabX;
		tile.guiY = grabY;
	}
	
	public boolean mouseGrabbed = false;
	
	public void updateGrab(int x, int y)
	{
		// Points outside the panel's 6-pixel inner border are ignored, so drags outside the grid
		// neither start nor move the view.
		if(x < guiLeft + 6 || y < guiTop + 6 || x >= guiLeft + xSize - 6 || y >= guiTop + ySize - 6)
			return;
		
		// The first call of a drag reloads the offset from the tile and anchors at the mouse, so
		// its delta is zero.
		if(!mouseGrabbed)
		{
			grabX = tile.guiX;
			grabY = tile.guiY;
			
			grabMX = x;
			grabMY = y;
			
			mouseGrabbed = true;
		}
		
		// delX is the previous position minus the current one. Moving the mouse 10 pixels right
		// lowers grabX by 10, so the content follows the pointer.
		int delX = grabMX - x;
		int delY = grabMY - y;
		
		grabMX = x;
		grabMY = y;
		
		grabX += delX;
		grabY += delY;
		
		grabX = Math.max(0, grabX);
		grabY = Math.max(0, grabY);
	}
}
