/*
 * Encodes and decodes the packets of the "Booze" channel. Every packet starts with a 16-byte
 * header: a type byte, a dimension byte, a block id short and three int coordinates. onPacketData
 * reads this header into instance fields, and the type byte then picks the action. Type 1 runs a
 * container's transfer. Types 3 and 4 look up a barrel or carboy and answer with a type-2 packet
 * through sendUpdate. Type 2 is applied on the client by clientPacket, and type 5 updates the
 * local player's BloodAlcohol through clientPlayerPacket. requestUpdate builds type 3 and
 * sendUpdate builds type 2, so they form a request-reply pair. The private handlers read the
 * shared fields, not parameters, so they depend on onPacketData filling those fields just before
 * it calls them.
 */
package booze;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;
import cpw.mods.fml.server.FMLServerHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraftforge.common.DimensionManager;

import unnamed.abw;
import unnamed.asp;
import unnamed.bdi;
import unnamed.cm;
import unnamed.ea;
import unnamed.js;
import unnamed.my;
import unnamed.uf;

public class PacketHandler implements IPacketHandler {

    /**
     * Fields of the last decoded packet, overwritten on each call to onPacketData and read by
     * clientPacket and clientPlayerPacket; type-5 packets reuse blockID, x, y and z for player
     * data.
     */
    byte buttonID;
    byte dimensionId;
    short blockID;
    int x;
    int y;
    int z;
    int contents;
    byte level;

    /**
     * Indexed by the type byte; index 0 is never used, so the valid types are 1 to 5.
     */
    static String[] packetName = { "null", "GUI button", "client packet", "server received request for update: contents/level", "server received request for update: fermenting/soaking", "client player packet" };

    @Override
    public void onPacketData(cm manager, ea packet, Player player) {
        System.out.print("receive packet channel=\"" + packet.a + "\" ID=" + packet.c[0]);
        if(packet.a.equals("Booze")) {
            // c is a signed byte array, so negative types, 0 and anything from 6 upward are only
            // logged and otherwise ignored.
            if(packet.c[0] >= 1 && packet.c[0] < packetName.length) {
                System.out.print(" (" + packetName[packet.c[0]] + ")");

                byte worldIndex = -1;
                DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(packet.c));
                try {
                    // The first byte read is the same type byte as c[0], so buttonID holds the
                    // packet type; a type-1 packet gives buttonID = 1.
                    buttonID = inputStream.readByte();
                    dimensionId = inputStream.readByte();
                    blockID = inputStream.readShort();
                    // The header is 1 + 1 + 2 + 4 + 4 + 4 = 16 bytes. A shorter array throws
                    // EOFException, which is caught below, and the fields keep whatever was read
                    // before it.
                    x = inputStream.readInt();
                    y = inputStream.readInt();
                    z = inputStream.readInt();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                System.out.println(" dimensionId=" + dimensionId + " blockID=" + blockID + " (" + x + "," + y + "," + z + ")");

                // Only the types that act on a world search for its index.
                if(packet.c[0] == 1 || packet.c[0] == 3 || packet.c[0] == 4) {
                    // find the index of the loaded world for the packet's dimension
                    if(DimensionManager.getWorld(0).p().K()) {
                        // K() on world 0 picks which array b is scanned. The first entry whose t.i
                        // equals dimensionId wins, and if none matches, worldIndex stays -1 and
                        // every action below is skipped.
                        for(int i = 0; i < FMLClientHandler.instance().getClient().C().b.length; i++) {
                            if(FMLClientHandler.instance().getClient().C().b[i].t.i == dimensionId) {
                                worldIndex = (byte) i;
                                break;
                            }
                        }
                    } else {
                        for(int i = 0; i < FMLServerHandler.instance().getServer().b.length; i++) {
                            if(FMLServerHandler.instance().getServer().b[i].t.i == dimensionId) {
                                worldIndex = (byte) i;
                                break;
                            }
                        }
                    }
                }

                if(packet.c[0] == 1) {
                    if(worldIndex != -1) {
                        // Only a container in the sender's own world and within its reach, as its screen requires, is transferred.
                        asp target = (DimensionManager.getWorld(0).p().K() ? FMLClientHandler.instance().getClient().C() : FMLServerHandler.instance().getServer()).b[worldIndex].r(x, y, z);
                        if(!(target instanceof my) || target.k != ((uf) player).q || !((my) target).a((uf) player)) return;
                        // The block id and the tile class must both match, and the brewpot accepts
                        // either its idle or its active id; any other combination does nothing.
                        if(blockID == mod_Booze.barrel.cF && target instanceof TileEntityBarrel) {
                            ((TileEntityBarrel) target).transfer();
                        } else if((blockID == mod_Booze.brewPotIdle.cF || blockID == mod_Booze.brewPotActive.cF) && target instanceof TileEntityBrewpot) {
                            ((TileEntityBrewpot) target).transfer();
                        } else if(blockID == mod_Booze.carboy.cF && target instanceof TileEntityCarboy) {
                            ((TileEntityCarboy) target).transfer();
                        }
                    }
                } else if(packet.c[0] == 2) {
                    try {
                        // Only type 2 carries these two bytes after the 16-byte header, so they
                        // are read here rather than with the header.
                        contents = inputStream.readByte();
                        level = inputStream.readByte();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    // readByte sign-extends, so contents written as 200 arrives as -56, and adding
                    // 256 restores 200, keeping contents in 0..255. level is not adjusted and
                    // stays in -128..127.
                    if(contents < 0) contents += 256;
                    clientPacket();
                } else if(packet.c[0] == 3) {
                    if(worldIndex != -1) {
                        // Only barrel and carboy ids get a reply; any other id, including the
                        // brewpot ids, is ignored.
                        if(blockID == mod_Booze.barrel.cF) {
                            js worldServer;
                            if(DimensionManager.getWorld(0).p().K())
                                worldServer = FMLClientHandler.instance().getClient().C().b[worldIndex];
                            else
                                worldServer = FMLServerHandler.instance().getServer().b[worldIndex];
                            TileEntityBarrel tileEntity = worldServer.r(x, y, z) instanceof TileEntityBarrel ? (TileEntityBarrel) worldServer.r(x, y, z) : null;
                            // The value from h is what gets logged and sent as the level byte.
                            int meta = worldServer.h(x, y, z);
                            if(tileEntity != null) {
                                System.out.println(" contents=" + tileEntity.contents + " level=" + meta);
                                // The reply goes as type 2 to everyone near the block, not only to
                                // the sender of the request.
                                sendUpdate(worldServer, mod_Booze.barrel.cF, x, y, z, tileEntity.contents, meta);
                            }
                        } else if(blockID == mod_Booze.carboy.cF) {
                            js worldServer;
                            if(DimensionManager.getWorld(0).p().K())
                                worldServer = FMLClientHandler.instance().getClient().C().b[worldIndex];
                            else
                                worldServer = FMLServerHandler.instance().getServer().b[worldIndex];
                            TileEntityCarboy tileEntity = worldServer.r(x, y, z) instanceof TileEntityCarboy ? (TileEntityCarboy) worldServer.r(x, y, z) : null;
                            int meta = worldServer.h(x, y, z);
                            if(tileEntity != null) {
                                System.out.println(" contents=" + tileEntity.contents + " level=" + meta);
                                sendUpdate(worldServer, mod_Booze.carboy.cF, x, y, z, tileEntity.contents, meta);
                            }
                        }
                    }
                } else if(packet.c[0] == 4) {
                    if(worldIndex != -1) {
                        js worldServer;
                        if(DimensionManager.getWorld(0).p().K())
                            worldServer = FMLClientHandler.instance().getClient().C().b[worldIndex];
                        else
                            worldServer = FMLServerHandler.instance().getServer().b[worldIndex];
                        // Type 4 only looks for a barrel at the position, whatever block id the
                        // request carried.
                        TileEntityBarrel tileEntity = worldServer.r(x, y, z) instanceof TileEntityBarrel ? (TileEntityBarrel) worldServer.r(x, y, z) : null;
                        if(tileEntity != null) {
                            System.out.println(" contents=" + tileEntity.fermenting + " level=" + tileEntity.soaking);
                            // bit 0x4000 on the block id marks a fermenting/soaking update
                            sendUpdate(worldServer, mod_Booze.barrel.cF | 0x4000, x, y, z, tileEntity.fermenting ? 1 : 0, tileEntity.soaking ? 1 : 0);
                        }
                    }
                } else if(packet.c[0] == 5) {
                    clientPlayerPacket();
                }
            }
        } else {
            System.out.println();
        }
    }

    /**
     * Marked client-only, so types 2 and 5 are expected to arrive only on the client.
     */
    @SideOnly(Side.CLIENT)
    private void clientPacket() {
        abw world = FMLClientHandler.instance().getClient().f;
        if(blockID == mod_Booze.barrel.cF) {
            System.out.println(" contents=" + contents + " level=" + level);
            // The barrel's contents are set only when a tile exists, but the level is still passed
            // to b below either way.
            TileEntityBarrel tileEntity = (TileEntityBarrel) world.r(x, y, z);
            if(tileEntity != null) {
                tileEntity.contents = contents;
                world.a(x, y, z, tileEntity);
            }
            world.b(x, y, z, level, 1);
        } else if(blockID == mod_Booze.brewPotIdle.cF || blockID == mod_Booze.brewPotActive.cF) {
            System.out.println(" contents=" + contents + " level=" + level);
            TileEntityBrewpot tileEntity = (TileEntityBrewpot) world.r(x, y, z);
            if(tileEntity != null) {
                tileEntity.contents = contents;
                tileEntity.level = level;
                world.a(x, y, z, tileEntity);
            }
            // A level of 0 leaves the value unchanged; any other level ORs 8 into the value from
            // h, so 3 becomes 11.
            if(level != 0) {
                world.b(x, y, z, world.h(x, y, z) | 8, 1);
            }
            // callbackCommand is a static hook that is skipped while it is null; it is told
            // whether the id is the active brewpot's.
            if(TileEntityBrewpot.callbackCommand != null) {
                System.out.println("PacketHandler.clientPacket updateFurnace active=" + (blockID == mod_Booze.brewPotActive.cF));
                TileEntityBrewpot.callbackCommand.updateFurnace(blockID == mod_Booze.brewPotActive.cF, world, x, y, z);
            }
        } else if(blockID == mod_Booze.carboy.cF) {
            System.out.println(" contents=" + contents + " level=" + level);
            TileEntityCarboy tileEntity = (TileEntityCarboy) world.r(x, y, z);
            // Unlike the barrel branch, a missing carboy tile is replaced with a new one, so the
            // contents always reach world.a.
            if(tileEntity == null) {
                tileEntity = new TileEntityCarboy();
            }
            tileEntity.contents = contents;
            world.a(x, y, z, tileEntity);
            world.b(x, y, z, level, 1);
            BlockCarboy.updateBlockState(false, world, x, y, z);
        } else if(blockID == (mod_Booze.barrel.cF | 0x4000)) {
            System.out.println(" fermenting=" + contents + " soaking=" + level);
            TileEntityBarrel tileEntity = (TileEntityBarrel) world.r(x, y, z);
            if(tileEntity == null) {
                tileEntity = new TileEntityBarrel();
            }
            tileEntity.fermenting = (contents != 0);
            tileEntity.soaking = (level != 0);
            // With both flags off, cookTime is cleared to 0.
            if(!tileEntity.fermenting && !tileEntity.soaking && tileEntity.cookTime != 0) tileEntity.cookTime = 0;
            System.out.println("PacketHandler.clientPacket fermenting=" + tileEntity.fermenting + " soaking=" + tileEntity.soaking + " cookTime=" + tileEntity.cookTime);
            world.a(x, y, z, tileEntity);
        }
    }

    @SideOnly(Side.CLIENT)
    private void clientPlayerPacket() {
        bdi player = FMLClientHandler.instance().getClient().h;
        // blockID carries the low 16 bits of the target player's hashCode, and packets with a
        // different value are dropped. For example, a hashCode of 0x12345678 must arrive as
        // 0x5678.
        if(blockID != (short) player.hashCode()) return;

        BloodAlcohol bloodAlcohol = (BloodAlcohol) player.getExtendedProperties("mod_Booze");
        if(bloodAlcohol == null)
            return;

        // x and z carry the blood alcohol and hangover values; the casts keep only the low 8 bits,
        // so 300 becomes 44.
        bloodAlcohol.setBloodAlcohol((byte) x);
        bloodAlcohol.setHangover((byte) z);

        // y picks one extra action from 1 to 4; any other value only sets the two values above.
        switch(y) {
            case 1:
                bloodAlcohol.stagger(player);
                break;
            case 2:
                bloodAlcohol.hangoverSettings();
                break;
            case 3:
                bloodAlcohol.hangoverEffect();
                break;
            case 4:
                bloodAlcohol.hangoverReset();
                break;
        }
    }

    /**
     * Builds a type-2 packet of 18 bytes, which is the 16-byte header plus one byte each for
     * contents and level, so the buffer is sized to fit it exactly.
     */
    public static void sendUpdate(abw world, int blockID, int x, int y, int z, int contents, int level) {
        ByteArrayOutputStream data = new ByteArrayOutputStream(18);
        DataOutputStream outputStream = new DataOutputStream(data);
        try {
            outputStream.writeByte(2);
            outputStream.writeByte(world.t.i);
            outputStream.writeShort(blockID);
            outputStream.writeInt(x);
            outputStream.writeInt(y);
            outputStream.writeInt(z);
            // writeByte keeps the low 8 bits. A contents value up to 255 is restored by the +256
            // step on receipt, while a level above 127 arrives negative.
            outputStream.writeByte(contents);
            outputStream.writeByte(level);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // FML delivers the packet to players within 64 blocks of the position in the dimension
        // given by world.t.i.
        PacketDispatcher.sendPacketToAllAround(x, y, z, 64.0, world.t.i, new ea("Booze", data.toByteArray()));
    }

    /**
     * Builds a 16-byte type-3 request that carries the header only; it gets a reply only for
     * barrel or carboy ids with a matching tile.
     */
    public static void requestUpdate(abw world, int blockID, int x, int y, int z) {
        ByteArrayOutputStream data = new ByteArrayOutputStream(16);
        DataOutputStream outputStream = new DataOutputStream(data);
        try {
            outputStream.writeByte(3);
            outputStream.writeByte(world.t.i);
            outputStream.writeShort(blockID);
            outputStream.writeInt(x);
            outputStream.writeInt(y);
            outputStream.writeInt(z);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Goes only to the server, whose type-3 branch answers through sendUpdate.
        PacketDispatcher.sendPacketToServer(new ea("Booze", data.toByteArray()));
    }

}
