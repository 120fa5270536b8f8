/*
 * Drives the editor through the host's input lines and checks the server's program after the
 * clicks, covering add, remove, edit, dependents, rights and panning.
 */
package com.lanmezo.progcommblocks;

import static org.junit.Assert.*;

import com.lanmezo.progcommblocks.gui.GuiAddDepPCB;
import com.lanmezo.progcommblocks.gui.GuiPCB;
import com.lanmezo.progcommblocks.logic.PCBCommand;

import org.junit.Test;

/**
 * What the editor does, clicked as a player clicks. Grid cell x, y is at pixel 78 + 20x, 38 + 20y (unpanned).
 */
public class EditorTest
{
	private static GuiPCB editor(Game game)
	{
		return (GuiPCB) game.mc.field_71462_r;
	}
	
	@Test
	public void useAsksTheServerThenShowsItsProgram() throws Exception
	{
		Game game = new Game();
		game.root(2, 1, "say hi");
		// The waiting screen comes first, and the editor opens with the client tile once the
		// server answers.
		assertTrue(game.act("use").contains("[screen] GuiPCBWaiting\n[screen] GuiPCB\n"));
		assertEquals("say hi", editor(game).commandQueue.get(0).command);
		assertSame(game.client, editor(game).tile);
	}
	
	@Test
	public void rightClickOnAnEmptyCellAddsARootCommand() throws Exception
	{
		Game game = new Game();
		// Pixel 108, 68 is cell (108 - 78) / 20 = 1, (68 - 38) / 20 = 1.
		game.act("use", "click 108 68 1");
		assertEquals("", game.at(1, 1).command);
		assertNull(game.at(1, 1).parent);
		assertEquals(1, editor(game).commandQueue.size());
	}
	
	@Test
	public void shiftRightClickAddsADependentOfTheCommandPickedNext() throws Exception
	{
		Game game = new Game();
		PCBCommand parent = game.root(0, 0, "#a");
		// Shift with a right click on the empty cell 0, 1 opens the picker, and clicking the
		// command at 0, 0 then makes it the parent.
		game.act("use", "shift on", "click 88 68 1");
		assertTrue(game.mc.field_71462_r instanceof GuiAddDepPCB);
		game.act("click 88 48");
		assertSame(parent, game.at(0, 1).parent);
		assertEquals(2, editor(game).commandQueue.size());
		// The parent goes while the picker is open: nothing is added, and the editor comes back
		game.act("click 108 48 1");
		game.server.commandList.remove(0, 0);
		game.act("click 88 48");
		assertNull(game.at(1, 0));
		assertEquals(GuiPCB.class, game.mc.field_71462_r.getClass());
	}
	
	@Test
	public void editCompletesAndCommitsWhileCancelAndEscapeChangeNothing() throws Exception
	{
		Game game = new Game();
		game.root(0, 0, "ab");
		// Two presses of key 14 clear ab, key 15 completes calc to calculate, and the button at
		// 110, 170 commits.
		game.act("use", "click 88 48", "click 150 130", "key 14", "key 14", "type calc", "key 15", "type  1+2", "click 110 170");
		assertEquals("calculate 1+2", game.at(0, 0).command);
		assertEquals("calculate 1+2", editor(game).commandQueue.get(0).command);
		// Typing and then the button at 270, 170, or typing and then Escape, leaves the command as
		// it was and keeps the editor open.
		game.act("click 88 48", "click 150 130", "type x", "click 270 170", "click 88 48", "click 150 130", "type y", "key 1");
		assertEquals("calculate 1+2", game.at(0, 0).command);
		assertNotNull(editor(game));
	}
	
	@Test
	public void aPlayerWithoutACommandBlocksRightsChangesNothing() throws Exception
	{
		Game game = new Game();
		game.root(0, 0, "#a");
		String before = game.server.commandList.toString();
		// Level 1 is below a command block's rights, so the server drops every add, remove, edit
		// and dependent add that follows.
		game.mc.field_71439_g.permissionLevel = 1;
		game.act("use", "click 108 48 1", "click 88 48 1", "click 88 48", "click 150 130", "type b", "click 110 170", "shift on", "click 108 48 1", "click 88 48");
		assertEquals(before, game.server.commandList.toString());
	}
	
	@Test
	public void rightClickOnACommandRemovesIt() throws Exception
	{
		Game game = new Game();
		game.root(1, 1, "#a");
		game.act("use", "click 108 68 1");
		assertNull(game.at(1, 1));
		assertEquals(0, editor(game).commandQueue.size());
	}
	
	@Test
	public void aDragPansTheGridAndTheTileKeepsTheView() throws Exception
	{
		Game game = new Game();
		// Dragging from 200, 200 to 160, 175 pans by 40, 25; closing the screen stores the pan in
		// the tile, and reopening restores it.
		game.act("use", "drag 200 200 160 175", "key 1");
		assertEquals(40, game.server.guiX);
		assertEquals(25, game.server.guiY);
		game.act("use");
		assertEquals(40, editor(game).grabX);
		// Panned by 40, 25: cell 2 spans pixels 78 to 97, cell 3 starts at 98
		game.act("click 97 52 1", "click 98 52 1");
		assertNotNull(game.at(2, 1));
		assertNotNull(game.at(3, 1));
	}
}
