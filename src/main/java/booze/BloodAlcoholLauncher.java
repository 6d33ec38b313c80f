package booze;

import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.EntityEvent;

import unnamed.EntityPlayer;

/**
 * Attaches a new BloodAlcohol instance to the extended properties of every
 * player entity when it is constructed.
 */

public class BloodAlcoholLauncher {
	
	/**
	 * The key "mod_Booze" must match the one the command passes to getExtendedProperties.
	 */
	@ForgeSubscribe
	public void load(EntityEvent.EntityConstructing event) {
		if(event.entity instanceof EntityPlayer) {
			event.entity.registerExtendedProperties("mod_Booze", new BloodAlcohol((EntityPlayer)event.entity));
		}
	}
}
