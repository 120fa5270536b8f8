/*
 * Exercises a command list without a game: placing roots, removing by cell, editing at any depth
 * and the NBT round trip.
 */
package com.lanmezo.progcommblocks;

import static org.junit.Assert.*;

import com.lanmezo.progcommblocks.logic.PCBCommand;
import com.lanmezo.progcommblocks.logic.PCBCommandList;

import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

/**
 * The rules of a program's commands and their cells.
 */
public class PCBCommandListTest
{
	private final PCBCommandList list = new PCBCommandList();
	
	private PCBCommand root(int x, int y)
	{
		PCBCommand cmd = new PCBCommand(list, "root");
		list.addCommand(x, y, cmd);
		return cmd;
	}
	
	/**
	 * Constructing with a parent attaches the child, so only its cell needs setting.
	 */
	private static PCBCommand child(PCBCommand parent, int x, int y)
	{
		PCBCommand cmd = new PCBCommand(parent, "child");
		cmd.x = x;
		cmd.y = y;
		return cmd;
	}
	
	@Test
	public void addCommandPlacesAndIndexesEveryRootEvenInTheSameCell()
	{
		PCBCommand a = root(1, 2);
		PCBCommand b = new PCBCommand(list, "b");
		b.x = 1;
		b.y = 2;
		list.addCommand(b);
		assertEquals(1, a.x);
		assertEquals(2, a.y);
		assertEquals(2, list.getCommands().size());
		assertEquals(1, list.getCommandX(a));
		assertEquals(2, list.getCommandY(b));
		// A command that was never added has no index entry and reads as 0.
		assertEquals(0, list.getCommandX(new PCBCommand(list, "unindexed")));
	}
	
	@Test
	public void removeTakesEveryRootInTheCellAndTheNearestChildInItBelowOthers()
	{
		PCBCommand a = root(0, 0);
		child(a, 5, 5);
		root(0, 0);
		PCBCommand c = root(1, 0);
		PCBCommand middle = child(c, 2, 0);
		// Under c, middle at 2, 0 stays while its child at 0, 0 goes along with that child's own
		// child; the two roots at 0, 0 take a's child at 5, 5 with them.
		child(child(middle, 0, 0), 0, 0);
		list.remove(0, 0);
		// getCommands holds children too, which is why middle appears beside c.
		assertEquals(new HashSet<>(Arrays.asList(c, middle)), list.getCommands());
	}
	
	@Test
	public void setCommandChangesTheCommandInTheCellAtAnyDepth()
	{
		PCBCommand grandchild = child(child(root(0, 0), 1, 1), 2, 2);
		list.setCommand(2, 2, "new");
		// A cell with no command changes nothing.
		list.setCommand(9, 9, "nowhere");
		assertEquals("new", grandchild.command);
		assertEquals("child", grandchild.parent.command);
		assertEquals("root", grandchild.parent.parent.command);
	}
	
	@Test
	public void nbtTakesRootCellsFromTheIndexAndKeepsChildrenAndVariables()
	{
		PCBCommand root = root(3, 4);
		child(root, 5, 6);
		// Changing x after the add shows that root cells are written from the index, 3, 4, not
		// from the field, 9.
		root.x = 9;
		list.vars.put("v", "1");
		NBTTagCompound nbt = new NBTTagCompound();
		list.writeToNBT(nbt);
		PCBCommandList read = new PCBCommandList();
		read.readFromNBT(nbt);
		PCBCommand readRoot = read.getCommands().stream().filter(cmd -> cmd.parent == null).findFirst().get();
		assertEquals(3, readRoot.x);
		assertEquals(4, readRoot.y);
		assertEquals(5, readRoot.childs.get(0).x);
		assertEquals(6, readRoot.childs.get(0).y);
		assertEquals("1", read.vars.get("v"));
	}
}
