// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class PotionEffect {
	private final int potionID;
	private int duration;

	public PotionEffect(int potionID, int duration) {
		this.potionID = potionID;
		this.duration = duration;
	}

	public int getPotionID() { return potionID; }

	/** Counts the effect down one tick; false once it has run out. */
	public boolean onUpdate() { return --duration > 0; }
}
