// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Draws parts of the bound texture; the draws are recorded as {x, y, u, v, w, h}. */
public class avk {
	public Minecraft mc;
	public int width, height;
	public final List<int[]> drawn = new ArrayList<int[]>();

	public void b(int x, int y, int u, int v, int w, int h) { drawTexturedModalRect(x, y, u, v, w, h); }
	public void drawTexturedModalRect(int x, int y, int u, int v, int w, int h) {
		drawn.add(new int[]{x, y, u, v, w, h});
	}

	public void setWorldAndResolution(Minecraft mc, int width, int height) {
		this.mc = mc;
		this.width = width;
		this.height = height;
		initGui();
	}

	public void initGui() { }
}
