/*
 * Runs the server tile's program through Game and checks the log: redstone edges, success ranges
 * for children, variables, command rights, a root that throws, and the tile's saved form.
 */
package com.lanmezo.progcommblocks;

import static org.junit.Assert.*;

import com.lanmezo.progcommblocks.blocks.tile.TilePCB;
import com.lanmezo.progcommblocks.logic.PCBCommand;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.CommandBlockBaseLogic;
import net.minecraft.util.text.TextComponentString;

import org.junit.Test;

/**
 * Running the block's program on redstone, and saving the block.
 */
public class RunTest
{
	/**
	 * Sets a child's success range; a max of -1 leaves the range without an upper bound.
	 */
	private static void child(PCBCommand parent, String command, int min, int max)
	{
		PCBCommand child = new PCBCommand(parent, command);
		child.min_successCount = min;
		child.max_successCount = max;
	}
	
	@Test
	public void redstoneRunsTheProgramOnTheRisingEdgeOnly() throws Exception
	{
		Game game = new Game();
		game.root(0, 0, "!SETVAR w cutstr 0 5 hello world");
		new PCBCommand(game.root(0, 1, "#VAR_w#length"), "calculate VAR_w#length*2");
		new PCBCommand(game.root(0, 2, "cutstr 20 abc"), "#never");
		// SETVAR prints hello and stores it, the length is 5, the child doubles it to 10.0, and
		// cutstr 20 on abc fails, so #never is skipped.
		String log = "hello\n5\n10.0\nAn unknown error occurred while attempting to perform this command\n";
		assertEquals(log, game.act("power 15"));
		// The block is still powered, so there is no rising edge and no run.
		assertEquals("", game.act("power 15"));
		assertEquals(log, game.act("power 0", "power 15"));
		assertEquals("hello", game.server.commandList.vars.get("w"));
		// After the run the client's copy matches the server's.
		assertEquals(game.server.commandList.toString(), game.client.commandList.toString());
	}
	
	@Test
	public void childrenRunWhenTheParentsSuccessCountIsInTheirRange() throws Exception
	{
		Game game = new Game();
		PCBCommand ran = game.root(0, 0, "#ran");
		child(ran, "#no upper bound", 1, -1);
		child(ran, "#in range", 0, 1);
		child(ran, "#above the range", 0, 0);
		child(ran, "#below the range", 2, -1);
		PCBCommand failed = game.root(0, 1, "nosuchcommand");
		child(failed, "#zero in range", 0, 0);
		child(failed, "#needs one", 1, -1);
		// #ran succeeds once, so the ranges 1 to unbounded and 0 to 1 hold while 0 to 0 and 2
		// upward do not; the unknown command counts zero, which only 0 to 0 holds.
		assertEquals("ran\nno upper bound\nin range\nUnknown command. Try /help for a list of commands\nzero in range\n", game.run());
	}
	
	@Test
	public void setvarStoresAfterItsChildrenAndSuffixedAndLongerVariablesComeFirst() throws Exception
	{
		Game game = new Game();
		game.server.commandList.vars.put("v", " ab ");
		game.server.commandList.vars.put("a", "1");
		game.server.commandList.vars.put("ab", "2");
		game.root(0, 0, "#VAR_v#length|VAR_v#trim|VAR_v|VAR_ab|VAR_a");
		new PCBCommand(game.root(0, 1, "!SETVAR v #new"), "#[VAR_v]");
		// VAR_v#length and VAR_v#trim are replaced before VAR_v, and VAR_ab before VAR_a, which
		// would otherwise give 1b; the child still sees the old value, because SETVAR stores the
		// new one after its children run.
		assertEquals("4|ab| ab |2|1\nnew\n[ ab ]\n", game.run());
		assertEquals("new", game.server.commandList.vars.get("v"));
	}
	
	@Test
	public void theBlockRunsNoCommandBeyondACommandBlocksRights() throws Exception
	{
		Game game = new Game();
		// CommandBase asks for level 4 unless overridden, which is more than a command block
		// holds.
		game.mc.getIntegratedServer().func_71187_D().registerCommand(new CommandBase()
		{
			@Override
			public String func_71517_b()
			{
				return "stop";
			}
			
			@Override
			public String func_71518_a(ICommandSender sender)
			{
				return "/stop";
			}
			
			@Override
			public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
			{
				sender.func_145747_a(new TextComponentString("stopped"));
			}
		});
		game.root(0, 0, "stop");
		assertEquals("You do not have permission to use this command.\n", game.run());
	}
	
	@Test
	public void aThrowInOneRootLeavesTheOthersToRun() throws Exception
	{
		Game game = new Game();
		// This root throws when run, and the list still goes on to the root at 0, 1.
		game.server.commandList.addCommand(0, 0, new PCBCommand(game.server.commandList, "#first")
		{
			@Override
			public PCBCommandOutput execute(CommandBlockBaseLogic logic)
			{
				throw new IllegalStateException();
			}
		});
		game.root(0, 1, "#second");
		assertEquals("second\n", game.run());
	}
	
	@Test
	public void theTileSavesAndLoadsProgramVariablesViewAndPower() throws Exception
	{
		Game game = new Game();
		new PCBCommand(game.root(1, 2, "#a"), "#b");
		game.server.commandList.vars.put("v", "x");
		game.server.guiX = 40;
		game.server.guiY = 20;
		game.act("power 15");
		NBTTagCompound saved = game.server.func_189515_b(new NBTTagCompound());
		TilePCB loaded = new TilePCB();
		loaded.func_145839_a(saved);
		assertTrue(loaded.isPowered());
		assertEquals(40, loaded.guiX);
		assertEquals(20, loaded.guiY);
		assertEquals("x", loaded.commandList.vars.get("v"));
		assertEquals(2, loaded.commandList.getCommands().size());
		// Loading and then saving again gives the same NBT, so no field is lost or added.
		assertEquals(saved.toString(), loaded.func_189515_b(new NBTTagCompound()).toString());
	}
}
