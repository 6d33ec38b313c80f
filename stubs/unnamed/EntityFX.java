// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class EntityFX extends beg {
	public EntityFX(World world, double x, double y, double z, double vx, double vy, double vz) {
		super(world, x, y, z, vx, vy, vz);
	}
}
