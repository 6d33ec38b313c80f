// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class ss extends EntityItem {
	public ss(abw world, double x, double y, double z, ye stack) {
		super(world, x, y, z, stack);
	}
}
