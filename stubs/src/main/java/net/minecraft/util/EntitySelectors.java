// Stand-in for Minecraft 1.12.2's EntitySelectors, named by the mod's EntitySelectorsPCB only.
package net.minecraft.util;

/**
 * Holds none of Minecraft's entity predicates.
 */
public final class EntitySelectors
{
}
