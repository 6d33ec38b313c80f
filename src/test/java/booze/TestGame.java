package booze;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.EntityItem;
import unnamed.World;
import unnamed.ye;

/** The mod loaded once per test JVM as the start loads it: client side with its integrated server. */
public class TestGame {
	private static Loader loader;
	public static File runDir;

	public static synchronized Loader get() {
		if (loader == null) {
			try {
				runDir = Files.createTempDirectory("booze").toFile();
				loader = new Loader("booze.mod_Booze", Side.CLIENT, runDir);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return loader;
	}

	/** Items dropped since the entity list had the given size; they are taken out of the world. */
	public static List<ye> dropsSince(World world, int mark) {
		List<ye> drops = new ArrayList<ye>();
		List<?> spawned = world.loadedEntityList.subList(mark, world.loadedEntityList.size());
		for (Object entity : spawned) {
			drops.add(((EntityItem) entity).d());
		}
		spawned.clear();
		return drops;
	}
}
