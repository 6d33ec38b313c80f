// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/**
 * A box given by min and max corners; expand returns a new box grown on both sides, and boxes that
 * only touch do not intersect.
 */
public class AxisAlignedBB {
	public double minX, minY, minZ, maxX, maxY, maxZ;

	protected AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		setBounds(x1, y1, z1, x2, y2, z2);
	}

	public static asx a(double x1, double y1, double z1, double x2, double y2, double z2) { return getBoundingBox(x1, y1, z1, x2, y2, z2); }
	public static asx getBoundingBox(double x1, double y1, double z1, double x2, double y2, double z2) {
		return new asx(x1, y1, z1, x2, y2, z2);
	}

	public AxisAlignedBB setBounds(double x1, double y1, double z1, double x2, double y2, double z2) {
		minX = x1; minY = y1; minZ = z1; maxX = x2; maxY = y2; maxZ = z2;
		return this;
	}

	public asx b(double dx, double dy, double dz) { return expand(dx, dy, dz); }
	public asx expand(double dx, double dy, double dz) {
		return new asx(minX - dx, minY - dy, minZ - dz, maxX + dx, maxY + dy, maxZ + dz);
	}

	public boolean intersectsWith(AxisAlignedBB other) {
		return other.maxX > minX && other.minX < maxX && other.maxY > minY && other.minY < maxY && other.maxZ > minZ && other.minZ < maxZ;
	}

	@Override
	public String toString() {
		return "box[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]";
	}
}
