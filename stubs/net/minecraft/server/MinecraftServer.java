// Stand-in of the game's server (1.6.2) for running the Booze mod; not the game's code.
package net.minecraft.server;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CommandBase;
import unnamed.CommandException;
import unnamed.EntityPlayerMP;
import unnamed.WrongUsageException;
import unnamed.ad;
import unnamed.bu;
import unnamed.js;

/**
 * The server: its worlds (b), its players, its commands, and the tick that runs them all. The
 * server itself is the console's command sender.
 */
public class MinecraftServer implements ad {
	private static MinecraftServer instance;

	public final js[] b;
	public final boolean singlePlayer;
	public final Commands commands = new Commands();
	private final ServerConfigurationManager players = new ServerConfigurationManager();
	public final List<String> console = new ArrayList<String>();

	public MinecraftServer(boolean singlePlayer) {
		instance = this;
		this.singlePlayer = singlePlayer;
		b = new js[]{new js(this, 0)};
	}

	public static MinecraftServer getServer() { return instance; }

	public ServerConfigurationManager getConfigurationManager() { return players; }

	/** Whether a client plays on this server in the same program. */
	public boolean K() { return singlePlayer; }

	/** One tick: each world and its client twin, between the tick handlers' player ticks. */
	public void tick() {
		playerTicks(true);
		for (js world : b) {
			world.tick();
			if (world.mirror != null) {
				world.mirror.tick();
			}
		}
		playerTicks(false);
	}

	private void playerTicks(boolean start) {
		EnumSet<TickType> type = EnumSet.of(TickType.PLAYER);
		for (EntityPlayerMP player : players.playerEntityList) {
			for (ITickHandler handler : TickRegistry.serverHandlers) {
				if (handler.ticks().contains(TickType.PLAYER)) {
					if (start) {
						handler.tickStart(type, player);
					} else {
						handler.tickEnd(type, player);
					}
				}
			}
		}
	}

	public String getCommandSenderName() { return "Server"; }
	public boolean canCommandSenderUseCommand(int level, String command) { return true; }
	public void sendChatToPlayer(String message) { console.add(message); }

	/** The server's command list, by name and alias. */
	public static class Commands {
		private final Map<String, CommandBase> byName = new HashMap<String, CommandBase>();

		public void register(CommandBase command) {
			byName.put(command.c(), command);
			if (command.b() != null) {
				for (Object alias : command.b()) {
					byName.put((String) alias, command);
				}
			}
		}

		public CommandBase get(String name) { return byName.get(name); }

		/** Runs one typed line for the sender; errors reach the sender as translated messages. */
		public void execute(ad sender, String line) {
			String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
			CommandBase command = byName.get(words[0]);
			String[] args = new String[words.length - 1];
			System.arraycopy(words, 1, args, 0, args.length);
			if (command == null) {
				sender.sendChatToPlayer(bu.a("commands.generic.notFound"));
			} else if (!command.a(sender)) {
				sender.sendChatToPlayer(bu.a("commands.generic.permission"));
			} else {
				try {
					command.b(sender, args);
				} catch (WrongUsageException e) {
					sender.sendChatToPlayer(bu.a("commands.generic.usage", bu.a(e.getMessage(), e.getErrorOjbects())));
				} catch (CommandException e) {
					sender.sendChatToPlayer(bu.a(e.getMessage(), e.getErrorOjbects()));
				}
			}
		}
	}
}
