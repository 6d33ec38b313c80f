// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** Item that places its block (the game's reed item); ItemBlock places a block of its own id. */
public class zi extends yc {
	private final int blockId;

	public zi(int id, aqz block) {
		super(id);
		this.blockId = block.blockID;
	}

	@Override
	public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		return placeBlock(blockId, stack.getItemDamage(), stack, player, world, x, y, z, side);
	}

	/** Places the block beside the clicked face, as the game does for block items. */
	static boolean placeBlock(int blockId, int meta, ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side) {
		if (side == 0) --y;
		if (side == 1) ++y;
		if (side == 2) --z;
		if (side == 3) ++z;
		if (side == 4) --x;
		if (side == 5) ++x;
		aqz block = aqz.s[blockId];
		if (stack.b == 0 || !player.a(x, y, z, side, ye.of(stack)) || !block.canPlaceBlockAt(world, x, y, z)) {
			return false;
		}
		if (world.setBlock(x, y, z, blockId, meta, 3) && world.getBlockId(x, y, z) == blockId) {
			block.a((abw) world, x, y, z, (of) player, ye.of(stack));
			--stack.b;
		}
		return true;
	}
}
