// Stand-in for Minecraft 1.12.2's GuiScreen: its buttons, and what it does with the mouse and the keys that the
// host hands it (press, move, release, type). Escape closes it; Shift is what the host was told.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui
{
	public static boolean shiftDown;
	
	public Minecraft field_146297_k;
	public int field_146294_l, field_146295_m;
	protected FontRenderer field_146289_q;
	protected final List<GuiButton> field_146292_n = new ArrayList<>();
	
	public void func_146280_a(Minecraft mc, int width, int height)
	{
		field_146297_k = mc;
		field_146289_q = mc.fontRenderer;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}
	
	public void func_73866_w_()
	{
	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		for(GuiButton button : field_146292_n)
			button.draw(field_146289_q);
	}
	
	/**
	 * Draws nothing here, where Minecraft shades the screen over the world or tiles a background
	 * texture.
	 */
	public void func_146276_q_()
	{
	}
	
	public void func_146281_b()
	{
	}
	
	public boolean func_73868_f()
	{
		return true;
	}
	
	protected <T extends GuiButton> T func_189646_b(T button)
	{
		field_146292_n.add(button);
		return button;
	}
	
	protected void func_146284_a(GuiButton button) throws IOException
	{
	}
	
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		for(int i = 0; mouseButton == 0 && i < field_146292_n.size(); ++i)
			if(field_146292_n.get(i).func_146116_c(field_146297_k, mouseX, mouseY))
				func_146284_a(field_146292_n.get(i));
	}
	
	protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick)
	{
	}
	
	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
	}
	
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		if(keyCode == 1)
			field_146297_k.func_147108_a(null);
	}
	
	public static boolean func_146272_n()
	{
		// Reads the flag that the host sets, not the keyboard as Minecraft does.
		return shiftDown;
	}
	
	public void press(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		func_73864_a(mouseX, mouseY, mouseButton);
	}
	
	public void move(int mouseX, int mouseY, int mouseButton)
	{
		func_146273_a(mouseX, mouseY, mouseButton, 0);
	}
	
	public void release(int mouseX, int mouseY, int mouseButton)
	{
		func_146286_b(mouseX, mouseY, mouseButton);
	}
	
	public void type(char typedChar, int keyCode) throws IOException
	{
		func_73869_a(typedChar, keyCode);
	}
}
