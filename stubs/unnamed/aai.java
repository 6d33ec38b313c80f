// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** A shaped recipe. */
public class aai {
	private final int width, height;
	private final ye[] items;
	private final ye output;

	public aai(int width, int height, ye[] items, ye output) {
		this.width = width;
		this.height = height;
		this.items = items;
		this.output = output;
	}

	/** The recipe's result. */
	public ye b() { return output; }

	/**
	 * Tries only the unmirrored pattern, unlike the game, which also accepts it mirrored left to
	 * right.
	 */
	boolean matches(ItemStack[] grid) {
		for (int dx = 0; dx <= 3 - width; dx++) {
			for (int dy = 0; dy <= 3 - height; dy++) {
				if (matchesAt(grid, dx, dy)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean matchesAt(ItemStack[] grid, int dx, int dy) {
		for (int x = 0; x < 3; x++) {
			for (int y = 0; y < 3; y++) {
				int rx = x - dx, ry = y - dy;
				ye wanted = rx >= 0 && ry >= 0 && rx < width && ry < height ? items[ry * width + rx] : null;
				ItemStack given = grid[y * 3 + x];
				if (wanted == null ? given != null : !aaf.matches(wanted, given)) {
					return false;
				}
			}
		}
		return true;
	}
}
