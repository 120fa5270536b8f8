// Stand-in for the library's TileSyncableTickable: a TileSyncable that ticks with its world.
package com.pengu.hammercore.tile;

import net.minecraft.util.ITickable;

public abstract class TileSyncableTickable extends TileSyncable implements ITickable
{
	@Override
	public void func_73660_a()
	{
		tick();
	}
	
	public abstract void tick();
}
