// Stand-in for Minecraft 1.12.2's TabCompleter: on Tab, asks the server's command manager for the command
// names that start with the field's text, hands them to the current screen, and puts the first in the field.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.util.math.BlockPos;

public abstract class TabCompleter
{
	protected final GuiTextField textField;
	private boolean didComplete, requested;
	
	public TabCompleter(GuiTextField textField, boolean hasTargetBlock)
	{
		this.textField = textField;
	}
	
	public void func_186841_a()
	{
		if(didComplete)
			return;
		requested = true;
		Minecraft mc = Minecraft.func_71410_x();
		// Asks the integrated server directly, not by packet, so completions arrive at once.
		String[] names = mc.getIntegratedServer().func_71187_D().getTabCompletions(textField.func_146179_b());
		if(mc.field_71462_r instanceof ITabCompleter)
			((ITabCompleter) mc.field_71462_r).func_184072_a(names);
	}
	
	@Nullable
	public abstract BlockPos func_186839_b();
	
	public void func_186840_a(String... newCompletions)
	{
		if(requested && newCompletions.length > 0)
		{
			didComplete = true;
			textField.func_146180_a(newCompletions[0]);
		}
		requested = false;
	}
	
	public void func_186842_c()
	{
		requested = false;
	}
	
	public void func_186843_d()
	{
		didComplete = false;
	}
}
