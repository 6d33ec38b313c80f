/*
 * Scatters heather blocks on grass during world generation, in chunks whose biome has maxHeight at
 * least 0.8, temperature at most 0.9 and rainfall from 0.3 to 0.5, after a 1-in-chance roll. It
 * makes perChunk attempts around one random point and places the block with metadata 7 wherever
 * the spot exists, sits on grass and passes the heather's canPlaceBlockAt check.
 */
package booze;

import cpw.mods.fml.common.IWorldGenerator;

import java.util.Random;

import unnamed.BiomeGenBase;
import unnamed.Block;
import unnamed.IChunkProvider;
import unnamed.World;

public class WorldGenHeather implements IWorldGenerator {

	protected static int chance;
	protected static int perChunk;

	public WorldGenHeather() {
	}

	@Override
	public void generate(Random rand, int baseX, int baseZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider) {
		final BiomeGenBase biome = world.getBiomeGenForCoords(baseX * 16, baseZ * 16);

		// The biome is tested before the random roll, so unsuitable chunks draw nothing from rand.
		if (biome.maxHeight >= 0.8F && biome.temperature <= 0.9F && biome.rainfall >= 0.3F && biome.rainfall <= 0.5F && (chance > 0) && rand.nextInt(chance) == 0) {
			// The added 8 puts the centre 8 to 23 blocks from the chunk corner.
			final int x = baseX * 16 + rand.nextInt(16) + 8;
			final int y = rand.nextInt(128);
			final int z = baseZ * 16 + rand.nextInt(16) + 8;

			for (int attempt = 0; attempt < perChunk; attempt++) {
				final int vx = x + rand.nextInt(8) - rand.nextInt(8);
				final int vy = y + rand.nextInt(4) - rand.nextInt(4);
				final int vz = z + rand.nextInt(8) - rand.nextInt(8);

				if (world.blockExists(vx, vy, vz) && world.getBlockId(vx, vy - 1, vz) == Block.grass.blockID && mod_Booze.blockHeather.canPlaceBlockAt(world, vx, vy, vz)) {
					world.setBlock(vx, vy, vz, mod_Booze.blockHeather.blockID, 7, 2); // 2 means update
				}
			}
		}
	}
}
