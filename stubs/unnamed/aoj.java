// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.Random;

/** Flower pot: its metadata names the plant it holds. */
public class aoj extends Block {
	private static final int[][] PLANTS = {{0, 0}, {38, 0}, {37, 0}, {6, 0}, {6, 1}, {6, 2}, {6, 3}, {40, 0}, {39, 0}, {81, 0}, {32, 0}, {31, 2}};

	public aoj(int id) {
		super(id, Material.circuits);
		setBlockBounds(0.3125F, 0.0F, 0.3125F, 0.6875F, 0.375F, 0.6875F);
		t[id] = false;
	}

	@Override
	public boolean isOpaqueCube() { return false; }
	@Override
	public boolean renderAsNormalBlock() { return false; }
	@Override
	public int getRenderType() { return 33; }

	/** The plant stack for a pot's metadata, or null. */
	public static ye p_(int meta) {
		return meta > 0 && meta < PLANTS.length ? new ye(PLANTS[meta][0], 1, PLANTS[meta][1]) : null;
	}

	/** The metadata that holds the stack's plant, or 0 when it cannot be potted. */
	public static int a(ye stack) {
		for (int meta = 1; meta < PLANTS.length; meta++) {
			if (PLANTS[meta][0] == stack.d && PLANTS[meta][1] == stack.k()) {
				return meta;
			}
		}
		return 0;
	}

	@Override
	public boolean canPlaceBlockAt(World world, int x, int y, int z) {
		return super.canPlaceBlockAt(world, x, y, z) && world.isBlockSolid(x, y - 1, z);
	}

	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int neighbourId) {
		if (!world.isBlockSolid(x, y - 1, z)) {
			c((abw) world, x, y, z, world.getBlockMetadata(x, y, z), 0);
			world.setBlockToAir(x, y, z);
		}
	}

	@Override
	public int idDropped(int meta, Random rand, int fortune) { return yc.bL.cv; }
}
