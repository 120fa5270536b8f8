// Stand-in for Minecraft 1.12.2's JsonToNBT: reads back the text that NBTTagCompound.toString() writes.
package net.minecraft.nbt;

public class JsonToNBT
{
	static final String WORD = "[A-Za-z0-9._+-]+";
	
	private final String text;
	private int cursor;
	
	private JsonToNBT(String text)
	{
		this.text = text;
	}
	
	public static NBTTagCompound func_180713_a(String json) throws NBTException
	{
		JsonToNBT parser = new JsonToNBT(json);
		NBTBase tag = parser.value();
		if(!(tag instanceof NBTTagCompound) || parser.next() != 0)
			throw new NBTException("Expected a compound tag alone", json, parser.cursor);
		return (NBTTagCompound) tag;
	}
	
	/** Skips white space and gives the next character, 0 at the end. */
	private char next()
	{
		while(cursor < text.length() && Character.isWhitespace(text.charAt(cursor)))
			++cursor;
		return cursor < text.length() ? text.charAt(cursor) : 0;
	}
	
	private boolean accept(char c)
	{
		if(next() != c)
			return false;
		++cursor;
		return true;
	}
	
	private void expect(char c) throws NBTException
	{
		if(!accept(c))
			throw new NBTException("Expected '" + c + "'", text, cursor);
	}
	
	private NBTBase value() throws NBTException
	{
		if(accept('{'))
		{
			NBTTagCompound compound = new NBTTagCompound();
			for(boolean first = true; !accept('}'); first = false)
			{
				if(!first)
					expect(',');
				String key = word();
				expect(':');
				compound.func_74782_a(key, value());
			}
			return compound;
		}
		if(accept('['))
		{
			NBTTagList list = new NBTTagList();
			while(!accept(']'))
			{
				if(list.func_74745_c() > 0)
					expect(',');
				list.func_74742_a(value());
			}
			return list;
		}
		boolean quoted = next() == '"';
		String word = word();
		if(!quoted && word.matches("-?\\d+[bB]"))
			return new NBTPrimitive((byte) 1, Byte.parseByte(word.substring(0, word.length() - 1)));
		if(!quoted && word.matches("-?\\d+[lL]"))
			return new NBTPrimitive((byte) 4, Long.parseLong(word.substring(0, word.length() - 1)));
		if(!quoted && word.matches("-?\\d+"))
			return new NBTPrimitive((byte) 3, Integer.parseInt(word));
		// Anything else, such as 1.5d, 2s, 3.0f or true, stays a string here, where Minecraft
		// reads those as double, short, float and byte, and also reads typed arrays such as
		// [I;1,2].
		return new NBTTagString(word);
	}
	
	private char take() throws NBTException
	{
		if(cursor >= text.length())
			throw new NBTException("Unterminated string", text, cursor);
		return text.charAt(cursor++);
	}
	
	/** A quoted string with its escapes undone, or a bare word. */
	private String word() throws NBTException
	{
		StringBuilder word = new StringBuilder();
		if(accept('"'))
		{
			for(char c; (c = take()) != '"';)
				word.append(c == '\\' ? take() : c);
			return word.toString();
		}
		while(cursor < text.length() && String.valueOf(text.charAt(cursor)).matches(WORD))
			word.append(text.charAt(cursor++));
		if(word.length() == 0)
			throw new NBTException("Expected a value", text, cursor);
		return word.toString();
	}
}
