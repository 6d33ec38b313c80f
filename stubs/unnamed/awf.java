// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** The screen size in GUI pixels. */
public class awf {
	private final int width, height;

	public awf(GameSettings settings, int displayWidth, int displayHeight) {
		int scale = 1;
		while (scale < 4 && displayWidth / (scale + 1) >= 320 && displayHeight / (scale + 1) >= 240) {
			scale++;
		}
		width = displayWidth / scale;
		height = displayHeight / scale;
	}

	public int a() { return width; }
	public int b() { return height; }
}
