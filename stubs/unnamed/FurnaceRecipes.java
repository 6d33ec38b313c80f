// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Smelting results by input id. */
public class FurnaceRecipes {
	private static final FurnaceRecipes instance = new FurnaceRecipes();
	private final Map<Integer, ye> results = new HashMap<Integer, ye>();

	public static FurnaceRecipes smelting() { return instance; }

	public void addSmelting(int id, ye result, float experience) { results.put(id, result); }

	public ye getSmeltingResult(ItemStack input) {
		ye result = input == null ? null : results.get(input.itemID);
		return result == null ? null : result.m();
	}
}
