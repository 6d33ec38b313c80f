// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** The item of a block registered without one: same id as the block. */
public class ItemBlock extends yc {
	private final int blockId;

	public ItemBlock(int id) {
		super(id);
		this.blockId = id + 256;
	}

	@Override
	public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		return zi.placeBlock(blockId, 0, stack, player, world, x, y, z, side);
	}

	@Override
	public String getUnlocalizedName() {
		return aqz.s[blockId].getUnlocalizedName();
	}

	@Override
	public void registerIcons(IconRegister register) {
	}
}
