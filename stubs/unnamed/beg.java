// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** A particle: ages each tick and dies at its maximum age. */
public class beg extends nn {
	public float particleRed = 1.0F, particleGreen = 1.0F, particleBlue = 1.0F;
	public float particleScale = 1.0F;
	public int particleAge;
	public int particleMaxAge = 20;
	public boolean canCollide = true;
	public Icon particleIcon;

	public beg(World world, double x, double y, double z, double vx, double vy, double vz) {
		super(world);
		setSize(0.2F, 0.2F);
		setPosition(x, y, z);
		setMotion(vx, vy, vz);
	}

	public void setParticleIcon(Icon icon) {
		particleIcon = icon;
	}

	public int getFXLayer() { return 0; }

	/** Draws the particle as a quad of its icon. */
	public void renderParticle(Tessellator tessellator, float partialTicks, float rx, float rxz, float rz, float ryz, float rxy) {
		double size = 0.1F * particleScale;
		tessellator.setColorOpaque_F(particleRed, particleGreen, particleBlue);
		tessellator.addVertexWithUV(posX - rx * size, posY - rxz * size, posZ - rz * size, 0, 0);
		tessellator.addVertexWithUV(posX + rx * size, posY + rxz * size, posZ + rz * size, 1, 1);
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
		if (particleAge++ >= particleMaxAge) {
			setDead();
		}
	}
}
