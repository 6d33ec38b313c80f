/*
 * Server command, registered as setbloodalcohol with the alias setba, that needs permission level
 * 3. It writes a player's blood alcohol through the BloodAlcohol properties stored under the key
 * "mod_Booze", which BloodAlcoholLauncher attaches when each player is built.
 */
package booze;

import java.util.ArrayList;
import java.util.List;

import unnamed.ICommandSender;
import unnamed.CommandBase;
import unnamed.CommandException;
import unnamed.I18n;
import unnamed.EntityPlayerMP;
import unnamed.WrongUsageException;

/**
 * Command that sets the blood alcohol of a player, available as
 * /setbloodalcohol or /setba.
 */

public class BoozeCommandBloodalcohol extends CommandBase {
	private List aliases;

	public BoozeCommandBloodalcohol() {
		this.aliases = new ArrayList();
		this.aliases.add("setbloodalcohol");
		this.aliases.add("setba");
	}
	
	@Override
	public String getCommandName() {
		return "setbloodalcohol";
	}
	
	@Override
	public int getRequiredPermissionLevel() {
		return 3;
	}

	@Override
	public String getCommandUsage(ICommandSender sender) {
		return I18n.getString("booze.setbloodalcohol.usage");
	}

	@Override
	public List getCommandAliases() {
		return this.aliases;
	}

	@Override
	public void processCommand(ICommandSender sender, String[] args) {
		String who;
		String level;

		// With one argument, as in "setba 12", the sender is the target. With two, as in "setba
		// name 12", the first names the player. Any other count throws the usage error.
		if (args.length == 1) {
			who = sender.getCommandSenderName();
			level = args[0];
		} else if (args.length == 2) {
			who = args[0];
			level = args[1];
		} else {
			throw new WrongUsageException("booze.setbloodalcohol.usage", new Object[0]);
		}

		// Limited to 0-40 Blood Alcohol levels.
		int bloodAlcoholLevel = parseIntBounded(sender, level, 0, 40);
		EntityPlayerMP player;

		if (args.length == 1) {
			player = getCommandSenderAsPlayer(sender);
		} else {
			player = getPlayer(sender, who);
		}

		BloodAlcohol bloodalcohol = (BloodAlcohol) player.getExtendedProperties("mod_Booze");
		// The properties are missing if BloodAlcoholLauncher did not attach them to this player.
		if(bloodalcohol == null) {
			throw new CommandException("IExtendedEntityProperties for mod_Booze do not exist for player", new Object[0]);
		}
		// The 0 to 40 bound on parsing means the byte cast keeps the value unchanged.
		// setBloodAlcohol restarts the decay countdown when the level is above 0 and sends the new
		// level to the client.
		bloodalcohol.setBloodAlcohol((byte)bloodAlcoholLevel);
	}
}
