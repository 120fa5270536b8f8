/*
 * Covers the ways a program leaves or enters a block: the Upload and Download screens against a
 * local paste server, Save to a gzipped file, and the text form. The paste server is started once
 * for the class on a free port, and its address is set as the property PCBIO reads, so uploads and
 * downloads stay on this machine.
 */
package com.lanmezo.progcommblocks;

import static org.junit.Assert.*;

import com.lanmezo.progcommblocks.gui.GuiPCB;
import com.lanmezo.progcommblocks.gui.btns.GuiDownload;
import com.lanmezo.progcommblocks.gui.btns.GuiPastebinUpload;
import com.lanmezo.progcommblocks.gui.btns.GuiSave;
import com.lanmezo.progcommblocks.logic.PCBCommand;
import com.lanmezo.progcommblocks.logic.PCBCommandList;
import com.lanmezo.progcommblocks.logic.PCBIO;
import com.lanmezo.progcommblocks.logic.PCBToJSON;
import com.pengu.hammercore.common.utils.IOUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import net.minecraft.nbt.CompressedStreamTools;
import pasteserver.PasteServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Sharing a program: upload to the stand-in paste server, download, save to a file, and the text form.
 * Upload is the button at pixel 170, 271 and Download the one at 72, 271; their screens' field is at 100, 120 and
 * their first button at 100, 160.
 */
public class ShareTest
{
	/**
	 * Shared by all tests in the class, started before the first and stopped after the last.
	 */
	private static HttpServer paste;
	private static String address;
	
	@BeforeClass
	public static void startPasteServer() throws Exception
	{
		// Port 0 lets the system choose a free port, which is read back for the address.
		paste = PasteServer.start(0);
		address = "http://127.0.0.1:" + paste.getAddress().getPort();
		System.setProperty("progcommblocks.pastebin", address);
	}
	
	@AfterClass
	public static void stopPasteServer()
	{
		paste.stop(0);
	}
	
	/** Three commands, one a child, and a variable. */
	private static void program(PCBCommandList list)
	{
		list.addCommand(0, 0, new PCBCommand(list, "say hi"));
		PCBCommand parent = new PCBCommand(list, "#a");
		list.addCommand(2, 1, parent);
		new PCBCommand(parent, "#b").y = 3;
		list.vars.put("v", "1");
	}
	
	private static File temp(String text) throws Exception
	{
		// Deleted when the JVM exits, so the test files do not pile up.
		File file = File.createTempFile("pcb", null);
		file.deleteOnExit();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file;
	}
	
	@Test
	public void uploadShowsALinkEndingInThePastesKey() throws Exception
	{
		Game game = new Game();
		program(game.server.commandList);
		// 200, 280 hits Upload, which spans x 170 to 229 from y 271, and 110, 170 hits the upload
		// screen's first button.
		game.act("use", "click 200 280", "click 110 170");
		GuiPastebinUpload upload = (GuiPastebinUpload) game.mc.field_71462_r;
		// The field starts with < while the upload runs, so the test waits up to 200 times 25 ms,
		// or five seconds, for the link.
		for(int i = 0; i < 200 && upload.command.func_146179_b().startsWith("<"); ++i)
			Thread.sleep(25);
		String link = upload.command.func_146179_b();
		// The link's last part is the paste's key, and /raw/ plus that key returns the uploaded
		// text.
		String text = new String(IOUtils.downloadData(address + "/raw/" + link.substring(link.lastIndexOf('/') + 1)), "UTF-8");
		assertEquals(game.server.commandList.toString(), PCBToJSON.toPCB(text).toString());
	}
	
	@Test
	public void downloadFromThePasteOrAFileReplacesTheProgram() throws Exception
	{
		PCBCommandList list = new PCBCommandList();
		program(list);
		// Uploading straight through PCBIO gives the key without going through the screen.
		String key = PCBIO.upload(list.toString(), "test");
		File file = temp("{Commands:[{Command:\"#c\",x:4,y:5}]}");
		Game game = new Game();
		game.act("use", "click 100 280", "click 150 130", "type " + address + "/raw/" + key, "click 110 170");
		assertEquals(list.toString(), game.server.commandList.toString());
		assertEquals(3, ((GuiPCB) game.mc.field_71462_r).commandQueue.size());
		// A level 1 player's download is dropped, so the program stays; at level 4 the file's
		// single command at 4, 5 replaces it.
		game.mc.field_71439_g.permissionLevel = 1;
		game.act("click 100 280", "click 150 130", "type " + file.toURI(), "click 110 170");
		assertEquals(list.toString(), game.server.commandList.toString());
		game.mc.field_71439_g.permissionLevel = 4;
		game.act("click 100 280", "click 150 130", "type " + file.toURI(), "click 110 170");
		assertEquals("#c", game.at(4, 5).command);
	}
	
	@Test
	public void aBadAddressOrTextLeavesTheProgramAndShowsTheError() throws Exception
	{
		File file = temp("no program");
		Game game = new Game();
		game.root(0, 0, "#kept");
		String before = game.server.commandList.toString();
		game.act("use", "click 100 280", "click 150 130", "type http://127.0.0.1:1/raw/none", "click 110 170");
		GuiDownload download = (GuiDownload) game.mc.field_71462_r;
		// Port 1 refuses the connection, and the error's message lands in the field.
		assertEquals("Connection refused", download.command.func_146179_b());
		game.act("key 1", "click 100 280", "click 150 130", "type " + file.toURI(), "click 110 170");
		download = (GuiDownload) game.mc.field_71462_r;
		// Text that is not NBT fails in the parser, whose message starts with Expected, and the
		// program stays as it was.
		assertTrue(download.command.func_146179_b().startsWith("Expected"));
		assertEquals(before, game.server.commandList.toString());
	}
	
	@Test
	public void saveWritesTheProgramAsGzippedNbtAndGoesBack() throws Exception
	{
		Game game = new Game();
		program(game.server.commandList);
		game.act("use");
		GuiPCB editor = (GuiPCB) game.mc.field_71462_r;
		GuiSave save = new GuiSave(editor);
		save.saveFile = temp("");
		save.list = game.server.commandList;
		game.mc.func_147108_a(save);
		// save is called directly on this thread, so the file is complete before it is read, and
		// afterwards the editor is the screen again.
		save.save();
		PCBCommandList read = new PCBCommandList();
		try(FileInputStream in = new FileInputStream(save.saveFile))
		{
			read.readFromNBT(CompressedStreamTools.func_74796_a(in));
		}
		assertEquals(game.server.commandList.toString(), read.toString());
		assertSame(editor, game.mc.field_71462_r);
	}
	
	@Test
	public void textFormKeepsANestedProgramWithVariables()
	{
		PCBCommandList list = new PCBCommandList();
		program(list);
		new PCBCommand(list.getCommands().stream().filter(cmd -> cmd.command.equals("#b")).findFirst().get(), "#c").x = 7;
		String text = PCBToJSON.toNBT(list);
		// Converting text to a program and back gives the same text, and the three commands plus
		// the grandchild make 4.
		assertEquals(text, PCBToJSON.toNBT(PCBToJSON.toPCB(text)));
		assertEquals(4, PCBToJSON.toPCB(text).getCommands().size());
		assertEquals("1", PCBToJSON.toPCB(text).vars.get("v"));
	}
	
	@Test
	public void textFormKeepsQuotesAndBackslashes()
	{
		PCBCommandList list = new PCBCommandList();
		// The Java literal holds plain quotes, an escaped quote, a double backslash and a trailing
		// backslash, and each of them must survive the quoting.
		String command = "say \"a\\\" b\\\\\" \\";
		list.addCommand(1, 1, new PCBCommand(list, command));
		assertEquals(command, PCBToJSON.toPCB(PCBToJSON.toNBT(list)).getCommands().iterator().next().command);
	}
}
