// Stand-in for Forge's SubscribeEvent: marks an event listener.
package net.minecraftforge.fml.common.eventhandler;

/**
 * No runtime retention here, unlike Forge's, so reflection cannot see it.
 */
public @interface SubscribeEvent
{
}
