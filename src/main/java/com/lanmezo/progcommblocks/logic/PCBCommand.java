/*
 * Models one node of a tree of commands. Running a node executes its own text, then each child
 * whose success window admits the node's success count; a !SETVAR node finally stores its output
 * text in the owning PCBCommandList's shared vars map. Before running, the text is rewritten by
 * substituting VAR_ references from that map. The nested PCBCommandOutput is both the sender
 * passed to the command call and the record of its feedback and success count, and it forwards
 * everything else to the wrapped logic. Nodes save and load themselves, children included, as NBT
 * compounds.
 */
package com.lanmezo.progcommblocks.logic;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

import javax.annotation.Nullable;

import net.minecraft.command.CommandResultStats;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.CommandBlockBaseLogic;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class PCBCommand
{
	public final List<PCBCommand> childs = new ArrayList();
	public int x, y;
	/**
	 * A child runs when its parent's success count falls in min..max. A negative max drops the
	 * upper bound, so the defaults mean one or more successes.
	 */
	public int min_successCount = 1, max_successCount = -1;
	public final PCBCommand parent;
	public final PCBCommandList list;
	public String command;
	
	public PCBCommand(PCBCommandList list, String cmd)
	{
		parent = null;
		this.list = list;
		command = cmd;
	}
	
	public PCBCommand(PCBCommand parent, String cmd)
	{
		this.parent = parent;
		this.list = parent.list;
		parent.childs.add(this);
		command = cmd;
	}
	
	public void addChilds(Collection<PCBCommand> cmd)
	{
		cmd.add(this);
		for(PCBCommand child : childs)
			child.addChilds(cmd);
	}
	
	public PCBCommandOutput execute(CommandBlockBaseLogic logic)
	{
		PCBCommandOutput out = new PCBCommandOutput(logic, this);
		executeChilds(logic, out);
		
		// The store happens after the children run, so children of a !SETVAR node still see the
		// variable's previous value.
		if(command.startsWith("!SETVAR ") && command.substring(8).contains(" "))
		{
			String varname = command.substring(8);
			varname = varname.substring(0, varname.indexOf(" "));
			list.vars.put(varname, out.toString());
		}
		
		return out;
	}
	
	public int size()
	{
		int size = 1;
		for(PCBCommand cmd : childs)
			size += cmd.size();
		return size;
	}
	
	public String getFormattedCommand()
	{
		String command = this.command;
		
		// Strips the prefix and the variable name: for "!SETVAR hp say hi", substring(8) is "hp
		// say hi", its space is at 2, and substring(11) leaves "say hi".
		if(command.startsWith("!SETVAR ") && command.substring(8).contains(" "))
			command = command.substring(9 + command.substring(8).indexOf(" "));
		
		// A longer name comes before each name that it starts with, so VAR_a does not eat into VAR_ab.
		for(String var : new TreeSet<>(list.vars.keySet()).descendingSet())
		{
			if(!command.contains("VAR_" + var))
				continue;
			
			// The #length and #trim forms are replaced before the bare name; otherwise the bare
			// replacement would consume their prefix and leave a stray suffix.
			command = command.replace("VAR_" + var + "#length", list.vars.get(var).length() + "");
			command = command.replace("VAR_" + var + "#trim", list.vars.get(var).trim());
			command = command.replace("VAR_" + var, list.vars.get(var));
		}
		
		return command;
	}
	
	public void executeChilds(CommandBlockBaseLogic logic, PCBCommandOutput out)
	{
		for(PCBCommand child : childs)
		{
			// Example: with min 0 and max 0, the child runs only when the parent had zero
			// successes.
			if((out.successCount >= child.min_successCount && out.successCount <= child.max_successCount) || (child.max_successCount < 0 && out.successCount >= child.min_successCount))
				child.execute(logic);
		}
	}
	
	public void writeToNBT(NBTTagCompound compound)
	{
		compound.func_74778_a("Command", command);
		
		NBTTagList childs = new NBTTagList();
		
		for(PCBCommand child : this.childs)
		{
			NBTTagCompound nbt = new NBTTagCompound();
			child.writeToNBT(nbt);
			childs.func_74742_a(nbt);
		}
		
		compound.func_74782_a("Childs", childs);
		compound.func_74768_a("x", x);
		compound.func_74768_a("y", y);
	}
	
	public void readFromNBT(NBTTagCompound compound)
	{
		this.childs.clear();
		command = compound.func_74779_i("Command");
		
		// Type 10 selects compound entries. Each one creates a child that adds itself to childs
		// through the parent constructor before loading its own subtree.
		NBTTagList childs = compound.func_150295_c("Childs", 10);
		
		for(int i = 0; i < childs.func_74745_c(); ++i)
		{
			NBTTagCompound nbt = childs.func_150305_b(i);
			new PCBCommand(this, "").readFromNBT(nbt);
		}
		
		x = compound.func_74762_e("x");
		y = compound.func_74762_e("y");
	}
	
	public static class PCBCommandOutput implements ICommandSender
	{
		public final List<ITextComponent> output = new ArrayList();
		public final int successCount;
		public final ICommandSender logic;
		
		protected PCBCommandOutput(int sc, ICommandSender logic)
		{
			successCount = sc;
			this.logic = logic;
		}
		
		private PCBCommandOutput(CommandBlockBaseLogic logic, PCBCommand cmd)
		{
			super();
			this.logic = logic;
			output.clear();
					
			String formatted = cmd.getFormattedCommand();
			
			// A leading # skips the server: the rest of the text becomes the only output line and
			// counts as one success. Otherwise the text goes to a call on the server with this
			// object as sender, and its int result becomes successCount.
			if(formatted.startsWith("#"))
			{
				successCount = 1;
				this.func_145747_a(new TextComponentString(formatted.substring(1)));
			} else
				successCount = logic.func_184102_h().func_71187_D().func_71556_a(this, formatted);
		}
		
		@Override
		public String func_70005_c_()
		{
			return logic.func_70005_c_();
		}
		
		@Override
		public ITextComponent func_145748_c_()
		{
			return logic.func_145748_c_();
		}
		
		@Override
		public void func_145747_a(ITextComponent component)
		{
			output.add(component);
			
			// Every feedback line is kept. It is also printed to standard output when a server
			// exists and the world's logAdminCommands rule is on.
			if(this.logic.func_184102_h() != null && this.logic.func_130014_f_().func_82736_K().func_82766_b("logAdminCommands"))
				System.out.println(component.func_150254_d());
		}
		
		@Override
		public boolean func_70003_b(int permLevel, String commandName)
		{
			return logic.func_70003_b(permLevel, commandName);
		}
		
		@Override
		public BlockPos func_180425_c()
		{
			return logic.func_180425_c();
		}
		
		@Override
		public Vec3d func_174791_d()
		{
			return logic.func_174791_d();
		}
		
		@Override
		public World func_130014_f_()
		{
			return logic.func_130014_f_();
		}
		
		@Override
		@Nullable
		public Entity func_174793_f()
		{
			return logic.func_174793_f();
		}
		
		@Override
		public boolean func_174792_t_()
		{
			return logic.func_174792_t_();
		}
		
		/**
		 * Result stats are discarded.
		 */
		public void func_174794_a(CommandResultStats.Type type, int amount)
		{
		}
		
		@Override
		@Nullable
		public MinecraftServer func_184102_h()
		{
			return logic.func_184102_h();
		}
		
		@Override
		public String toString()
		{
			// Joins the plain text of each line with single spaces and drops the trailing one; no
			// output gives an empty string.
			String result = "";
			for(ITextComponent feedback : output)
				result += feedback.func_150260_c() + " ";
			if(result.endsWith(" "))
				result = result.substring(0, result.length() - 1);
			return result;
		}
	}
}
