/*
 * Holds the mod's one PCB block instance, built when this class loads.
 */
package com.lanmezo.progcommblocks.init;

import com.lanmezo.progcommblocks.blocks.BlockPCB;

import net.minecraft.block.Block;

public class ModBlocks
{
	public static final Block PCB = new BlockPCB();
}
