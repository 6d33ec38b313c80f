// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** A texture in an atlas, by name. */
public interface Icon {
	String getIconName();
}
