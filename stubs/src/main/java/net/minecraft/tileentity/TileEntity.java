// Stand-in for Minecraft 1.12.2's TileEntity: the data of a block at a position of a world, saved as NBT under the
// id its class is registered with.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity
{
	private static final Map<Class<?>, ResourceLocation> REGISTRY = new HashMap<>();
	
	protected World field_145850_b;
	protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
	
	public static void register(ResourceLocation id, Class<? extends TileEntity> type)
	{
		REGISTRY.put(type, id);
	}
	
	public void place(World world, BlockPos pos)
	{
		field_145850_b = world;
		field_174879_c = pos;
	}
	
	public World func_145831_w()
	{
		return field_145850_b;
	}
	
	public BlockPos func_174877_v()
	{
		return field_174879_c;
	}
	
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		// An unregistered class is saved with id "null"; Minecraft throws instead.
		compound.func_74778_a("id", String.valueOf(REGISTRY.get(getClass())));
		compound.func_74768_a("x", field_174879_c.func_177958_n());
		compound.func_74768_a("y", field_174879_c.func_177956_o());
		compound.func_74768_a("z", field_174879_c.func_177952_p());
		return compound;
	}
	
	public void func_145839_a(NBTTagCompound compound)
	{
		field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
	}
	
	public SPacketUpdateTileEntity func_189518_D_()
	{
		return null;
	}
	
	public boolean func_183000_F()
	{
		return false;
	}
}
