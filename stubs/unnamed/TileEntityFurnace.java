// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** The furnace's tile entity; only its fuel table is used here. */
public class TileEntityFurnace extends asp {
	public static int a(ye stack) { return getItemBurnTime(stack); }

	/** Ticks a fuel stack burns for; 0 for what is not fuel. */
	public static int getItemBurnTime(ItemStack stack) {
		if (stack == null) {
			return 0;
		}
		Item item = stack.getItem();
		aqz block = stack.itemID < 4096 ? aqz.s[stack.itemID] : null;
		if (block != null && block.blockMaterial == Material.wood) {
			return 300;
		}
		if (item == Item.F) {
			return 100;
		}
		return 0;
	}
}
