// Stand-in of the mod loader (FML for 1.6.2) for running the Booze mod; not the loader's code.
// It also holds the start: it loads booze.mod_Booze as the loader would, starts the server with one
// player in a world, and hands each line typed on standard input to the server's commands.
package cpw.mods.fml.common;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import unnamed.abw;
import unnamed.ad;
import unnamed.aqz;
import unnamed.atv;
import unnamed.bdi;
import unnamed.js;
import unnamed.jv;

public class Loader {
	private static final Set<String> loadedMods = new HashSet<String>();

	public final Side side;
	public final Object mod;
	public final MinecraftServer server;
	public final jv player;
	public final atv client;

	public static boolean isModLoaded(String modId) {
		return loadedMods.contains(modId);
	}

	/**
	 * Loads the mod class as the loader does (proxy for the side, instance, packet handlers, the
	 * four events, config file under runDir/config), then starts the server with one player on a
	 * flat grass world whose chunks the world generators have run on.
	 */
	public Loader(String modClassName, Side side, File runDir) throws Exception {
		this.side = side;
		Class<?> modClass = Class.forName(modClassName);
		Mod info = modClass.getAnnotation(Mod.class);
		loadedMods.add(info.modid());
		client = side == Side.CLIENT ? new atv() : null;
		FMLClientHandler.instance().client = client;
		mod = modClass.getDeclaredConstructor().newInstance();
		for (Field field : modClass.getDeclaredFields()) {
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null) {
				field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
			}
			if (field.getAnnotation(Mod.Instance.class) != null) {
				field.set(null, mod);
			}
		}
		NetworkMod network = modClass.getAnnotation(NetworkMod.class);
		if (network != null) {
			for (String channel : network.channels()) {
				NetworkRegistry.instance().registerChannel(channel, network.packetHandler().getDeclaredConstructor().newInstance(), false);
				if (side == Side.CLIENT) {
					NetworkRegistry.instance().registerChannel(channel, network.packetHandler().getDeclaredConstructor().newInstance(), true);
				}
			}
		}
		call(Mod.PreInit.class, new FMLPreInitializationEvent(new File(new File(runDir, "config"), info.modid() + ".cfg")));
		call(Mod.Init.class, new FMLInitializationEvent());
		call(Mod.PostInit.class, new FMLPostInitializationEvent());

		server = new MinecraftServer(side == Side.CLIENT);
		call(Mod.ServerStarting.class, new FMLServerStartingEvent(server));
		js world = server.b[0];
		if (client != null) {
			world.mirror = new abw(0, true);
		}
		for (int x = -24; x < 24; x++) {
			for (int z = -24; z < 24; z++) {
				world.setBlock(x, 63, z, aqz.grass.blockID, 0, 2);
			}
		}
		for (int chunkX = -1; chunkX < 1; chunkX++) {
			for (int chunkZ = -1; chunkZ < 1; chunkZ++) {
				GameRegistry.generateWorld(chunkX, chunkZ, world);
			}
		}
		player = new jv(world, "Player");
		player.setPosition(0.5D, 64.0D, 0.5D);
		world.spawnEntityInWorld(player);
		server.getConfigurationManager().playerEntityList.add(player);
		if (client != null) {
			client.join(server, (abw) world.mirror, new bdi(world.mirror, player.username, player.entityId));
			client.loadTextures();
		}
	}

	private void call(Class<? extends Annotation> annotation, Object event) throws Exception {
		for (Method method : mod.getClass().getMethods()) {
			if (method.getAnnotation(annotation) != null) {
				method.invoke(mod, event);
			}
		}
	}

	/** The sender of typed lines: the player on a client, the console on a dedicated server. */
	public ad sender() {
		return client != null ? player : server;
	}

	/** Starts the mod on the client side with its integrated server, or with the argument "server" as a dedicated server. */
	public static void main(String[] args) throws Exception {
		Side side = args.length > 0 && args[0].equals("server") ? Side.SERVER : Side.CLIENT;
		Loader loader = new Loader("booze.mod_Booze", side, new File("run"));
		System.out.println("Loaded booze.mod_Booze on the " + side + " side; type a command, e.g. setba 10");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		int chatSeen = 0, consoleSeen = 0;
		while ((line = in.readLine()) != null) {
			if (line.trim().isEmpty()) {
				continue;
			}
			loader.server.commands.execute(loader.sender(), line);
			loader.server.tick();
			for (; chatSeen < loader.player.chat.size(); chatSeen++) {
				System.out.println(loader.player.chat.get(chatSeen));
			}
			for (; consoleSeen < loader.server.console.size(); consoleSeen++) {
				System.out.println(loader.server.console.get(consoleSeen));
			}
		}
	}
}
