/*
 * Starts the host with the mod loaded, checks its registrations, and then runs the four commands
 * both typed in chat and from a block program, where the output has no chat prefix.
 */
package com.lanmezo.progcommblocks;

import static org.junit.Assert.*;

import com.lanmezo.progcommblocks.commands.CommandIsOfflineWorld;
import com.lanmezo.progcommblocks.init.ModBlocks;
import com.lanmezo.progcommblocks.logic.PCBCommand;
import com.lanmezo.progcommblocks.proxy.ClientProxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.Test;

/**
 * The mod as the host loads it, and its four commands from chat and from a program.
 */
public class CommandsTest
{
	/**
	 * What chat shows when a command throws, as it does when a required argument is missing.
	 */
	private static final String FAILED = "[chat] An unknown error occurred while attempting to perform this command\n";
	
	@Test
	public void theHostLoadsTheMod() throws Exception
	{
		Game game = new Game();
		ResourceLocation pcb = new ResourceLocation("progcommblocks:pcb");
		assertSame(ModBlocks.PCB, ForgeRegistries.BLOCKS.getValue(pcb));
		assertTrue(ForgeRegistries.ITEMS.getValue(pcb) instanceof ItemBlock);
		assertEquals("progcommblocks:pcb", game.server.func_189515_b(new NBTTagCompound()).func_74779_i("id"));
		// Completing an empty line lists the command names in order; the typed names such as
		// cutstr and ifoffline differ from the class names.
		assertArrayEquals(new String[] { "calculate", "cutstr", "getpos", "ifoffline" }, game.mc.getIntegratedServer().func_71187_D().getTabCompletions(""));
		assertTrue(ProgCommBlocks.proxy instanceof ClientProxy);
	}
	
	@Test
	public void calculate() throws Exception
	{
		Game game = new Game();
		// Results print as doubles: 2*(3+4) prints 14.0, and the call with no argument fails.
		assertEquals("[chat] 14.0\n" + FAILED, game.act("/calculate 2*(3+4)", "/calculate"));
		game.root(0, 0, "calculate 2^3");
		assertEquals("8.0\n", game.run());
	}
	
	@Test
	public void cutstr() throws Exception
	{
		Game game = new Game();
		// One number is a start and two are a start and an end: 2 on hello gives llo, 0 3 gives
		// hel, and 1 3 on abcd gives bc.
		assertEquals("[chat] llo\n[chat] hel\n" + FAILED, game.act("/cutstr 2 hello", "/cutstr 0 3 hello", "/cutstr"));
		game.root(0, 0, "cutstr 1 3 abcd");
		assertEquals("bc\n", game.run());
	}
	
	@Test
	public void getpos() throws Exception
	{
		Game game = new Game();
		new EntityPlayer(game.server.func_145831_w(), "Alex").field_70165_t = 7;
		// Only Alex's x is set, so the named lookup prints 7.0 0.0 0.0; from the block, the
		// sender's position 0.5 64.5 0.5 is printed.
		assertEquals("[chat] 2.5 64.0 0.5\n[chat] 7.0 0.0 0.0\n[chat] The entity 'Nobody' cannot be found\n", game.act("/getpos", "/getpos Alex", "/getpos Nobody"));
		game.root(0, 0, "getpos");
		assertEquals("0.5 64.5 0.5\n", game.run());
	}
	
	@Test
	public void ifoffline() throws Exception
	{
		Game game = new Game();
		assertEquals("[chat] Server is offline\n", game.act("/ifoffline"));
		new PCBCommand(game.root(0, 0, "ifoffline"), "#child");
		// A '#' command prints its own text, and the child runs only while the world is offline.
		assertEquals("Server is offline\nchild\n", game.run());
		game.mc.getIntegratedServer().shareToLAN();
		assertEquals("Server is online\n", game.run());
		MinecraftServer dedicated = new MinecraftServer()
		{
			@Override
			public boolean func_71262_S()
			{
				return true;
			}
			
			@Override
			public boolean func_71344_c()
			{
				return true;
			}
		};
		dedicated.func_71187_D().registerCommand(new CommandIsOfflineWorld());
		// A server whose two overridden checks both answer true counts as online.
		assertEquals("[chat] Server is online\n", Game.printed(() -> dedicated.func_71187_D().func_71556_a(game.mc.field_71439_g, "ifoffline")));
	}
}
