// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Translations by language; a key missing in the current language falls back to en_US, and a key
 * missing there is returned as it is. The loader's LanguageRegistry fills the table.
 */
public class bu {
	public static final Map<String, Map<String, String>> table = new HashMap<String, Map<String, String>>();
	public static String currentLanguage = "en_US";

	static {
		String[][] game = {
			{"commands.generic.num.invalid", "'%s' is not a valid number"},
			{"commands.generic.num.tooSmall", "The number you have entered (%d) is too small, it must be at least %d"},
			{"commands.generic.num.tooBig", "The number you have entered (%d) is too big, it must be at most %d"},
			{"commands.generic.permission", "You do not have permission to use this command."},
			{"commands.generic.notFound", "Unknown command. Try /help for a list of commands"},
			{"commands.generic.usage", "Usage: %s"},
			{"commands.generic.player.notFound", "That player cannot be found"},
			{"container.inventory", "Inventory"},
			{"potion.damageBoost", "Strength"},
			{"potion.moveSpeed", "Speed"},
			{"potion.prefix.grenade", "Splash"},
		};
		for (String[] entry : game) {
			add("en_US", entry[0], entry[1]);
		}
	}

	public static void add(String language, String key, String value) {
		Map<String, String> strings = table.get(language);
		if (strings == null) {
			strings = new HashMap<String, String>();
			table.put(language, strings);
		}
		strings.put(key, value);
	}

	public static String a(String key) { return translateToLocal(key); }
	public static String translateToLocal(String key) {
		Map<String, String> strings = table.get(currentLanguage);
		if (strings != null && strings.containsKey(key)) {
			return strings.get(key);
		}
		strings = table.get("en_US");
		return strings != null && strings.containsKey(key) ? strings.get(key) : key;
	}

	public static String a(String key, Object... args) { return translateToLocalFormatted(key, args); }
	public static String translateToLocalFormatted(String key, Object... args) {
		return String.format(translateToLocal(key), args);
	}
}
