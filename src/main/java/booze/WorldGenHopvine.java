/*
 * Scatters hop vine blocks with metadata 12 during world generation in any biome, after a
 * 1-in-chance roll per chunk. Each of perChunk attempts around one random point needs grass below,
 * open sky, a solid horizontal neighbour and the vine's own canPlaceBlockAt check.
 */
package booze;

import cpw.mods.fml.common.IWorldGenerator;

import java.util.Random;

import unnamed.Block;
import unnamed.IChunkProvider;
import unnamed.World;

public class WorldGenHopvine implements IWorldGenerator {

	protected static int chance;
	protected static int perChunk;

	public WorldGenHopvine() {
	}

	@Override
	public void generate(Random rand, int baseX, int baseZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider) {

		// A chance of 0 or less disables generation and keeps rand.nextInt from receiving a zero
		// bound.
		if (chance > 0 && rand.nextInt(chance) == 0) {
			final int x = baseX * 16 + rand.nextInt(16) + 8;
			// Any height from 0 to 127; each attempt shifts it by -3 to 3.
			final int y = rand.nextInt(128);
			final int z = baseZ * 16 + rand.nextInt(16) + 8;

			for (int attempt = 0; attempt < perChunk; attempt++) {
				final int vx = x + rand.nextInt(8) - rand.nextInt(8);
				final int vy = y + rand.nextInt(4) - rand.nextInt(4);
				final int vz = z + rand.nextInt(8) - rand.nextInt(8);

				// Unlike the grape generator, this one also requires the spot to see the sky.
				if (world.blockExists(vx, vy, vz) && world.getBlockId(vx, vy - 1, vz) == Block.grass.blockID && mod_Booze.hopVine.canPlaceBlockAt(world, vx, vy, vz) && world.canBlockSeeTheSky(vx, vy, vz) && (world.isBlockSolid(vx - 1, vy, vz) || world.isBlockSolid(vx + 1, vy, vz) || world.isBlockSolid(vx, vy, vz - 1) || world.isBlockSolid(vx, vy, vz + 1))) {
					world.setBlock(vx, vy, vz, mod_Booze.hopVine.blockID, 12, 2);
				}
			}
		}
	}
}
