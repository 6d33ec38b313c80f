// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** A dimension: i is its id. */
public class WorldProvider {
	public final int i;
	public final int dimensionId;

	public WorldProvider(int dimensionId) {
		this.i = this.dimensionId = dimensionId;
	}
}
