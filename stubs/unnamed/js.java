// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import net.minecraft.server.MinecraftServer;

/** A server world. */
public class js extends abw {
	private final MinecraftServer server;

	public js(MinecraftServer server, int dimension) {
		super(dimension, false);
		this.server = server;
	}

	/** The server that runs this world. */
	public MinecraftServer p() {
		return server;
	}
}
