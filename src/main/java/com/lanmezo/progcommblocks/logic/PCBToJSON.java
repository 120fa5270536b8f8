package com.lanmezo.progcommblocks.logic;

import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;

/**
 * A program's text form: its NBT as text.
 */
public class PCBToJSON
{
	/**
	 * Relies on PCBCommandList.toString giving NBT text that toPCB reads back. The tests check
	 * that quotes and backslashes survive.
	 */
	public static String toNBT(PCBCommandList list)
	{
		return list.toString();
	}
	
	/**
	 * Reads a program from its text form; text that is no NBT throws an IllegalArgumentException with the
	 * parser's message.
	 */
	public static PCBCommandList toPCB(String text)
	{
		PCBCommandList list = new PCBCommandList();
		try
		{
			list.readFromNBT(JsonToNBT.func_180713_a(text));
		} catch(NBTException err)
		{
			throw new IllegalArgumentException(err.getMessage(), err);
		}
		return list;
	}
}
