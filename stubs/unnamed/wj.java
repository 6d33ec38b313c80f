// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** Armour material: a is cloth. */
public enum wj {
	a, b, c, d, e
}
