// Stand-in for FML's loader, on the client's side: finds the @Mod classes among the classes beside its own, fills
// their @Mod.Instance and @SidedProxy fields, then calls their @Mod.EventHandler methods for pre-init and for the
// start of the server.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class Loader
{
	public static void loadMods(MinecraftServer server) throws Exception
	{
		Path root = Paths.get(Loader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<Path> classes;
		try(Stream<Path> files = Files.walk(root))
		{
			classes = files.filter(file -> file.toString().endsWith(".class")).collect(Collectors.toList());
		}
		List<Object> mods = new ArrayList<>();
		for(Path file : classes)
		{
			String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
			Class<?> type = Class.forName(name, false, Loader.class.getClassLoader());
			if(!type.isAnnotationPresent(Mod.class))
				continue;
			Object mod = type.getDeclaredConstructor().newInstance();
			for(Field field : type.getDeclaredFields())
			{
				if(field.isAnnotationPresent(Mod.Instance.class))
					field.set(mod, mod);
				// Always the client-side class; FML picks serverSide on a dedicated server.
				if(field.isAnnotationPresent(SidedProxy.class))
					field.set(mod, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).getDeclaredConstructor().newInstance());
			}
			mods.add(mod);
			System.out.println("[FML] loaded mod " + type.getAnnotation(Mod.class).modid());
		}
		// Only pre-init and server starting fire; FML also fires init, post-init and further
		// server events.
		for(Object event : new Object[] { new FMLPreInitializationEvent(), new FMLServerStartingEvent(server) })
			for(Object mod : mods)
				for(Method method : mod.getClass().getMethods())
					if(method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
						method.invoke(mod, event);
	}
}
