// Stand-in for Minecraft 1.12.2's CommandBlockBaseLogic: the sender that a command block runs its command as.
package net.minecraft.tileentity;

import io.netty.buffer.ByteBuf;
import net.minecraft.command.CommandResultStats;
import net.minecraft.command.ICommandSender;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class CommandBlockBaseLogic implements ICommandSender
{
	private final CommandResultStats resultStats = new CommandResultStats();
	
	public CommandResultStats func_175572_n()
	{
		return resultStats;
	}
	
	@Override
	public String func_70005_c_()
	{
		return "@";
	}
	
	/**
	 * Ignores the command; Minecraft's stores it and resets the success count.
	 */
	public void func_145752_a(String command)
	{
	}
	
	public abstract void func_145756_e();
	
	@SideOnly(Side.CLIENT)
	public abstract int func_145751_f();
	
	@SideOnly(Side.CLIENT)
	public abstract void func_145757_a(ByteBuf buf);
}
