// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** Block material; the obfuscated names (akc.d, f, h, s) are the same objects as the readable ones. */
public class Material {
	public static final Material air = new Material(false, true);
	public static final Material grass = new Material(true, false);
	public static final Material ground = new Material(true, false);
	public static final Material wood = new Material(true, false);
	public static final Material rock = new Material(true, false);
	public static final Material iron = new Material(true, false);
	public static final Material water = new Material(false, true);
	public static final Material plants = new Material(false, false);
	public static final Material vine = new Material(false, true);
	public static final Material cloth = new Material(true, false);
	public static final Material circuits = new Material(false, false);
	public static final Material glass = new Material(true, false);
	public static final Material d = wood;
	public static final Material f = iron;
	public static final Material h = water;
	public static final Material s = glass;

	private final boolean solid;
	private final boolean replaceable;

	public Material(boolean solid, boolean replaceable) {
		this.solid = solid;
		this.replaceable = replaceable;
	}

	public boolean isSolid() { return solid; }

	public boolean blocksMovement() { return solid; }

	public boolean isReplaceable() { return replaceable; }
}
