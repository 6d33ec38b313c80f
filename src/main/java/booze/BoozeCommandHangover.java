/*
 * Sets a player's hangover value through a command named sethangover, with setho as an alias. One
 * argument applies the value to the sender, two name a player first, and any other count throws
 * the usage error. The value is stored as a byte on the BloodAlcohol object registered under
 * "mod_Booze". A player without that object raises ay.
 */
package booze;

import java.util.ArrayList;
import java.util.List;

import unnamed.ad;
import unnamed.ay;
import unnamed.bd;
import unnamed.bu;
import unnamed.jv;
import unnamed.z;

public class BoozeCommandHangover extends z {
	private List aliases;

	public BoozeCommandHangover() {
		this.aliases = new ArrayList();
		this.aliases.add("sethangover");
		this.aliases.add("setho");
	}

	/**
	 * Gets the name of the command
	 */
	public String c() {
		return "sethangover";
	}

	/**
	 * Return the required permission level for this command.
	 */
	public int a() {
		return 3;
	}

	/**
	 * Gets the usage string for the command.
	 */
	public String c(ad sender) {
		return bu.a("booze.sethangover.usage");
	}

	public List b() {
		return this.aliases;
	}

	public void b(ad sender, String[] args) {
		String username;
		String value;
		if (args.length == 1) {
			username = sender.c_();
			value = args[0];
		} else {
			if (args.length != 2) {
				throw new bd("booze.sethangover.usage", new Object[0]);
			}
			username = args[0];
			value = args[1];
		}
		int hangover = a(sender, value, 0, 40);
		jv player;
		// The player lookup repeats the one-or-two-argument split, so username is only used in the
		// two-argument form.
		if (args.length == 1) {
			player = b(sender);
		} else {
			player = d(sender, username);
		}
		BloodAlcohol bloodalcohol = ((BloodAlcohol) player.getExtendedProperties("mod_Booze"));
		if (bloodalcohol == null) {
			throw new ay("IExtendedEntityProperties for mod_Booze do not exist for player", new Object[0]);
		}
		else {
			bloodalcohol.setHangover((byte) hangover);
		}
	}
}
