// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class NumberInvalidException extends CommandException {
	public NumberInvalidException(String key, Object... args) {
		super(key, args);
	}
}
