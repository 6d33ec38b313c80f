// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** An output slot: nothing can be put in. */
public class vq extends we {
	public vq(uf player, IInventory inventory, int index, int x, int y) {
		super(inventory, index, x, y);
	}

	@Override
	public boolean a(ye stack) { return false; }
}
