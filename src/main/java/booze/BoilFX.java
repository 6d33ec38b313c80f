package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.World;
import unnamed.EntityFX;
import unnamed.Tessellator;

/**
 * A particle effect for the bubbles rising to the top of the brewpot.
 */

@SideOnly(Side.CLIENT)
public class BoilFX extends EntityFX {
	protected float bubbleParticleScale;
	
	public BoilFX(World world, double posX, double posY, double posZ, double parMotionX, double parMotionY, double parMotionZ) {
		this(world, posX, posY, posZ, parMotionX, parMotionY, parMotionZ, 2053631);
	}
	
	public BoilFX(World world, double x, double y, double z, double parMotionX, double parMotionY, double parMotionZ, int color) {
		super(world, x, y, z, parMotionX, parMotionY, parMotionZ);
		particleRed = (color >> 16 & 255) / 255.0F;
		particleGreen = (color >> 8 & 255) / 255.0F;
		particleBlue = (color & 255) / 255.0F;
		setSize(0.02F, 0.02F);
		// Starting scale is 0.2 to 0.8, kept so rendering can grow toward it.
		particleScale = rand.nextFloat() * 0.6F + 0.2F;
		bubbleParticleScale = particleScale;
		this.motionX = parMotionX;
		this.motionY = parMotionY;
		this.motionZ = parMotionZ;
		// 8 divided by 0.2 to 1.0 gives a life of 8 to 40 ticks. For example, 0.5 gives 16.
		particleMaxAge = (int)(8D / (Math.random() * 0.8D + 0.2D));
		canCollide = false;
		setParticleIcon(mod_Booze.brewPotIdle.brewpotBubble);
	}
	
	@Override
	public void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationXZ, float rotationZ, float rotationYZ,float rotationXY) {
		// Calculate growth
		float ageFraction = ((float) particleAge + partialTicks) / (float) particleMaxAge;
		// The age fraction is clamped to 0..1, so the bubble grows linearly from nothing to its
		// full scale. partialTicks smooths the growth between ticks.
		if (ageFraction < 0.0F) {
			ageFraction = 0.0F;
		}
		if (ageFraction > 1.0F) {
			ageFraction = 1.0F;
		}

		particleScale = bubbleParticleScale * ageFraction;
		super.renderParticle(tessellator, partialTicks, rotationX, rotationXZ, rotationZ, rotationYZ, rotationXY);
	}
	
	@Override
	public void onUpdate() {
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;

		// Check if particle is dead.
		if (particleAge++ >= particleMaxAge) {
			setDead();
		}

		// Bubble movement
		setPosition(posX + motionX, posY + motionY, posZ + motionZ);
	}
	
	@Override
	public int getFXLayer() {
		// Layer 1 matches the bubble icon, which comes from the brew pot block's icons.
		return 1;
	}
}
