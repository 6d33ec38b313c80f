// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public interface ICommandSender {
	String getCommandSenderName();

	boolean canCommandSenderUseCommand(int level, String command);

	void sendChatToPlayer(String message);

	default String c_() { return getCommandSenderName(); }
}
