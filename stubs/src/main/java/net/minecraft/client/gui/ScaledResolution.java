// Stand-in for Minecraft 1.12.2's ScaledResolution: the screen's scale factor, 2.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution
{
	public ScaledResolution(Minecraft mc)
	{
	}
	
	/**
	 * Fixed here; Minecraft derives it from the window size and the GUI Scale option.
	 */
	public int func_78325_e()
	{
		return 2;
	}
}
