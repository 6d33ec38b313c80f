// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.List;

/**
 * A thrown thing: leaves its thrower's eyes in the direction it looks, flies under gravity and
 * calls a(hit) when it hits a block or a living entity.
 */
public abstract class uq extends nn {
	protected of thrower;

	public uq(abw world) {
		super(world);
		setSize(0.25F, 0.25F);
	}

	public uq(abw world, of thrower) {
		this(world);
		this.thrower = thrower;
		A = rotationYaw = thrower.rotationYaw;
		B = rotationPitch = thrower.rotationPitch;
		setPosition(thrower.posX, thrower.posY + 1.62D - 0.1D, thrower.posZ);
		double yaw = Math.toRadians(rotationYaw), pitch = Math.toRadians(rotationPitch), lift = Math.toRadians(rotationPitch + d());
		setHeading(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(lift), Math.cos(yaw) * Math.cos(pitch), c());
	}

	public uq(abw world, double x, double y, double z) {
		this(world);
		setPosition(x, y, z);
	}

	private void setHeading(double dx, double dy, double dz, float speed) {
		double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
		setMotion(dx / length * speed, dy / length * speed, dz / length * speed);
	}

	/** Gravity per tick. */
	protected float e() { return 0.03F; }

	/** Speed as thrown. */
	protected float c() { return 1.5F; }

	/** Pitch offset as thrown. */
	protected float d() { return 0.0F; }

	protected abstract void a(ata hit);

	@Override
	public void onUpdate() {
		super.onUpdate();
		syncMotion();
		int bx = (int) Math.floor(posX + motionX), by = (int) Math.floor(posY + motionY), bz = (int) Math.floor(posZ + motionZ);
		if (q.getBlockId(bx, by, bz) != 0) {
			a(new ata(bx, by, bz));
			return;
		}
		List hits = q.a(of.class, E.b(Math.abs(motionX) + 0.3D, Math.abs(motionY) + 0.3D, Math.abs(motionZ) + 0.3D));
		for (Object hit : hits) {
			if (hit != thrower || ticksExisted >= 5) {
				a(new ata((nn) hit));
				return;
			}
		}
		setPosition(posX + motionX, posY + motionY, posZ + motionZ);
		setMotion(motionX * 0.99D, motionY * 0.99D - e(), motionZ * 0.99D);
	}
}
