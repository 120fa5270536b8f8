// Stand-in for Minecraft 1.12.2's client: the current screen (400 x 300, scale factor 2), the client's world, the
// player and the integrated server. Textures draw nothing.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.world.World;

public class Minecraft
{
	private static Minecraft instance;
	
	public GuiScreen field_71462_r;
	public final World field_71441_e = new World(null);
	public final EntityPlayer field_71439_g;
	public final FontRenderer fontRenderer = new FontRenderer();
	private final IntegratedServer server;
	
	public Minecraft(IntegratedServer server)
	{
		instance = this;
		this.server = server;
		field_71439_g = new EntityPlayer(server.getWorld(0), "Player");
	}
	
	public static Minecraft func_71410_x()
	{
		return instance;
	}
	
	public IntegratedServer getIntegratedServer()
	{
		return server;
	}
	
	/**
	 * Every screen gets 400 x 300 here, not the scaled size, and null just closes it, where
	 * Minecraft may open the main menu instead.
	 */
	public void func_147108_a(GuiScreen screen)
	{
		if(field_71462_r != null)
			field_71462_r.func_146281_b();
		field_71462_r = screen;
		System.out.println("[screen] " + (screen == null ? "closed" : screen.getClass().getSimpleName()));
		if(screen != null)
			screen.func_146280_a(this, 400, 300);
	}
	
	public TextureManager func_110434_K()
	{
		return new TextureManager();
	}
	
	public TextureMap func_147117_R()
	{
		return new TextureMap();
	}
}
