// Stand-in for Minecraft 1.12.2's WorldProvider, with Forge's dimension id: the overworld, 0.
package net.minecraft.world;

public class WorldProvider
{
	public int getDimension()
	{
		return 0;
	}
}
