// Stand-in for Minecraft 1.12.2's GameRules, as a new world has them: logAdminCommands and commandBlockOutput on.
package net.minecraft.world;

public class GameRules
{
	public boolean func_82766_b(String name)
	{
		// Every other rule reads false here, though Minecraft defaults many to true.
		return name.equals("logAdminCommands") || name.equals("commandBlockOutput");
	}
}
