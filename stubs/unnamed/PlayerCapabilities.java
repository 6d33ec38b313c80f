// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** A player's abilities; creative mode stands under both names (d, isCreativeMode). */
public class PlayerCapabilities {
	public boolean d;
	public boolean isCreativeMode;

	public void setCreativeMode(boolean creative) {
		d = isCreativeMode = creative;
	}
}
