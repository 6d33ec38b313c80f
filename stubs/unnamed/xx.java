// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** Food: eating takes 32 ticks, feeds the player and uses one of the stack. */
public class xx extends yc {
	private final int healAmount;
	private final float saturation;

	public xx(int id, int healAmount, float saturation, boolean wolfFood) {
		super(id);
		this.healAmount = healAmount;
		this.saturation = saturation;
	}

	@Override
	public ye onEaten(ItemStack stack, World world, EntityPlayer player) {
		--stack.b;
		player.getFoodStats().a(healAmount, saturation);
		return ye.of(stack);
	}

	@Override
	public int getMaxItemUseDuration(ItemStack stack) { return 32; }

	@Override
	public zj getItemUseAction(ItemStack stack) { return zj.b; }

	@Override
	public ye onItemRightClick(ItemStack stack, World world, EntityPlayer player) {
		player.a(ye.of(stack), d_(ye.of(stack)));
		return ye.of(stack);
	}
}
