// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.List;

import net.minecraft.server.MinecraftServer;

/**
 * A server command. A command is written under one naming: the server calls the obfuscated
 * members, which hand on to the readable ones.
 */
public abstract class CommandBase {
	public String c() { return getCommandName(); }
	public String getCommandName() { throw new UnsupportedOperationException("no command name"); }

	public int a() { return getRequiredPermissionLevel(); }
	public int getRequiredPermissionLevel() { return 4; }

	public String c(ad sender) { return getCommandUsage(sender); }
	public String getCommandUsage(ICommandSender sender) { return "/" + c(); }

	public List b() { return getCommandAliases(); }
	public List getCommandAliases() { return null; }

	public void b(ad sender, String[] args) { processCommand(sender, args); }
	/**
	 * The game leaves this abstract; here a command without a body compiles and throws only when
	 * run.
	 */
	public void processCommand(ICommandSender sender, String[] args) { throw new UnsupportedOperationException("no command body"); }

	public boolean a(ad sender) { return sender.canCommandSenderUseCommand(a(), c()); }

	public static int a(ad sender, String value, int min, int max) { return parseIntBounded(sender, value, min, max); }
	public static int parseIntBounded(ICommandSender sender, String value, int min, int max) {
		int number;
		try {
			number = Integer.parseInt(value);
		} catch (NumberFormatException e) {
			throw new NumberInvalidException("commands.generic.num.invalid", value);
		}
		if (number < min) {
			throw new NumberInvalidException("commands.generic.num.tooSmall", number, min);
		}
		if (number > max) {
			throw new NumberInvalidException("commands.generic.num.tooBig", number, max);
		}
		return number;
	}

	public static jv b(ad sender) { return (jv) getCommandSenderAsPlayer(sender); }
	public static EntityPlayerMP getCommandSenderAsPlayer(ICommandSender sender) {
		if (sender instanceof EntityPlayerMP) {
			return (EntityPlayerMP) sender;
		}
		throw new PlayerNotFoundException("You must specify which player you wish to perform this action on.");
	}

	public static jv d(ad sender, String name) { return (jv) getPlayer(sender, name); }
	public static EntityPlayerMP getPlayer(ICommandSender sender, String name) {
		// Matches names only among the server's players; the game first tries a selector such as
		// @p.
		EntityPlayerMP player = MinecraftServer.getServer().getConfigurationManager().getPlayerForUsername(name);
		if (player == null) {
			throw new PlayerNotFoundException("commands.generic.player.notFound");
		}
		return player;
	}
}
