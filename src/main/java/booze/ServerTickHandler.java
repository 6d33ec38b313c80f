package booze;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import unnamed.EntityPlayer;

/**
 * Runs each player's blood alcohol update on every player tick of the server, and lets the
 * player sleep it off when they wake.
 */
public class ServerTickHandler implements ITickHandler {

	/** Entity ids of the players seen asleep on their last tick. */
	private final Set<Integer> sleeping = new HashSet<Integer>();

	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData) {
	}

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData) {
		EntityPlayer player = (EntityPlayer) tickData[0];
		BloodAlcohol bloodAlcohol = (BloodAlcohol) player.getExtendedProperties("mod_Booze");
		if (bloodAlcohol == null) {
			return;
		}
		bloodAlcohol.update(player);
		// A player who was asleep on the last tick and is not now has just woken.
		if (player.isPlayerSleeping()) {
			sleeping.add(player.entityId);
		} else if (sleeping.remove(player.entityId)) {
			bloodAlcohol.sleep();
		}
	}

	@Override
	public EnumSet<TickType> ticks() {
		return EnumSet.of(TickType.PLAYER);
	}

	@Override
	public String getLabel() {
		return "Booze player ticks";
	}
}
