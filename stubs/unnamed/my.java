// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** A sided inventory, written under the obfuscated names; the readable ones hand on to them. */
public interface my extends IInventory {
	int j_();
	ye a(int slot);
	ye a(int slot, int amount);
	ye a_(int slot);
	void a(int slot, ye stack);
	String b();
	boolean c();
	int d();
	boolean a(uf player);
	void k_();
	void g();
	boolean b(int slot, ye stack);
	int[] c(int side);
	boolean a(int slot, ye stack, int side);
	boolean b(int slot, ye stack, int side);

	default int getSizeInventory() { return j_(); }
	default ItemStack getStackInSlot(int slot) { return a(slot); }
	default ItemStack decrStackSize(int slot, int amount) { return a(slot, amount); }
	default ItemStack getStackInSlotOnClosing(int slot) { return a_(slot); }
	default void setInventorySlotContents(int slot, ItemStack stack) { a(slot, ye.of(stack)); }
	default String getInvName() { return b(); }
	default boolean isInvNameLocalized() { return c(); }
	default int getInventoryStackLimit() { return d(); }
	default boolean isUseableByPlayer(EntityPlayer player) { return a((uf) player); }
	default void openChest() { k_(); }
	default void closeChest() { g(); }
	default boolean isItemValidForSlot(int slot, ItemStack stack) { return b(slot, ye.of(stack)); }
}
