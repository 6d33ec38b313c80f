/*
 * Places patches of grape crop blocks during world generation. For a chunk that passes the
 * 1-in-chance roll, it picks a random EnumGrape type and steps through the others in order until
 * one whose rainfall and temperature ranges contain the chunk's biome; if none fits, nothing is
 * placed. It then makes perChunk placement attempts around one random point, placing the type's
 * cropId on grass beside a solid block.
 */
package booze;

import cpw.mods.fml.common.IWorldGenerator;

import java.util.Random;

import unnamed.BiomeGenBase;
import unnamed.Block;
import unnamed.IChunkProvider;
import unnamed.World;

public class WorldGenGrapevine implements IWorldGenerator {

	/**
	 * A chance of 0 or less disables generation and keeps rand.nextInt from receiving a zero
	 * bound; perChunk counts placement attempts per chosen chunk.
	 */
	protected static int chance;
	protected static int perChunk;
	final int chunkSize = 16;

	public WorldGenGrapevine() {
	}

	@Override
	public void generate(Random rand, int baseX, int baseZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider) {
		if (chance > 0 && rand.nextInt(chance) == 0) {
			// baseX and baseZ are chunk coordinates, multiplied by 16 to reach the chunk corner's
			// block position.
			final BiomeGenBase biome = world.getBiomeGenForCoords(baseX * chunkSize, baseZ * chunkSize);

			boolean suitable = false;
			int subtype = rand.nextInt(EnumGrape.values().length);
			int i = subtype;
			// try each grape type once, starting at a random one, until one fits the biome
			do {
				if (biome.rainfall >= EnumGrape.values()[i].rainMin && biome.rainfall <= EnumGrape.values()[i].rainMax && biome.temperature >= EnumGrape.values()[i].tempMin && biome.temperature <= EnumGrape.values()[i].tempMax) {
					subtype = i;
					suitable = true;
					break;
				}
				// Wraps around, so with 4 types starting at 2 the order is 2, 3, 0, 1, and the
				// loop stops on returning to 2.
				i = (i + 1) % EnumGrape.values().length;
			} while (i != subtype);

			if (!suitable) {
				return;
			}

			int x = baseX * chunkSize + rand.nextInt(chunkSize);
			// A minHeight of 0 allows y from 0 to 127; otherwise y lies from minHeight to
			// minHeight + 63.
			final int y = EnumGrape.values()[subtype].minHeight == 0 ? rand.nextInt(128) : EnumGrape.values()[subtype].minHeight + rand.nextInt(64);

			int z = baseZ * chunkSize + rand.nextInt(chunkSize);

			for (int attempt = 0; attempt < perChunk; attempt++) {
				// Each attempt is offset by -7 to 7 on x and z and -3 to 3 on y, and subtracting
				// two draws makes small offsets the most likely.
				final int vx = x + rand.nextInt(8) - rand.nextInt(8);
				final int vy = y + rand.nextInt(4) - rand.nextInt(4);
				final int vz = z + rand.nextInt(8) - rand.nextInt(8);

				if (world.blockExists(vx, vy, vz) && world.getBlockId(vx, vy - 1, vz) == Block.grass.blockID && Block.blocksList[EnumGrape.values()[subtype].cropId].canPlaceBlockAt(world, vx, vy, vz) && (world.isBlockSolid(vx - 1, vy, vz) || world.isBlockSolid(vx + 1, vy, vz) || world.isBlockSolid(vx, vy, vz - 1) || world.isBlockSolid(vx, vy, vz + 1))) {

					world.setBlock(vx, vy, vz, EnumGrape.values()[subtype].cropId, 12, 2);
				}
			}
		}
	}
}
