// Stand-in for Minecraft 1.12.2's ResourceLocation: a name in a domain, "domain:path".
package net.minecraft.util;

public class ResourceLocation
{
	private final String domain, path;
	
	public ResourceLocation(String domain, String path)
	{
		// Case is kept here; Minecraft lower-cases domain and path.
		this.domain = domain;
		this.path = path;
	}
	
	public ResourceLocation(String name)
	{
		this(name.contains(":") ? name.substring(0, name.indexOf(':')) : "minecraft", name.substring(name.indexOf(':') + 1));
	}
	
	@Override
	public String toString()
	{
		return domain + ":" + path;
	}
}
