// Stand-in of the renderer's entry (LWJGL's GL11) for running the Booze mod: no GL context exists
// without the game's window, so calls are recorded, not drawn.
package org.lwjgl.opengl;

public class GL11 {
	public static float[] color = {1.0F, 1.0F, 1.0F, 1.0F};

	public static void glColor4f(float r, float g, float b, float a) {
		color = new float[]{r, g, b, a};
	}
}
