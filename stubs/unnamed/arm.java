// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.Random;

/** Vine: climbs the sides of blocks, has no collision box and drops nothing of itself. */
public class arm extends Block {
	public arm(int id) {
		super(id, Material.vine);
		t[id] = false;
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBoxFromPool(World world, int x, int y, int z) { return null; }
	@Override
	public boolean isOpaqueCube() { return false; }
	@Override
	public boolean renderAsNormalBlock() { return false; }
	@Override
	public int getRenderType() { return 20; }
	@Override
	public int quantityDropped(Random rand) { return 0; }
}
