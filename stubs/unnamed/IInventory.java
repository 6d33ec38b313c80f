// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/**
 * An inventory. Its implementors write the readable members; the obfuscated ones, which the game
 * calls, hand on to them. A sided inventory (my) is written under the obfuscated names instead.
 */
public interface IInventory {
	int getSizeInventory();
	ItemStack getStackInSlot(int slot);
	ItemStack decrStackSize(int slot, int amount);
	ItemStack getStackInSlotOnClosing(int slot);
	void setInventorySlotContents(int slot, ItemStack stack);
	String getInvName();
	boolean isInvNameLocalized();
	int getInventoryStackLimit();
	void onInventoryChanged();
	boolean isUseableByPlayer(EntityPlayer player);
	void openChest();
	void closeChest();
	boolean isItemValidForSlot(int slot, ItemStack stack);

	default int j_() { return getSizeInventory(); }
	default ye a(int slot) { return ye.of(getStackInSlot(slot)); }
	default ye a(int slot, int amount) { return ye.of(decrStackSize(slot, amount)); }
	default ye a_(int slot) { return ye.of(getStackInSlotOnClosing(slot)); }
	default void a(int slot, ye stack) { setInventorySlotContents(slot, stack); }
	default String b() { return getInvName(); }
	default boolean c() { return isInvNameLocalized(); }
	default int d() { return getInventoryStackLimit(); }
	default void e() { onInventoryChanged(); }
	default boolean a(uf player) { return isUseableByPlayer(player); }
	default void k_() { openChest(); }
	default void g() { closeChest(); }
	default boolean b(int slot, ye stack) { return isItemValidForSlot(slot, stack); }
}
