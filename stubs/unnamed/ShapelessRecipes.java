// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A shapeless recipe: each listed stack once, anywhere in the grid. */
public class ShapelessRecipes {
	final ye output;
	private final List<ye> items;

	public ShapelessRecipes(ye output, List<ye> items) {
		this.output = output;
		this.items = items;
	}

	boolean matches(ItemStack[] grid) {
		List<ye> left = new ArrayList<ye>(items);
		for (ItemStack given : grid) {
			if (given == null) {
				continue;
			}
			ye found = null;
			for (ye wanted : left) {
				if (aaf.matches(wanted, given)) {
					found = wanted;
					break;
				}
			}
			if (found == null) {
				return false;
			}
			left.remove(found);
		}
		return left.isEmpty();
	}
}
