// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The block renderer. It draws nothing: each face it is asked to draw is recorded as
 * "FACE x y z [bounds] icon", so what a model shows can be read back.
 */
public class RenderBlocks {
	public IBlockAccess blockAccess;
	public double renderMinX, renderMinY, renderMinZ, renderMaxX = 1, renderMaxY = 1, renderMaxZ = 1;
	public final List<String> drawn = new ArrayList<String>();

	public RenderBlocks(IBlockAccess blockAccess) {
		this.blockAccess = blockAccess;
	}

	public void setRenderBounds(double x1, double y1, double z1, double x2, double y2, double z2) {
		renderMinX = x1; renderMinY = y1; renderMinZ = z1; renderMaxX = x2; renderMaxY = y2; renderMaxZ = z2;
	}

	private void face(String name, double x, double y, double z, Icon icon) {
		drawn.add(name + " " + x + " " + y + " " + z + " [" + renderMinX + "," + renderMinY + "," + renderMinZ + " - " + renderMaxX + "," + renderMaxY + "," + renderMaxZ + "] " + (icon == null ? "null" : icon.getIconName()));
	}

	public void renderFaceYNeg(Block block, double x, double y, double z, Icon icon) { face("down", x, y, z, icon); }
	public void renderFaceYPos(Block block, double x, double y, double z, Icon icon) { face("up", x, y, z, icon); }
	public void renderFaceZNeg(Block block, double x, double y, double z, Icon icon) { face("north", x, y, z, icon); }
	public void renderFaceZPos(Block block, double x, double y, double z, Icon icon) { face("south", x, y, z, icon); }
	public void renderFaceXNeg(Block block, double x, double y, double z, Icon icon) { face("west", x, y, z, icon); }
	public void renderFaceXPos(Block block, double x, double y, double z, Icon icon) { face("east", x, y, z, icon); }

	/** Draws the six faces of the current bounds with the block's textures at that place. */
	public boolean renderStandardBlock(Block block, int x, int y, int z) {
		renderFaceYNeg(block, x, y, z, block.b_((acf) blockAccess, x, y, z, 0));
		renderFaceYPos(block, x, y, z, block.b_((acf) blockAccess, x, y, z, 1));
		renderFaceZNeg(block, x, y, z, block.b_((acf) blockAccess, x, y, z, 2));
		renderFaceZPos(block, x, y, z, block.b_((acf) blockAccess, x, y, z, 3));
		renderFaceXNeg(block, x, y, z, block.b_((acf) blockAccess, x, y, z, 4));
		renderFaceXPos(block, x, y, z, block.b_((acf) blockAccess, x, y, z, 5));
		return true;
	}

	/** Draws two crossed planes of the icon, as plants are drawn. */
	public void drawCrossedSquares(Block block, int meta, double x, double y, double z, float scale) {
		face("crossed", x, y, z, block.getIcon(0, meta));
	}
}
