// Stand-in of the mod loader (FML for 1.6.2) for running the Booze mod; not the loader's code.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

public class NetworkRegistry {
	private static final NetworkRegistry INSTANCE = new NetworkRegistry();
	private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();
	private final Map<String, IPacketHandler> serverHandlers = new HashMap<String, IPacketHandler>();
	private final Map<String, IPacketHandler> clientHandlers = new HashMap<String, IPacketHandler>();

	public static NetworkRegistry instance() {
		return INSTANCE;
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler) {
		guiHandlers.put(mod, handler);
	}

	public IGuiHandler getGuiHandler(Object mod) {
		return guiHandlers.get(mod);
	}

	/** Each side has its own handler instance of a channel. */
	public void registerChannel(String channel, IPacketHandler handler, boolean client) {
		(client ? clientHandlers : serverHandlers).put(channel, handler);
	}

	public IPacketHandler getPacketHandler(String channel, boolean client) {
		return (client ? clientHandlers : serverHandlers).get(channel);
	}
}
