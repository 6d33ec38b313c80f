// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class ni extends Potion {
	public ni(int id) { super(id); }
}
