// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** A server player's connection. */
public class NetServerHandler {
	public cm networkManager = new cm() { };
}
