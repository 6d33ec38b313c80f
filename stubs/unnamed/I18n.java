// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** The client's translations: the same table. */
public class I18n {
	public static String getString(String key) {
		return bu.a(key);
	}
}
