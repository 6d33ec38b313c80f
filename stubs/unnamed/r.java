// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** Offsets of the four horizontal directions 0 south, 1 west, 2 north, 3 east. */
public class r {
	public static final int[] a = {0, -1, 0, 1};
	public static final int[] b = {1, 0, -1, 0};
}
