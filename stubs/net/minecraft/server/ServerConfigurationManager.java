// Stand-in of the game's server (1.6.2) for running the Booze mod; not the game's code.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import unnamed.EntityPlayerMP;

/** The players on the server. */
public class ServerConfigurationManager {
	public final List<EntityPlayerMP> playerEntityList = new ArrayList<EntityPlayerMP>();

	public EntityPlayerMP getPlayerForUsername(String name) {
		for (EntityPlayerMP player : playerEntityList) {
			if (player.username.equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}
}
