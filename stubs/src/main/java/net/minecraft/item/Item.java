// Stand-in for Minecraft 1.12.2's Item, with Forge's registry name.
package net.minecraft.item;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item>
{
}
