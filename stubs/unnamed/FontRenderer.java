// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Records the strings it is asked to draw. */
public class FontRenderer {
	public final List<String> drawn = new ArrayList<String>();

	public int drawString(String text, int x, int y, int color) {
		drawn.add(text);
		return x + getStringWidth(text);
	}

	public int getStringWidth(String text) {
		return text.length() * 6;
	}
}
