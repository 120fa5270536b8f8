// Stand-in for Minecraft 1.12.2's Entity: a thing at a point of a world, which can run commands.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity implements ICommandSender
{
	public double field_70165_t, field_70163_u, field_70161_v;
	protected final World world;
	private final UUID uuid = UUID.randomUUID();
	
	public Entity(World world)
	{
		this.world = world;
		// Joins the world's entity list on creation; in Minecraft an entity joins only when it is
		// spawned.
		world.entities.add(this);
	}
	
	public UUID getUniqueID()
	{
		return uuid;
	}
	
	@Override
	public Vec3d func_174791_d()
	{
		return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
	}
	
	@Override
	public World func_130014_f_()
	{
		return world;
	}
	
	@Override
	public Entity func_174793_f()
	{
		return this;
	}
	
	@Override
	public MinecraftServer func_184102_h()
	{
		return world.func_73046_m();
	}
}
