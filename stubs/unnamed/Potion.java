// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class Potion {
	public static final Potion confusion = new Potion(9);
	/** The effect a thrown booze bottle shows as it breaks. */
	public static final Potion i = confusion;

	public final int id;
	public final int H;

	public Potion(int id) {
		this.id = H = id;
	}
}
