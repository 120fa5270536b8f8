package com.lanmezo.progcommblocks;

import com.lanmezo.progcommblocks.blocks.tile.TilePCB;
import com.lanmezo.progcommblocks.logic.PCBCommand;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.Main;

/**
 * The host's game with the mod loaded and its block placed, driven a line at a time as the host's start drives it.
 */
public class Game
{
	/**
	 * Fields run before the constructor body, so the host has started before Shift is reset.
	 */
	public final Minecraft mc = Main.start();
	/**
	 * Server and client each hold their own tile at the same position; the tests compare the two.
	 */
	public final TilePCB server = (TilePCB) mc.getIntegratedServer().getWorld(0).func_175625_s(Main.POS);
	public final TilePCB client = (TilePCB) mc.field_71441_e.func_175625_s(Main.POS);
	
	public Game() throws Exception
	{
		// Shift is static and would otherwise carry over from one test into the next.
		GuiScreen.shiftDown = false;
	}
	
	public interface Action
	{
		void run() throws Exception;
	}
	
	/** What the action prints. */
	public static String printed(Action action) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Auto-flush makes sure everything printed is in the buffer before toString.
		System.setOut(new PrintStream(printed, true));
		try
		{
			action.run();
		} finally
		{
			// Restored even when the action throws, so a failed test does not swallow later
			// output.
			System.setOut(out);
		}
		return printed.toString();
	}
	
	/** Takes the player's lines; gives back what they print. */
	public String act(String... lines) throws Exception
	{
		return printed(() -> {
			for(String line : lines)
				Main.act(line);
		});
	}
	
	/** Runs the server's program as the block does; gives back what it logs. */
	public String run() throws Exception
	{
		// Calls execute directly, without redstone; the result is what the block's logic prints.
		return printed(() -> server.commandList.execute(server.getCommandBlockLogic()));
	}
	
	/**
	 * Changes only the server's list; the client sees it when the editor asks for the program.
	 */
	public PCBCommand root(int x, int y, String command)
	{
		PCBCommand cmd = new PCBCommand(server.commandList, command);
		server.commandList.addCommand(x, y, cmd);
		return cmd;
	}
	
	/** The server's command at a cell, or null. */
	public PCBCommand at(int x, int y)
	{
		// getCommands holds children too, so this finds a command at any depth.
		for(PCBCommand cmd : server.commandList.getCommands())
			if(cmd.x == x && cmd.y == y)
				return cmd;
		return null;
	}
}
