// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** Crop under its readable name: anr holds its members. */
public class BlockCrops extends anr {
	public BlockCrops(int id) {
		super(id);
	}
}
