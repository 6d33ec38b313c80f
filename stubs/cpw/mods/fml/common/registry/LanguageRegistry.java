// Stand-in of the mod loader (FML for 1.6.2) for running the Booze mod; not the loader's code.
package cpw.mods.fml.common.registry;

import unnamed.Item;
import unnamed.aqz;
import unnamed.bu;
import unnamed.ye;

/** Adds translations to the game's table; an object's name goes under its unlocalized name + ".name". */
public class LanguageRegistry {
	private static final LanguageRegistry INSTANCE = new LanguageRegistry();

	public static LanguageRegistry instance() {
		return INSTANCE;
	}

	public void addStringLocalization(String key, String value) {
		addStringLocalization(key, "en_US", value);
	}

	public void addStringLocalization(String key, String language, String value) {
		bu.add(language, key, value);
	}

	public void addNameForObject(Object object, String language, String name) {
		String key;
		if (object instanceof Item) {
			key = ((Item) object).getUnlocalizedName();
		} else if (object instanceof aqz) {
			key = ((aqz) object).getUnlocalizedName();
		} else if (object instanceof ye) {
			key = ((ye) object).b().d((ye) object);
		} else {
			throw new IllegalArgumentException("Illegal object for naming " + object);
		}
		addStringLocalization(key + ".name", language, name);
	}

	public static void addName(Object object, String name) {
		INSTANCE.addNameForObject(object, "en_US", name);
	}
}
