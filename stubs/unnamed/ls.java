// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class ls {
	public static int c(double value) { return floor_double(value); }
	public static int floor_double(double value) { return (int) Math.floor(value); }
}
