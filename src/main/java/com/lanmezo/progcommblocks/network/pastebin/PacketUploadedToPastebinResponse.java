/*
 * Carries a serialized command list back to the client, where uploaded acts on whichever screen is
 * open. A GuiPastebinUpload screen has the text uploaded through PCBIO.upload, and the returned id
 * is put into its command field as a raw paste address. A GuiSave screen gets the text parsed by
 * PCBToJSON.toPCB into its list.
 */
package com.lanmezo.progcommblocks.network.pastebin;

import com.lanmezo.progcommblocks.gui.btns.GuiPastebinUpload;
import com.lanmezo.progcommblocks.gui.btns.GuiSave;
import com.lanmezo.progcommblocks.logic.PCBIO;
import com.lanmezo.progcommblocks.logic.PCBToJSON;
import com.pengu.hammercore.net.packetAPI.iPacket;
import com.pengu.hammercore.net.packetAPI.iPacketListener;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketUploadedToPastebinResponse implements iPacket, iPacketListener<PacketUploadedToPastebinResponse, iPacket> {
    public String message;

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        nbt.func_74778_a("Msg", message);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        message = nbt.func_74779_i("Msg");
    }

    @Override
    public iPacket onArrived(PacketUploadedToPastebinResponse response, MessageContext context) {
        // Handling is limited to the client side because uploaded uses client-only classes marked
        // SideOnly.
        if (context.side == Side.CLIENT)
            response.uploaded();
        return null;
    }

    @SideOnly(Side.CLIENT)
    public void uploaded() {
        // The open screen is read once here, and both threads use this captured reference.
        GuiScreen gui = Minecraft.func_71410_x().field_71462_r;
        if (gui instanceof GuiPastebinUpload) {

            // The upload runs on its own thread so the call does not hold up the thread handling
            // the packet. The returned id is appended to a fixed raw-paste prefix.
            new Thread(() -> {
                String msg = PCBIO.upload(message, "[ProgrammableCommandBlocks] PCB-Generated");
                ((GuiPastebinUpload) gui).command.func_146180_a("http://pastebin.com/raw/" + msg);
            }).start();
        }
        if (gui instanceof GuiSave) {
            // Parsing also runs on a new thread, and its result replaces the GuiSave screen's
            // list.
            new Thread(() -> {
                GuiSave save = ((GuiSave) gui);
                save.list = PCBToJSON.toPCB(message);
            }).start();
        }
    }
}
