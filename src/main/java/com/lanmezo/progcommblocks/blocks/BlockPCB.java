/*
 * A block that always carries a TilePCB and, when used, opens the mod's screen for its position.
 */
package com.lanmezo.progcommblocks.blocks;

import com.lanmezo.progcommblocks.ProgCommBlocks;
import com.lanmezo.progcommblocks.blocks.tile.TilePCB;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The programmable command block: it holds a TilePCB, and a right click opens the tile's screen.
 */
public class BlockPCB extends Block
{
	public BlockPCB()
	{
		super(Material.field_151573_f);
	}
	
	@Override
	public boolean hasTileEntity(IBlockState state)
	{
		return true;
	}
	
	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		// Each placed block gets its own new tile.
		return new TilePCB();
	}
	
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Only the server side opens the screen; Forge then asks ProgCommBlocks on both sides for
		// the matching elements. Returning true on both sides marks the click as handled.
		if(!world.field_72995_K)
			player.openGui(ProgCommBlocks.instance, 0, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return true;
	}
}
