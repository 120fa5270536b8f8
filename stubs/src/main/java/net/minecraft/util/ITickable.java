// Stand-in for Minecraft 1.12.2's ITickable: what a world's tick updates.
package net.minecraft.util;

public interface ITickable
{
	void func_73660_a();
}
