// Stand-in of the mod loader (FML for 1.6.2) for running the Booze mod; not the loader's code.
package cpw.mods.fml.common.network;

import cpw.mods.fml.client.FMLClientHandler;
import net.minecraft.server.MinecraftServer;
import unnamed.EntityPlayerMP;
import unnamed.Minecraft;
import unnamed.cm;
import unnamed.ea;

/**
 * Hands a packet to the other side's handler of its channel: the server's handler gets what the
 * client sends, with the server player; the client's handler gets what is sent to its player.
 */
public class PacketDispatcher {
	private static final cm connection = new cm() { };

	public static void sendPacketToServer(ea packet) {
		MinecraftServer server = MinecraftServer.getServer();
		Minecraft client = FMLClientHandler.instance().getClient();
		IPacketHandler handler = NetworkRegistry.instance().getPacketHandler(packet.a, false);
		if (server != null && client != null && client.h != null && handler != null) {
			Player player = (Player) server.getConfigurationManager().getPlayerForUsername(client.h.username);
			handler.onPacketData(connection, packet, player);
		}
	}

	public static void sendPacketToPlayer(ea packet, Player player) {
		Minecraft client = FMLClientHandler.instance().getClient();
		IPacketHandler handler = NetworkRegistry.instance().getPacketHandler(packet.a, true);
		if (client != null && client.h != null && handler != null && ((EntityPlayerMP) player).username.equals(client.h.username)) {
			handler.onPacketData(connection, packet, (Player) client.h);
		}
	}

	public static void sendPacketToAllAround(double x, double y, double z, double range, int dimension, ea packet) {
		MinecraftServer server = MinecraftServer.getServer();
		if (server == null) {
			return;
		}
		for (EntityPlayerMP player : server.getConfigurationManager().playerEntityList) {
			if (player.worldObj.provider.dimensionId == dimension && player.getDistanceSq(x, y, z) < range * range) {
				sendPacketToPlayer(packet, player);
			}
		}
	}
}
