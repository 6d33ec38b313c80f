// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** Read access to blocks; worlds implement it. */
public interface IBlockAccess {
	int getBlockId(int x, int y, int z);

	int getBlockMetadata(int x, int y, int z);

	TileEntity getBlockTileEntity(int x, int y, int z);

	boolean isBlockNormalCube(int x, int y, int z);

	default boolean u(int x, int y, int z) { return isBlockNormalCube(x, y, z); }
}
