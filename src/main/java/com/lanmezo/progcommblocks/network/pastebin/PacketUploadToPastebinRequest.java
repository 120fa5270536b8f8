/*
 * Server-side request carrying a dimension id and a block position. On arrival it resolves the
 * world from the message context. If the position is loaded and holds a TilePCB, it answers with a
 * PacketUploadedToPastebinResponse whose message is the tile's command list serialized by
 * PCBToJSON.toNBT. In every other case onArrived returns null and builds no response.
 */
package com.lanmezo.progcommblocks.network.pastebin;

import com.lanmezo.progcommblocks.blocks.tile.TilePCB;
import com.lanmezo.progcommblocks.logic.PCBToJSON;
import com.pengu.hammercore.common.utils.WorldUtil;
import com.pengu.hammercore.net.packetAPI.iPacket;
import com.pengu.hammercore.net.packetAPI.iPacketListener;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketUploadToPastebinRequest implements iPacket, iPacketListener<PacketUploadToPastebinRequest, iPacket> {

    /**
     * Dimension id that onArrived passes to WorldUtil.getWorld to find the target world.
     */
    public int world;
    public BlockPos pos;

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        nbt.func_74768_a("Dim", world);
        // The position is packed into a single value under "Pos", and readFromNBT rebuilds it with
        // the matching BlockPos call.
        nbt.func_74772_a("Pos", pos.func_177986_g());
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        world = nbt.func_74762_e("Dim");
        pos = BlockPos.func_177969_a(nbt.func_74763_f("Pos"));
    }

    @Override
    public iPacket onArrived(PacketUploadToPastebinRequest packet, MessageContext context) {
        // Fields are read from the arrived packet argument, not from this instance.
        World w = WorldUtil.getWorld(context, packet.world);
        if (w != null && w.func_175667_e(packet.pos)) {
            TilePCB pcb = WorldUtil.cast(w.func_175625_s(packet.pos), TilePCB.class);
            // A null cast result ends the handling with no response.
            if (pcb == null)
                return null;
            PacketUploadedToPastebinResponse r = new PacketUploadedToPastebinResponse();
            // The serialized command list travels back to the sender as the response's message
            // string.
            r.message = PCBToJSON.toNBT(pcb.commandList);
            return r;
        }
        return null;
    }
}
