// Stand-in for Forge's ForgeRegistries: the blocks and the items, by registry name.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ForgeRegistries
{
	public static final Registry<Block> BLOCKS = new Registry<>();
	public static final Registry<Item> ITEMS = new Registry<>();
	
	public static class Registry<V extends IForgeRegistryEntry<V>>
	{
		private final Map<String, V> entries = new HashMap<>();
		
		public void register(V entry)
		{
			entries.put(entry.getRegistryName().toString(), entry);
		}
		
		public V getValue(ResourceLocation name)
		{
			// Unknown names give null; Forge returns the registry's default, air.
			return entries.get(name.toString());
		}
	}
}
