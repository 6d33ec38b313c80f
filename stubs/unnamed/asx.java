// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class asx extends AxisAlignedBB {
	public asx(double x1, double y1, double z1, double x2, double y2, double z2) {
		super(x1, y1, z1, x2, y2, z2);
	}
}
