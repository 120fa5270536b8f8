// Stand-in for Minecraft 1.12.2's CommandBase: the base of a command, with its helpers.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public abstract class CommandBase implements ICommand
{
	public int func_82362_a()
	{
		return 4;
	}
	
	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
	{
		return sender.func_70003_b(func_82362_a(), func_71517_b());
	}
	
	public static int func_175755_a(String input) throws CommandException
	{
		try
		{
			return Integer.parseInt(input);
		} catch(NumberFormatException err)
		{
			throw new CommandException("'%s' is not a valid number", input);
		}
	}
	
	/** A player of the server's world by name, or an entity by its UUID. */
	public static <T extends Entity> T func_184884_a(MinecraftServer server, ICommandSender sender, String target, Class<? extends T> targetClass) throws CommandException
	{
		// Searches only world 0 and takes no selectors such as @p, unlike Minecraft.
		for(Entity entity : server.getWorld(0).entities)
			if(targetClass.isInstance(entity) && (entity instanceof EntityPlayer && entity.func_70005_c_().equals(target) || entity.getUniqueID().toString().equals(target)))
				return targetClass.cast(entity);
		throw new CommandException("The entity '%s' cannot be found", target);
	}
	
	public static void func_152374_a(ICommandSender sender, ICommand command, int flags, String key, Object... args)
	{
		// Minecraft also tells operators; here only the sender hears it.
		sender.func_145747_a(new TextComponentString(String.format(key, args)));
	}
}
