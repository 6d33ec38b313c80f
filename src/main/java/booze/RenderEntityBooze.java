package booze;

import unnamed.Entity;
import unnamed.Icon;
import unnamed.Minecraft;
import unnamed.Render;
import unnamed.ResourceLocation;
import unnamed.Tessellator;

/**
 * Draws a thrown bottle as two quads facing the camera: the splash bottle untinted, then its
 * contents overlay in the colour of the booze.
 */
public class RenderEntityBooze extends Render
{
	@Override
	public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		Icon bottle = ItemBooze.getIconByName("bottle_splash");
		Icon overlay = ItemBooze.getIconByName("overlay");
		if (bottle == null || overlay == null)
		{
			return;
		}

		// x, y, z is the bottle relative to the camera, so facing the camera means facing back
		// along it. right = view x up, up = right x view.
		double dist = Math.sqrt(x * x + y * y + z * z);
		double vx = dist > 1.0E-4D ? x / dist : 0, vy = dist > 1.0E-4D ? y / dist : 0, vz = dist > 1.0E-4D ? z / dist : 1;
		double rx = -vz, rz = vx;
		double rlen = Math.sqrt(rx * rx + rz * rz);
		if (rlen < 1.0E-4D)
		{
			// Straight above or below: any horizontal axis will do.
			rx = 1;
			rz = 0;
			rlen = 1;
		}
		rx /= rlen;
		rz /= rlen;
		double ux = -rz * vy, uy = rz * vx - rx * vz, uz = rx * vy;

		Tessellator tessellator = Tessellator.instance;
		tessellator.setColorOpaque_I(0xFFFFFF);
		quad(tessellator, bottle, x, y, z, rx, rz, ux, uy, uz);
		tessellator.setColorOpaque_I(mod_Booze.booze.getColorFromDamage(((EntityBooze)entity).getBoozeDamage()));
		quad(tessellator, overlay, x, y, z, rx, rz, ux, uy, uz);
		tessellator.setColorOpaque_I(0xFFFFFF);
	}

	/**
	 * One half-block quad of the icon's own item texture around x, y, z, in the plane of the given
	 * right and up axes, counter-clockwise as seen from the camera.
	 */
	private void quad(Tessellator tessellator, Icon icon, double x, double y, double z, double rx, double rz, double ux, double uy, double uz)
	{
		String name = icon.getIconName();
		int colon = name.indexOf(':');
		Minecraft.getMinecraft().getTextureManager().bindTexture(new ResourceLocation(colon > 0 ? name.substring(0, colon) : "minecraft",
				"textures/items/" + name.substring(colon + 1) + ".png"));

		// Half a block wide, a quarter of it below the centre as the game's thrown items sit.
		double w = 0.25D, down = -0.125D, up = 0.375D;
		tessellator.startDrawingQuads();
		tessellator.addVertexWithUV(x - rx * w + ux * down, y + uy * down, z - rz * w + uz * down, 0, 1);
		tessellator.addVertexWithUV(x + rx * w + ux * down, y + uy * down, z + rz * w + uz * down, 1, 1);
		tessellator.addVertexWithUV(x + rx * w + ux * up, y + uy * up, z + rz * w + uz * up, 1, 0);
		tessellator.addVertexWithUV(x - rx * w + ux * up, y + uy * up, z - rz * w + uz * up, 0, 0);
		tessellator.draw();
	}
}
