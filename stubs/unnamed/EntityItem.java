// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** An item lying in the world. */
public class EntityItem extends nn {
	private final ye stack;

	public EntityItem(World world, double x, double y, double z, ItemStack stack) {
		super(world);
		setSize(0.25F, 0.25F);
		setPosition(x, y, z);
		this.stack = ye.of(stack);
	}

	public ye d() { return stack; }

	@Override
	public void onUpdate() {
		super.onUpdate();
		syncMotion();
	}
}
