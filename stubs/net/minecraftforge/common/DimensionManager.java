// Stand-in of Forge (for the game's 1.6.2) for running the Booze mod; not Forge's code.
package net.minecraftforge.common;

import net.minecraft.server.MinecraftServer;
import unnamed.js;

public class DimensionManager {
	public static js getWorld(int dimension) {
		MinecraftServer server = MinecraftServer.getServer();
		if (server == null) {
			return null;
		}
		for (js world : server.b) {
			if (world.t.i == dimension) {
				return world;
			}
		}
		return null;
	}
}
