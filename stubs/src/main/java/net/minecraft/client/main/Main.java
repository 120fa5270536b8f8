// The host's start, in place of the game's launcher: starts the integrated game (a server with its world, a client
// with its own world, and a player in both), loads the mods as FML would, places the block progcommblocks:pcb at
// 0 64 0 in both worlds, then takes one player action a line from standard input and draws the current screen
// after each. The actions are listed in the README.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Main
{
	public static final BlockPos POS = new BlockPos(0, 64, 0);
	private static int mouseX, mouseY;
	
	public static void main(String[] args) throws Exception
	{
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;)
			try
			{
				act(line);
			} catch(Throwable err)
			{
				System.out.println("[host] " + err);
			}
	}
	
	public static Minecraft start() throws Exception
	{
		IntegratedServer server = new IntegratedServer();
		Minecraft mc = new Minecraft(server);
		mc.field_71439_g.field_70165_t = 2.5;
		mc.field_71439_g.field_70163_u = 64;
		mc.field_71439_g.field_70161_v = 0.5;
		Loader.loadMods(server);
		Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("progcommblocks:pcb"));
		server.getWorld(0).setBlock(POS, block);
		mc.field_71441_e.setBlock(POS, block);
		System.out.println("[host] progcommblocks:pcb placed at 0 64 0; one action a line");
		return mc;
	}
	
	public static void act(String line) throws Exception
	{
		Minecraft mc = Minecraft.func_71410_x();
		World server = mc.getIntegratedServer().getWorld(0), client = mc.field_71441_e;
		String[] words = line.trim().split(" +");
		int[] n = new int[words.length];
		for(int i = 1; i < words.length; ++i)
			n[i] = words[i].matches("-?\\d+") ? Integer.parseInt(words[i]) : 0;
		if(line.startsWith("/"))
			mc.getIntegratedServer().func_71187_D().func_71556_a(mc.field_71439_g, line);
		else if(words[0].equals("use"))
			for(World world : new World[] { client, server })
				world.getBlock(POS).func_180639_a(world, POS, world.getBlock(POS).getDefaultState(), mc.field_71439_g, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1, 0.5F);
		else if(words[0].equals("power"))
			for(World world : new World[] { server, client })
			{
				world.setPower(POS, n[1]);
				world.tick();
			}
		else if(words[0].equals("data"))
		{
			System.out.println("server: " + server.func_175625_s(POS).func_189515_b(new NBTTagCompound()));
			System.out.println("client: " + client.func_175625_s(POS).func_189515_b(new NBTTagCompound()));
		} else if(words[0].equals("shift"))
			GuiScreen.shiftDown = words[1].equals("on");
		else if(mc.field_71462_r != null && words[0].equals("click"))
			click(mc, n[1], n[2], n[1], n[2], words.length > 3 ? n[3] : 0);
		else if(mc.field_71462_r != null && words[0].equals("drag"))
			click(mc, n[1], n[2], n[3], n[4], 0);
		else if(words[0].equals("type"))
		{
			for(char c : line.substring(line.indexOf("type") + 5).toCharArray())
				if(mc.field_71462_r != null)
					mc.field_71462_r.type(c, 0);
		} else if(mc.field_71462_r != null && words[0].equals("key"))
			mc.field_71462_r.type('\0', n[1]);
		if(mc.field_71462_r != null)
			mc.field_71462_r.func_73863_a(mouseX, mouseY, 0);
	}
	
	/** Presses mouse button at x1, y1, moves to x2, y2 if that is elsewhere, and lets go. */
	private static void click(Minecraft mc, int x1, int y1, int x2, int y2, int button) throws Exception
	{
		mc.field_71462_r.press(x1, y1, button);
		if((x1 != x2 || y1 != y2) && mc.field_71462_r != null)
			mc.field_71462_r.move(x2, y2, button);
		if(mc.field_71462_r != null)
			mc.field_71462_r.release(x2, y2, button);
		mouseX = x2;
		mouseY = y2;
	}
}
