// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** A listener of a container: gets its progress values. */
public interface vi {
	void a(uy container, int id, int value);
}
