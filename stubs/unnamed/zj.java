// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** Item use action: a none, b eat, c drink, d block, e bow. */
public enum zj {
	a, b, c, d, e
}
