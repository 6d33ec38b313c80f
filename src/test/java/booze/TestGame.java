package booze;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;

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
}
