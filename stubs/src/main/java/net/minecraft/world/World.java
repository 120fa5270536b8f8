// Stand-in for Minecraft 1.12.2's World (dimension 0): the blocks, their tile entities and the redstone power by
// position, and the entities. Every block of it is loaded; a tick updates each tickable tile.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

public class World
{
	public final boolean field_72995_K;
	public final WorldProvider field_73011_w = new WorldProvider();
	public final List<Entity> entities = new ArrayList<>();
	private final MinecraftServer server;
	private final GameRules gameRules = new GameRules();
	private final Map<Long, Block> blocks = new HashMap<>();
	private final Map<Long, TileEntity> tiles = new HashMap<>();
	private final Map<Long, Integer> power = new HashMap<>();
	
	/** The server's world, or with no server the client's. */
	public World(MinecraftServer server)
	{
		this.server = server;
		field_72995_K = server == null;
	}
	
	public void setBlock(BlockPos pos, Block block)
	{
		blocks.put(pos.func_177986_g(), block);
		IBlockState state = block.getDefaultState();
		if(block.hasTileEntity(state))
		{
			TileEntity tile = block.createTileEntity(this, state);
			tile.place(this, pos);
			tiles.put(pos.func_177986_g(), tile);
		}
	}
	
	public Block getBlock(BlockPos pos)
	{
		return blocks.get(pos.func_177986_g());
	}
	
	public TileEntity func_175625_s(BlockPos pos)
	{
		return tiles.get(pos.func_177986_g());
	}
	
	/**
	 * Every position counts as loaded; Minecraft's checks whether the chunk is loaded.
	 */
	public boolean func_175667_e(BlockPos pos)
	{
		return true;
	}
	
	public void setPower(BlockPos pos, int level)
	{
		power.put(pos.func_177986_g(), level);
	}
	
	/**
	 * Returns the level set for this position; Minecraft's takes the strongest power reaching it
	 * from neighbouring blocks.
	 */
	public int func_175687_A(BlockPos pos)
	{
		return power.getOrDefault(pos.func_177986_g(), 0);
	}
	
	public void tick()
	{
		for(TileEntity tile : new ArrayList<>(tiles.values()))
			if(tile instanceof ITickable)
				((ITickable) tile).func_73660_a();
	}
	
	public MinecraftServer func_73046_m()
	{
		return server;
	}
	
	public GameRules func_82736_K()
	{
		return gameRules;
	}
}
