// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class ye extends ItemStack {
	public ye(int id, int size, int damage) { super(id, size, damage); }
	public ye(Item item) { super(item); }
	public ye(Item item, int size) { super(item, size); }
	public ye(Item item, int size, int damage) { super(item, size, damage); }
	public ye(aqz block) { super(block); }
	public ye(aqz block, int size) { super(block, size); }
	public ye(aqz block, int size, int damage) { super(block, size, damage); }

	/** The same stack as a ye: itself, or a copy of a stack made under the readable name. */
	public static ye of(ItemStack stack) {
		return stack == null || stack instanceof ye ? (ye) stack : stack.copy();
	}
}
