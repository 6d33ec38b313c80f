// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class abw extends World {
	public abw(int dimension, boolean remote) {
		super(dimension, remote);
	}
}
