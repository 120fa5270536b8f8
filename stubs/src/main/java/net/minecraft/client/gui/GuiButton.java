// Stand-in for Minecraft 1.12.2's GuiButton: drawn as its text and its place on the screen.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui
{
	public int field_146127_k;
	private final int x, y, width, height;
	private final String text;
	
	public GuiButton(int id, int x, int y, int width, int height, String text)
	{
		field_146127_k = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.text = text;
	}
	
	public void draw(FontRenderer fontRenderer)
	{
		fontRenderer.draw("[" + text + "] at " + x + "," + y + " " + width + "x" + height);
	}
	
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
	{
		// No enabled or visible check, unlike Minecraft.
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}
}
