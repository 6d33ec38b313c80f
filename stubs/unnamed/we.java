// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** A slot of a container: one index of an inventory, drawn at x, y. */
public class we {
	public final IInventory inventory;
	public final int slotIndex;
	public final int xDisplayPosition, yDisplayPosition;
	public int slotNumber;

	public we(IInventory inventory, int index, int x, int y) {
		this.inventory = inventory;
		this.slotIndex = index;
		this.xDisplayPosition = x;
		this.yDisplayPosition = y;
	}

	public ye d() { return inventory.a(slotIndex); }
	public boolean e() { return d() != null; }
	public void c(ye stack) { inventory.a(slotIndex, stack); f(); }
	public void f() { inventory.e(); }
	public boolean a(ye stack) { return true; }
	public ye a(int amount) { return inventory.a(slotIndex, amount); }
	/** Called when a stack was taken out (crafting output hooks). */
	public void a(uf player, ye stack) { f(); }
	/** Called when a stack moved out by shift-click grew or shrank. */
	public void a(ye moved, ye before) { }
}
