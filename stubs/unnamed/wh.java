// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** Armour piece; cloth armour can be dyed (colour in the stack's display tag) and washed. */
public class wh extends yc {
	public final int armorType;
	private final wj material;

	public wh(int id, wj material, int armorType) {
		super(id);
		this.material = material;
		this.armorType = armorType;
		d(1);
	}

	public wj d() { return material; }

	/** Dyes the stack. */
	public void b(ye stack, int color) {
		if (!stack.p()) {
			stack.d(new NBTTagCompound());
		}
		by display = stack.q().l("display");
		display.a("color", color);
		stack.q().a("display", display);
	}

	/** Washes the dye out of the stack. */
	public void c(ye stack) {
		if (stack.p()) {
			by display = stack.q().l("display");
			display.tags.remove("color");
			stack.q().a("display", display);
		}
	}

	public int getColor(ye stack) {
		return stack.p() && stack.q().l("display").b("color") ? stack.q().l("display").e("color") : -1;
	}
}
