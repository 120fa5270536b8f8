// Stand-in for Minecraft 1.12.2's BlockPos: a block's position, packed in a long as the game packs it.
package net.minecraft.util.math;

/**
 * No equals or hashCode here, unlike Minecraft's.
 */
public class BlockPos
{
	private final int x, y, z;
	
	public BlockPos(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public int func_177958_n()
	{
		return x;
	}
	
	public int func_177956_o()
	{
		return y;
	}
	
	public int func_177952_p()
	{
		return z;
	}
	
	public long func_177986_g()
	{
		return ((long) x & 0x3FFFFFFL) << 38 | ((long) y & 0xFFFL) << 26 | (long) z & 0x3FFFFFFL;
	}
	
	public static BlockPos func_177969_a(long serialized)
	{
		return new BlockPos((int) (serialized >> 38), (int) (serialized << 26 >> 52), (int) (serialized << 38 >> 38));
	}
}
