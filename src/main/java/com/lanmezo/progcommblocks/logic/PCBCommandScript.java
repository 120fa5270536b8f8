/*
 * Subclasses PCBCommand without changing anything: both constructors and execute just defer to it.
 */
package com.lanmezo.progcommblocks.logic;

import net.minecraft.tileentity.CommandBlockBaseLogic;

public class PCBCommandScript extends PCBCommand
{
	public PCBCommandScript(PCBCommandList list, String cmd)
	{
		super(list, cmd);
	}
	
	public PCBCommandScript(PCBCommand parent, String cmd)
	{
		super(parent, cmd);
	}
	
	@Override
	public PCBCommandOutput execute(CommandBlockBaseLogic logic)
	{
		return super.execute(logic);
	}
}
