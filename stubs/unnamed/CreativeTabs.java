// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** A creative inventory tab; the obfuscated names are the same tabs as the readable ones. */
public class CreativeTabs {
	public static final ww c = new ww("decorations");
	public static final ww k = new ww("brewing");
	public static final ww l = new ww("materials");
	public static final ww tabMisc = new ww("misc");
	public static final ww tabDecorations = c;
	public static final ww tabBrewing = k;
	public static final ww tabMaterials = l;

	public final String label;

	public CreativeTabs(String label) {
		this.label = label;
	}
}
