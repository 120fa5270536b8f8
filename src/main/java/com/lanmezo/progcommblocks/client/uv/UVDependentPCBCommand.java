/*
 * Draws a 20×20 icon from GuiPCB.gui at (105, 236), then a 16×16 block texture inset by 2 pixels
 * on each side (2 + 16 + 2 = 20).
 */
package com.lanmezo.progcommblocks.client.uv;

import com.lanmezo.progcommblocks.gui.GuiPCB;
import com.pengu.hammercore.client.UV;
import com.pengu.hammercore.client.utils.RenderUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureMap;

import org.lwjgl.opengl.GL11;

public class UVDependentPCBCommand extends UV
{
	public UVDependentPCBCommand()
	{
		super(GuiPCB.gui, 105, 236, 20, 20);
	}
	
	@Override
	public void render(double x, double y)
	{
		super.render(x, y);
		
		Minecraft.func_71410_x().func_110434_K().func_110577_a(TextureMap.field_110575_b);
		GL11.glPushMatrix();
		RenderUtil.drawTexturedModalRect(x + 2, y + 2, Minecraft.func_71410_x().func_147117_R().func_110572_b("minecraft:blocks/chain_command_block_front"), 16, 16);
		GL11.glPopMatrix();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(GuiPCB.gui);
	}
}
