// Stand-in of the mod loader (FML for 1.6.2) for running the Booze mod; not the loader's code.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.IWorldGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.FurnaceRecipes;
import unnamed.Item;
import unnamed.ItemBlock;
import unnamed.TileEntity;
import unnamed.World;
import unnamed.aaf;
import unnamed.aqz;
import unnamed.ye;

public class GameRegistry {
	private static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();
	public static final Map<String, aqz> blocksByName = new HashMap<String, aqz>();

	/** Registers the block by name and gives it a block item of its id when it has no item yet. */
	public static void registerBlock(aqz block, String name) {
		blocksByName.put(name, block);
		if (Item.itemsList[block.blockID] == null) {
			new ItemBlock(block.blockID - 256);
		}
	}

	public static void registerTileEntity(Class<? extends TileEntity> type, String id) {
		TileEntity.addMapping(type, id);
	}

	public static void addRecipe(ye result, Object... spec) {
		aaf.a().addRecipe(result, spec);
	}

	public static void addShapelessRecipe(ye result, Object... spec) {
		aaf.a().addShapelessRecipe(result, spec);
	}

	public static void addSmelting(int input, ye result, float experience) {
		FurnaceRecipes.smelting().addSmelting(input, result, experience);
	}

	public static void registerWorldGenerator(IWorldGenerator generator) {
		worldGenerators.add(generator);
	}

	/** Runs every generator on a newly made chunk, with the chunk's own random as the game seeds it. */
	public static void generateWorld(int chunkX, int chunkZ, World world) {
		long seed = world.s.nextLong();
		Random random = new Random(seed ^ (chunkX * 341873128712L + chunkZ * 132897987541L));
		for (IWorldGenerator generator : worldGenerators) {
			generator.generate(random, chunkX, chunkZ, world, null, null);
		}
	}
}
