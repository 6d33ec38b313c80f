// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public interface acf extends IBlockAccess {
	default int a(int x, int y, int z) { return getBlockId(x, y, z); }

	default int h(int x, int y, int z) { return getBlockMetadata(x, y, z); }

	default asp r(int x, int y, int z) { return (asp) getBlockTileEntity(x, y, z); }
}
