// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class GuiButton {
	public final int id;
	public int xPosition, yPosition, width, height;
	public String displayString;

	public GuiButton(int id, int x, int y, int width, int height, String text) {
		this.id = id;
		this.xPosition = x;
		this.yPosition = y;
		this.width = width;
		this.height = height;
		this.displayString = text;
	}
}
