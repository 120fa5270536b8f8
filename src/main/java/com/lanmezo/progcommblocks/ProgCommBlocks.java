/*
 * Wires the mod into Forge: pre-init registers the block, an item for it under the same name and
 * the tile, and makes this instance the GUI handler, while each server start registers the four
 * commands. A right click on the block reaches this handler, which looks up the tile at the
 * clicked position and lets that tile build the screen on each side, so the screen logic stays in
 * TilePCB.
 */
package com.lanmezo.progcommblocks;

import com.lanmezo.progcommblocks.blocks.tile.TilePCB;
import com.lanmezo.progcommblocks.commands.CommandCalculate;
import com.lanmezo.progcommblocks.commands.CommandCut;
import com.lanmezo.progcommblocks.commands.CommandGetPos;
import com.lanmezo.progcommblocks.commands.CommandIsOfflineWorld;
import com.lanmezo.progcommblocks.init.ModBlocks;
import com.lanmezo.progcommblocks.proxy.CommonProxy;
import com.pengu.hammercore.common.utils.WorldUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * The mod's start: registers the block, its item and its tile, the GUI route to the tile's screens, and the
 * commands.
 */
@Mod(modid = ProgCommBlocks.MOD_ID, name = "Programmable Command Blocks", version = "1.0")
public class ProgCommBlocks implements IGuiHandler
{
	public static final String MOD_ID = "progcommblocks";
	
	/**
	 * Forge fills this with the loaded instance; BlockPCB passes it to openGui so GUI requests
	 * come back to this handler.
	 */
	@Mod.Instance(MOD_ID)
	public static ProgCommBlocks instance;
	
	/**
	 * Forge picks ClientProxy on a client and CommonProxy on a dedicated server; GuiPCB asks it
	 * whether Shift is held.
	 */
	@SidedProxy(clientSide = "com.lanmezo.progcommblocks.proxy.ClientProxy", serverSide = "com.lanmezo.progcommblocks.proxy.CommonProxy")
	public static CommonProxy proxy;
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		ForgeRegistries.BLOCKS.register(ModBlocks.PCB.setRegistryName(MOD_ID, "pcb"));
		// The item reuses the block's registry name, so both are found under progcommblocks:pcb.
		ForgeRegistries.ITEMS.register(new ItemBlock(ModBlocks.PCB).setRegistryName(ModBlocks.PCB.getRegistryName()));
		GameRegistry.registerTileEntity(TilePCB.class, new ResourceLocation(MOD_ID, "pcb"));
		NetworkRegistry.INSTANCE.registerGuiHandler(this, this);
	}
	
	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event)
	{
		// Registered on every server start, since each server builds its own command handler.
		event.registerServerCommand(new CommandCalculate());
		event.registerServerCommand(new CommandCut());
		event.registerServerCommand(new CommandGetPos());
		event.registerServerCommand(new CommandIsOfflineWorld());
	}
	
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		// The ID is ignored: the tile at the clicked position decides the screen, and null,
		// returned when no TilePCB is there, opens nothing.
		TilePCB tile = WorldUtil.cast(world.func_175625_s(new BlockPos(x, y, z)), TilePCB.class);
		return tile == null ? null : tile.getServerGuiElement(player);
	}
	
	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		TilePCB tile = WorldUtil.cast(world.func_175625_s(new BlockPos(x, y, z)), TilePCB.class);
		return tile == null ? null : tile.getClientGuiElement(player);
	}
}
