/*
 * On the client, Shift's state comes from the game's GuiScreen helper.
 */
package com.lanmezo.progcommblocks.proxy;

import net.minecraft.client.gui.GuiScreen;

public class ClientProxy extends CommonProxy
{
	@Override
	public boolean isSHIFTPressed()
	{
		return GuiScreen.func_146272_n();
	}
}
