// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The crafting manager: its recipe list (b()), which starts with the game's flower pot recipe. */
public class aaf {
	private static final aaf instance = new aaf();
	private final List recipes = new ArrayList();

	private aaf() {
		addRecipe(new ye(Item.bL), "# #", " # ", '#', Item.aJ);
	}

	public static aaf a() { return instance; }
	public List b() { return recipes; }

	/** Adds a shaped recipe: rows of characters, then each character and its item, block or stack. */
	public aai addRecipe(ye result, Object... spec) {
		List<String> rows = new ArrayList<String>();
		int i = 0;
		while (spec[i] instanceof String) {
			rows.add((String) spec[i++]);
		}
		int width = rows.get(0).length();
		ye[] items = new ye[width * rows.size()];
		for (; i < spec.length; i += 2) {
			char key = (Character) spec[i];
			ye stack = stackOf(spec[i + 1]);
			for (int r = 0; r < rows.size(); r++) {
				for (int c = 0; c < width; c++) {
					if (rows.get(r).charAt(c) == key) {
						items[r * width + c] = stack;
					}
				}
			}
		}
		aai recipe = new aai(width, rows.size(), items, result);
		recipes.add(recipe);
		return recipe;
	}

	public void addShapelessRecipe(ye result, Object... spec) {
		List<ye> items = new ArrayList<ye>();
		for (Object part : spec) {
			items.add(stackOf(part));
		}
		recipes.add(new ShapelessRecipes(result, items));
	}

	static ye stackOf(Object part) {
		if (part instanceof ye) {
			return ((ye) part).m();
		}
		if (part instanceof Item) {
			return new ye((Item) part);
		}
		if (part instanceof aqz) {
			return new ye((aqz) part, 1, 32767);
		}
		throw new IllegalArgumentException("Invalid recipe part " + part);
	}

	static boolean matches(ye wanted, ItemStack given) {
		return given != null && wanted.d == given.d && (wanted.k() == 32767 || wanted.k() == given.getItemDamage());
	}

	/** The result of the first recipe the 3x3 grid (row by row, null for empty) matches, or null. */
	public ye findMatchingRecipe(ItemStack[] grid) {
		for (Object recipe : recipes) {
			if (recipe instanceof aai && ((aai) recipe).matches(grid) || recipe instanceof ShapelessRecipes && ((ShapelessRecipes) recipe).matches(grid)) {
				return recipe instanceof aai ? ((aai) recipe).b().m() : ((ShapelessRecipes) recipe).output.m();
			}
		}
		return null;
	}
}
