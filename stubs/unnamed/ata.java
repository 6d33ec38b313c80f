// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** What a moving thing hit: an entity (g), or else the block at b, c, d. */
public class ata {
	public final nn g;
	public final int b, c, d;

	public ata(nn entity) {
		g = entity;
		b = c = d = 0;
	}

	public ata(int x, int y, int z) {
		g = null;
		b = x;
		c = y;
		d = z;
	}
}
