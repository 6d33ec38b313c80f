// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** Block with a tile entity: the world asks it for one with b(world). */
public class amw extends Block {
	public amw(int id, Material material) {
		super(id, material);
	}

	public asp b(abw world) {
		return (asp) createNewTileEntity(world);
	}

	public TileEntity createNewTileEntity(World world) {
		return null;
	}

	@Override
	public void breakBlock(World world, int x, int y, int z, int oldId, int oldMeta) {
		world.removeBlockTileEntity(x, y, z);
	}
}
