// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A living entity: potion effects, knockback. */
public class EntityLivingBase extends nn {
	public final Map<Integer, PotionEffect> activePotions = new HashMap<Integer, PotionEffect>();

	public EntityLivingBase(World world) { super(world); }
	public EntityLivingBase(World world, int entityId) { super(world, entityId); }

	public void addPotionEffect(PotionEffect effect) {
		activePotions.put(effect.getPotionID(), effect);
	}

	/** Pushes the entity sideways by the given direction. */
	public void applyKnockback(float dx, float dz) {
		x = motionX = motionX / 2.0D + dx * 0.4D;
		z = motionZ = motionZ / 2.0D + dz * 0.4D;
		y = motionY = Math.min(0.4D, motionY / 2.0D + 0.4D);
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
		syncMotion();
		for (PotionEffect effect : activePotions.values().toArray(new PotionEffect[0])) {
			if (!effect.onUpdate()) {
				activePotions.remove(effect.getPotionID());
			}
		}
	}
}
