// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import net.minecraft.server.MinecraftServer;

/**
 * The client: its player and world (h/thePlayer, f/theWorld), settings (u/gameSettings), the open
 * screen, textures and particles. It draws nothing; what it is asked to show is recorded.
 */
public class Minecraft {
	private static Minecraft instance;

	public bdi h;
	public bdi thePlayer;
	public abw f;
	public abw theWorld;
	public final GameSettings u = new GameSettings();
	public final GameSettings gameSettings = u;
	public final PlayerControllerMP c = new PlayerControllerMP();
	public int d = 854, e = 480;
	public final EffectRenderer k = new EffectRenderer();
	public final EffectRenderer effectRenderer = k;
	public final TextureManager textureManager = new TextureManager();
	public final TextureMap blockTextures = new TextureMap("blocks");
	public final TextureMap itemTextures = new TextureMap("items");
	public avk currentScreen;
	private MinecraftServer integratedServer;

	public Minecraft() {
		instance = this;
	}

	public static atv w() { return (atv) getMinecraft(); }
	public static Minecraft getMinecraft() { return instance; }

	public MinecraftServer C() { return getIntegratedServer(); }
	public MinecraftServer getIntegratedServer() { return integratedServer; }

	public TextureManager J() { return getTextureManager(); }
	public TextureManager getTextureManager() { return textureManager; }

	/** Joins the integrated server's world as the client twin of the given server player. */
	public void join(MinecraftServer server, abw clientWorld, bdi player) {
		integratedServer = server;
		f = theWorld = clientWorld;
		h = thePlayer = player;
		clientWorld.spawnEntityInWorld(player);
	}

	public void displayGuiScreen(avk screen) {
		currentScreen = screen;
		if (screen != null) {
			awf size = new awf(gameSettings, d, e);
			screen.setWorldAndResolution(this, size.a(), size.b());
		}
	}

	/** Loads every block's and item's icons, as the game does when it loads its textures. */
	public void loadTextures() {
		for (aqz block : aqz.s) {
			if (block != null) {
				block.a(blockTextures);
			}
		}
		for (Item item : Item.itemsList) {
			if (item != null) {
				item.a(itemTextures);
			}
		}
	}
}
