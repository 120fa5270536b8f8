// Stand-in for Minecraft 1.12.2's Gui: drawing helpers.
package net.minecraft.client.gui;

public class Gui
{
	public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int color)
	{
		// Position and color are ignored; Minecraft centers the text on x.
		fontRenderer.draw(text);
	}
}
