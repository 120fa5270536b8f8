// Stand-in for Minecraft 1.12.2's FontRenderer: it draws text as a line of standard output.
package net.minecraft.client.gui;

public class FontRenderer
{
	public void draw(String text)
	{
		System.out.println(text);
	}
}
