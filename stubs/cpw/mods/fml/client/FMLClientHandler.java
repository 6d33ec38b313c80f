// Stand-in of the mod loader (FML for 1.6.2) for running the Booze mod; not the loader's code.
package cpw.mods.fml.client;

import unnamed.atv;

public class FMLClientHandler {
	private static final FMLClientHandler INSTANCE = new FMLClientHandler();
	public atv client;

	public static FMLClientHandler instance() {
		return INSTANCE;
	}

	public atv getClient() {
		return client;
	}
}
