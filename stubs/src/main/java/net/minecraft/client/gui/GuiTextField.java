// Stand-in for Minecraft 1.12.2's GuiTextField: a line of text that takes typed keys while it is focused.
package net.minecraft.client.gui;

public class GuiTextField extends Gui
{
	private final FontRenderer fontRenderer;
	private final int x, y, width, height;
	private String text = "";
	private int maxLength = 32;
	private boolean focused;
	
	public GuiTextField(int id, FontRenderer fontRenderer, int x, int y, int width, int height)
	{
		this.fontRenderer = fontRenderer;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	public void func_146203_f(int length)
	{
		maxLength = length;
		func_146180_a(text);
	}
	
	public void func_146180_a(String newText)
	{
		text = newText.length() > maxLength ? newText.substring(0, maxLength) : newText;
	}
	
	public String func_146179_b()
	{
		return text;
	}
	
	public void func_146194_f()
	{
		fontRenderer.draw("|" + text + (focused ? "_" : "") + "| at " + x + "," + y + " " + width + "x" + height);
	}
	
	public boolean func_146192_a(int mouseX, int mouseY, int mouseButton)
	{
		focused = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
		return focused;
	}
	
	/** Backspace and the characters that chat allows, while focused. */
	public boolean func_146201_a(char typedChar, int keyCode)
	{
		// No cursor here: text goes on the end and backspace drops the last character, where
		// Minecraft edits at the cursor and handles arrows, Delete and copy/paste.
		if(focused && keyCode == 14)
			text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
		else if(focused && typedChar >= ' ' && typedChar != 127 && typedChar != '\u00a7')
			func_146180_a(text + typedChar);
		else
			return false;
		return true;
	}
}
