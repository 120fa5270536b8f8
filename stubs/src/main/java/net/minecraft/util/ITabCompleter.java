// Stand-in for Minecraft 1.12.2's ITabCompleter: a screen that takes the server's completions.
package net.minecraft.util;

public interface ITabCompleter
{
	void func_184072_a(String... newCompletions);
}
