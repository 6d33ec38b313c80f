// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Records the vertices it is given instead of drawing them. */
public class Tessellator {
	public static final Tessellator instance = new Tessellator();
	public final List<double[]> vertices = new ArrayList<double[]>();
	public int color = 0xFFFFFF;

	public void setColorOpaque_F(float r, float g, float b) {
		color = ((int) (r * 255) << 16) | ((int) (g * 255) << 8) | (int) (b * 255);
	}

	public void setColorOpaque_I(int rgb) {
		color = rgb;
	}

	public void addVertexWithUV(double x, double y, double z, double u, double v) {
		vertices.add(new double[]{x, y, z, u, v, color});
	}
}
