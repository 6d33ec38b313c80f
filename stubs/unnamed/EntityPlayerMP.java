// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import cpw.mods.fml.client.FMLClientHandler;

/** The server's player: a command sender with a connection to its client. */
public class EntityPlayerMP extends uf implements ad, vi {
	public final NetServerHandler playerNetServerHandler = new NetServerHandler();
	public int permissionLevel = 4;

	public EntityPlayerMP(World world, String username) {
		super(world, username);
	}

	public boolean canCommandSenderUseCommand(int level, String command) {
		return permissionLevel >= level;
	}

	/** Sends the container's contents to the client: its player's inventory takes the server's. */
	public void a(uy container) {
		Minecraft client = FMLClientHandler.instance().getClient();
		if (client != null && client.h != null && client.h.username.equals(username)) {
			for (int slot = 0; slot < inventory.getSizeInventory(); slot++) {
				ItemStack stack = inventory.getStackInSlot(slot);
				client.h.inventory.setInventorySlotContents(slot, stack == null ? null : stack.copy());
			}
		}
	}

	/** Sends a progress value of the open container to the same container on its client. */
	public void a(uy container, int id, int value) {
		Minecraft client = FMLClientHandler.instance().getClient();
		if (client != null && client.h != null && client.h.username.equals(username)) {
			client.h.openContainer.b(id, value);
		}
	}

	/** Each tick the open container sends its changed values to its listeners. */
	@Override
	public void onUpdate() {
		super.onUpdate();
		openContainer.b();
	}

	public void sendChatToPlayer(String message) {
		addChatMessage(message);
	}
}
