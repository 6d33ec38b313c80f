// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.Player;

/**
 * A player. Inventory, container and capabilities stand under both names (bn/inventory,
 * bo/inventoryContainer, bG/capabilities) as the same objects.
 */
public class EntityPlayer extends of implements Player {
	public final String username;
	public final InventoryPlayer inventory;
	public final ud bn;
	public final uy bo = new uy();
	public final uy inventoryContainer = bo;
	public uy openContainer = bo;
	public final PlayerCapabilities bG = new PlayerCapabilities();
	public final PlayerCapabilities capabilities = bG;
	public final FoodStats foodStats = new FoodStats();
	public int experienceLevel;
	public boolean sleeping;
	public ItemStack itemInUse;
	public int itemInUseCount;
	public final List<String> chat = new ArrayList<String>();

	public EntityPlayer(World world, String username) {
		this(world, username, -1);
	}

	public EntityPlayer(World world, String username, int entityId) {
		super(world, entityId < 0 ? newEntityId() : entityId);
		this.username = username;
		inventory = new InventoryPlayer((uf) this);
		bn = inventory;
		setSize(0.6F, 1.8F);
	}

	@Override
	public String getEntityName() { return username; }
	public String getCommandSenderName() { return username; }

	public boolean isPlayerSleeping() { return sleeping; }

	public FoodStats bI() { return getFoodStats(); }
	public FoodStats getFoodStats() { return foodStats; }

	public ItemStack getCurrentEquippedItem() { return inventory.getCurrentItem(); }

	/** Puts the stack into the held slot (0) or an armour slot (1 boots to 4 helmet), as the game's setCurrentItemOrArmor counts them. */
	public void setInventorySlot(int slot, ItemStack stack) {
		if (slot == 0) {
			inventory.a(inventory.c, ye.of(stack));
		} else {
			inventory.b[slot - 1] = ye.of(stack);
		}
	}

	public boolean a(int x, int y, int z, int side, ye stack) { return canPlayerEdit(x, y, z, side, stack); }
	public boolean canPlayerEdit(int x, int y, int z, int side, ItemStack stack) { return true; }

	public void a(ye stack, int duration) { setItemInUse(stack, duration); }
	public void setItemInUse(ItemStack stack, int duration) {
		if (stack != inventory.getCurrentItem()) {
			return;
		}
		itemInUse = stack;
		itemInUseCount = duration;
	}

	public void addChatMessage(ChatMessageComponent message) {
		chat.add(message.toString());
	}

	public void addChatMessage(String message) {
		chat.add(message);
	}

	/** Opens the GUI the mod's handler builds: the container here, the screen on the client. */
	public void openGui(Object mod, int id, World world, int x, int y, int z) {
		IGuiHandler handler = NetworkRegistry.instance().getGuiHandler(mod);
		if (handler == null) {
			return;
		}
		Object container = handler.getServerGuiElement(id, this, world, x, y, z);
		if (container != null) {
			openContainer = (uy) container;
			Minecraft client = FMLClientHandler.instance().getClient();
			if (client != null && client.h != null && client.f != null) {
				Object screen = handler.getClientGuiElement(id, client.h, client.f, x, y, z);
				client.displayGuiScreen((avk) screen);
			}
			if (this instanceof vi) {
				openContainer.a((vi) this);
			}
		}
	}

	/** Uses the held item as a right-click in the air does. */
	public void useHeldItem() {
		ye held = inventory.h();
		if (held != null) {
			int size = held.b;
			ye result = held.b().a(held, worldObj, (uf) this);
			if (result != held || result.b != size) {
				inventory.a(inventory.c, result != null && result.b == 0 ? null : result);
			}
		}
	}

	/** Uses the held item on the face of a block as a right-click on it does, or activates the block. */
	public boolean clickBlock(int x, int y, int z, int side) {
		aqz block = aqz.s[worldObj.getBlockId(x, y, z)];
		if (block != null && block.a(worldObj, x, y, z, (uf) this, side, 0.5F, 0.5F, 0.5F)) {
			return true;
		}
		ye held = inventory.h();
		if (held == null) {
			return false;
		}
		boolean used = held.b().a(held, (uf) this, worldObj, x, y, z, side, 0.5F, 0.5F, 0.5F);
		if (held.b <= 0) {
			inventory.a(inventory.c, null);
		}
		return used;
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
		if (itemInUse != null) {
			if (inventory.getCurrentItem() != itemInUse) {
				itemInUse = null;
			} else if (--itemInUseCount == 0) {
				ye used = ye.of(itemInUse);
				int size = used.b;
				ye result = used.b().b(used, worldObj, (uf) this);
				if (result != used || result.b != size) {
					inventory.a(inventory.c, result.b == 0 ? null : result);
				}
				itemInUse = null;
			}
		}
	}
}
