// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/**
 * The block view the game hands its block renderers when it draws a part of the world: a world's
 * blocks inside a box, air outside it.
 */
public class ChunkCache implements acf {
	private final World world;
	private final int minX, minY, minZ, maxX, maxY, maxZ;

	public ChunkCache(World world, int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		this.world = world;
		this.minX = minX; this.minY = minY; this.minZ = minZ;
		this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ;
	}

	private boolean holds(int x, int y, int z) {
		return x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ;
	}

	public int getBlockId(int x, int y, int z) { return holds(x, y, z) ? world.getBlockId(x, y, z) : 0; }

	public int getBlockMetadata(int x, int y, int z) { return holds(x, y, z) ? world.getBlockMetadata(x, y, z) : 0; }

	public TileEntity getBlockTileEntity(int x, int y, int z) { return holds(x, y, z) ? world.getBlockTileEntity(x, y, z) : null; }

	public boolean isBlockNormalCube(int x, int y, int z) { return holds(x, y, z) && world.isBlockNormalCube(x, y, z); }
}
