// Stand-in for Minecraft 1.12.2's server command manager: runs "name args" for a sender and gives the success
// count; tells the sender of an unknown command, a missing permission or a failure.
package net.minecraft.command;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class CommandHandler
{
	private final Map<String, ICommand> commands = new TreeMap<>();
	private final MinecraftServer server;
	
	public CommandHandler(MinecraftServer server)
	{
		this.server = server;
	}
	
	public void registerCommand(ICommand command)
	{
		// Only the name is registered; Minecraft also registers each alias.
		commands.put(command.func_71517_b(), command);
	}
	
	public int func_71556_a(ICommandSender sender, String line)
	{
		String[] words = (line.startsWith("/") ? line.substring(1) : line).split(" ");
		ICommand command = commands.get(words[0]);
		try
		{
			if(command == null)
				throw new CommandException("Unknown command. Try /help for a list of commands");
			if(!command.func_184882_a(server, sender))
				throw new CommandException("You do not have permission to use this command.");
			command.func_184881_a(server, sender, Arrays.copyOfRange(words, 1, words.length));
			return 1;
		} catch(CommandException err)
		{
			sender.func_145747_a(new TextComponentString(err.getMessage()));
		} catch(Throwable err)
		{
			sender.func_145747_a(new TextComponentString("An unknown error occurred while attempting to perform this command"));
		}
		return 0;
	}
	
	public String[] getTabCompletions(String prefix)
	{
		return commands.keySet().stream().filter(name -> name.startsWith(prefix)).toArray(String[]::new);
	}
}
