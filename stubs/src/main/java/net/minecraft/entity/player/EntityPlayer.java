// Stand-in for Minecraft 1.12.2's EntityPlayer: a player of the server's world; chat goes to standard output.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer extends Entity
{
	private final String name;
	/** The op level that the server gives this player: 4, as to the single player of a game with cheats on. */
	public int permissionLevel = 4;
	
	public EntityPlayer(World world, String name)
	{
		super(world);
		this.name = name;
	}
	
	@Override
	public String func_70005_c_()
	{
		return name;
	}
	
	@Override
	public boolean func_70003_b(int permLevel, String commandName)
	{
		return permLevel <= permissionLevel;
	}
	
	@Override
	public void func_145747_a(ITextComponent component)
	{
		System.out.println("[chat] " + component.func_150254_d());
	}
	
	/** Forge's: on the server, the mod's GUI handler opens its container there and its screen on the client. */
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z)
	{
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		// A client-side call does nothing here; Forge's opens the client screen directly.
		if(handler != null && !world.field_72995_K)
		{
			handler.getServerGuiElement(modGuiId, this, world, x, y, z);
			Minecraft mc = Minecraft.func_71410_x();
			mc.func_147108_a((GuiScreen) handler.getClientGuiElement(modGuiId, this, mc.field_71441_e, x, y, z));
		}
	}
}
