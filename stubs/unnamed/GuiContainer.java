// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The screen of a container: background, slots, foreground, buttons. */
public class GuiContainer extends avk {
	public uy inventorySlots;
	public int xSize = 176, ySize = 166;
	public int guiLeft, guiTop;
	public final List buttonList = new ArrayList();
	public final FontRenderer fontRenderer = new FontRenderer();

	public GuiContainer(uy container) {
		inventorySlots = container;
	}

	@Override
	public void initGui() {
		buttonList.clear();
		guiLeft = (width - xSize) / 2;
		guiTop = (height - ySize) / 2;
	}

	/** Draws the screen: the background layer, then the foreground layer. */
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
		drawGuiContainerForegroundLayer(mouseX, mouseY);
	}

	protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) { }

	protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) { }

	/** A click on the button with this id. */
	public void clickButton(int id) {
		for (Object button : buttonList) {
			if (((GuiButton) button).id == id) {
				actionPerformed((GuiButton) button);
			}
		}
	}

	protected void actionPerformed(GuiButton button) { }
}
