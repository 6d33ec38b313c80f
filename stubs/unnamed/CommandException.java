// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** A command's error: a translation key and its arguments. */
public class CommandException extends RuntimeException {
	private final Object[] args;

	public CommandException(String key, Object... args) {
		super(key);
		this.args = args;
	}

	public Object[] getErrorOjbects() {
		return args;
	}
}
