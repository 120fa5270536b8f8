/*
 * Holds one @SubscribeEvent method, getSelectors, which receives an EntitySelectors value.
 */
package com.lanmezo.progcommblocks;

import net.minecraft.util.EntitySelectors;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EntitySelectorsPCB
{
	@SubscribeEvent
	public void getSelectors(EntitySelectors evt)
	{
	}
}
