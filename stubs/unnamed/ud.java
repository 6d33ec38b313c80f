// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** A player's inventory: 36 main slots (0-8 the hotbar), 4 armour slots (b, boots first). */
public class ud implements IInventory {
	public final ye[] a = new ye[36];
	public final ye[] b = new ye[4];
	public int c;
	public final uf d;
	public int currentItem;

	public ud(uf player) {
		d = player;
	}

	public ye h() { return getCurrentItem(); }
	public ye getCurrentItem() { return c < 9 ? a[c] : null; }

	/** Adds the stack to the first slot that takes it; false if some is left. */
	public boolean a(ye stack) { return addItemStackToInventory(stack); }
	public boolean addItemStackToInventory(ItemStack stack) {
		for (int i = 0; i < a.length && stack.b > 0; i++) {
			if (a[i] != null && a[i].isItemEqual(stack) && a[i].b < a[i].getMaxStackSize()) {
				int moved = Math.min(stack.b, a[i].getMaxStackSize() - a[i].b);
				a[i].b += moved;
				stack.b -= moved;
			}
		}
		for (int i = 0; i < a.length && stack.b > 0; i++) {
			if (a[i] == null) {
				a[i] = ye.of(stack).m();
				stack.b = 0;
			}
		}
		return stack.b == 0;
	}

	public int getSizeInventory() { return a.length + b.length; }
	public ItemStack getStackInSlot(int slot) { return slot < a.length ? a[slot] : b[slot - a.length]; }
	public ItemStack decrStackSize(int slot, int amount) {
		ItemStack stack = getStackInSlot(slot);
		if (stack == null) {
			return null;
		}
		if (stack.b <= amount) {
			setInventorySlotContents(slot, null);
			return stack;
		}
		return stack.splitStack(amount);
	}
	/**
	 * Always null in this stub, unlike the game, which empties the slot and returns its stack.
	 */
	public ItemStack getStackInSlotOnClosing(int slot) { return null; }
	public void setInventorySlotContents(int slot, ItemStack stack) {
		if (slot < a.length) {
			a[slot] = ye.of(stack);
		} else {
			b[slot - a.length] = ye.of(stack);
		}
	}
	public String getInvName() { return "container.inventory"; }
	public boolean isInvNameLocalized() { return false; }
	public int getInventoryStackLimit() { return 64; }
	public void onInventoryChanged() { }
	/**
	 * Always true here, unlike the game, which refuses a dead owner or a distant player.
	 */
	public boolean isUseableByPlayer(EntityPlayer player) { return true; }
	public void openChest() { }
	public void closeChest() { }
	public boolean isItemValidForSlot(int slot, ItemStack stack) { return true; }
}
