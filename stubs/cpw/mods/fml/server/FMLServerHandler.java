// Stand-in of the mod loader (FML for 1.6.2) for running the Booze mod; not the loader's code.
package cpw.mods.fml.server;

import net.minecraft.server.MinecraftServer;

public class FMLServerHandler {
	private static final FMLServerHandler INSTANCE = new FMLServerHandler();

	public static FMLServerHandler instance() {
		return INSTANCE;
	}

	public MinecraftServer getServer() {
		return MinecraftServer.getServer();
	}
}
