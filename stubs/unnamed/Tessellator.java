// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Records the vertices it is given instead of drawing them. */
public class Tessellator {
	public static final Tessellator instance = new Tessellator();
	public final List<double[]> vertices = new ArrayList<double[]>();
	/** The texture bound when each vertex was added, index for index with vertices. */
	public final List<ResourceLocation> textures = new ArrayList<ResourceLocation>();
	public int color = 0xFFFFFF;
	public boolean isDrawing;
	private int drawStart;

	/** Starts a batch of quads. */
	public void startDrawingQuads() {
		if (isDrawing) {
			throw new IllegalStateException("Already tesselating!");
		}
		isDrawing = true;
		drawStart = vertices.size();
	}

	/** Ends the batch; returns the number of vertices it held. */
	public int draw() {
		if (!isDrawing) {
			throw new IllegalStateException("Not tesselating!");
		}
		isDrawing = false;
		return vertices.size() - drawStart;
	}

	public void setColorOpaque_F(float r, float g, float b) {
		color = ((int) (r * 255) << 16) | ((int) (g * 255) << 8) | (int) (b * 255);
	}

	public void setColorOpaque_I(int rgb) {
		color = rgb;
	}

	public void addVertexWithUV(double x, double y, double z, double u, double v) {
		vertices.add(new double[]{x, y, z, u, v, color});
		Minecraft mc = Minecraft.getMinecraft();
		textures.add(mc == null ? null : mc.getTextureManager().bound);
	}
}
