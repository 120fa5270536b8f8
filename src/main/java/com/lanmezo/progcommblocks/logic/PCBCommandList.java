/*
 * Holds the root commands of a program laid out on an x/y grid, plus the variable map that every
 * node's !SETVAR and VAR_ substitution share. addCommand registers a root in the run-order list
 * and in two position lookups. remove deletes a root at a position, or else prunes a matching
 * child from a root's tree. execute runs roots in insertion order, and the whole list, with
 * positions and variables, round-trips through NBT.
 */
package com.lanmezo.progcommblocks.logic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.CommandBlockBaseLogic;

public class PCBCommandList
{
	public final Map<String, String> vars = new HashMap();
	private final Map<Integer, Map<Integer, Integer>> cmdpos = new HashMap();
	private final List<PCBCommand> cmds = new ArrayList();
	private final Map<PCBCommand, int[]> cmdposrev = new HashMap();
	
	public void addCommand(PCBCommand cmd)
	{
		addCommand(cmd.x, cmd.y, cmd);
	}
	
	public void addCommand(int x, int y, PCBCommand cmd)
	{
		int i = cmds.size();
		cmds.add(cmd);
		
		Map<Integer, Integer> map = cmdpos.get(x);
		if(map == null)
			cmdpos.put(x, map = new HashMap());
		map.put(y, i);
		
		cmdposrev.put(cmd, new int[] { x, y });
		
		cmd.x = x;
		cmd.y = y;
	}
	
	public void remove(int x, int y)
	{
		// Iterates a copy so roots can be removed mid-loop. A root at another position is searched
		// for a matching descendant instead.
		for(PCBCommand cmd : new ArrayList<>(cmds))
		{
			if(cmd.x == x && cmd.y == y)
			{
				cmds.remove(cmd);
				
				Map<Integer, Integer> map = cmdpos.get(x);
				if(map == null)
					cmdpos.put(x, map = new HashMap());
				map.remove(Integer.valueOf(y));
				
				cmdposrev.remove(cmd);
			} else
				tryRemove(cmd, x, y);
		}
	}
	
	/**
	 * At each level the last matching child is removed and the search stops there. Only when a
	 * level has no match does it descend into every child.
	 */
	private void tryRemove(PCBCommand cmd, int x, int y)
	{
		PCBCommand del = null;
		
		for(PCBCommand child : cmd.childs)
			if(child.x == x && child.y == y)
				del = child;
		
		if(del != null)
		{
			cmd.childs.remove(del);
			return;
		}
		
		for(PCBCommand child : cmd.childs)
			tryRemove(child, x, y);
	}
	
	/**
	 * Searches every node, roots and descendants, and renames only the first match the set yields.
	 */
	public void setCommand(int x, int y, String newCommand)
	{
		for(PCBCommand cmd : getCommands())
		{
			if(cmd.x == x && cmd.y == y)
			{
				cmd.command = newCommand;
				break;
			}
		}
	}
	
	private void trySetCMD(PCBCommand cmd, int x, int y, String newCommand)
	{
		PCBCommand del = null;
		
		for(PCBCommand child : cmd.childs)
			if(child.x == x && child.y == y)
				del = child;
		
		if(del != null)
			del.command = newCommand;
		
		for(PCBCommand child : cmd.childs)
			tryRemove(child, x, y);
	}
	
	public int getCommandX(PCBCommand cmd)
	{
		// Commands never registered with addCommand report 0.
		return cmdposrev.get(cmd) == null ? 0 : cmdposrev.get(cmd)[0];
	}
	
	public int getCommandY(PCBCommand cmd)
	{
		return cmdposrev.get(cmd) == null ? 0 : cmdposrev.get(cmd)[1];
	}
	
	public void execute(CommandBlockBaseLogic logic)
	{
		// Each root is caught separately, so one failing tree does not stop the roots after it.
		for(PCBCommand cmd : cmds)
			try
			{
				cmd.execute(logic);
			} catch(Throwable err)
			{
				err.printStackTrace();
			}
	}
	
	@Override
	public String toString()
	{
		NBTTagCompound compound = new NBTTagCompound();
		writeToNBT(compound);
		return compound + "";
	}
	
	/**
	 * A set, so iteration order is unspecified.
	 */
	public Set<PCBCommand> getCommands()
	{
		Set<PCBCommand> commands = new HashSet<PCBCommand>();
		for(PCBCommand cmd : cmds)
			cmd.addChilds(commands);
		return commands;
	}
	
	public void writeToNBT(NBTTagCompound compound)
	{
		NBTTagList commands = new NBTTagList();
		NBTTagList variables = new NBTTagList();
		
		for(PCBCommand cmd : cmds)
		{
			NBTTagCompound nbt = new NBTTagCompound();
			cmd.writeToNBT(nbt);
			nbt.func_74768_a("x", getCommandX(cmd));
			nbt.func_74768_a("y", getCommandY(cmd));
			commands.func_74742_a(nbt);
		}
		
		for(String key : vars.keySet())
		{
			NBTTagCompound nbt = new NBTTagCompound();
			nbt.func_74778_a("Key", key);
			nbt.func_74778_a("Val", vars.get(key));
			variables.func_74742_a(nbt);
		}
		
		compound.func_74782_a("Commands", commands);
		compound.func_74782_a("Vars", variables);
	}
	
	public void readFromNBT(NBTTagCompound compound)
	{
		// Roots are removed by position before loading. vars is not cleared, so keys missing from
		// the compound keep their current values.
		for(PCBCommand cmd : new HashSet<>(cmds))
			remove(cmd.x, cmd.y);
		
		NBTTagList commands = compound.func_150295_c("Commands", 10);
		NBTTagList variables = compound.func_150295_c("Vars", 10);
		
		for(int i = 0; i < commands.func_74745_c(); ++i)
		{
			NBTTagCompound nbt = commands.func_150305_b(i);
			
			PCBCommand cmd = new PCBCommand(this, "");
			cmd.readFromNBT(nbt);
			// The x and y saved beside each root decide its grid slot.
			addCommand(nbt.func_74762_e("x"), nbt.func_74762_e("y"), cmd);
		}
		
		for(int i = 0; i < variables.func_74745_c(); ++i)
		{
			NBTTagCompound nbt = variables.func_150305_b(i);
			vars.put(nbt.func_74779_i("Key"), nbt.func_74779_i("Val"));
		}
	}
}
