/*
 * Grows, picks and breaks the mod's plants and lattice in the server world and checks what they
 * drop, then runs world generation against a stub world. Tests use their own x between 30 and 44
 * and hold stacks in slot 1 through hold. Growth is driven by tick, which calls the block's
 * a(world, x, y, z, world.s) a given number of times. Drops are gathered with TestGame.dropsSince
 * from a mark taken from loadedEntityList. generate writes a config, reruns preInit with it and
 * counts every setBlock call by id. The last test restores the default config in finally.
 */
package booze;

import static org.junit.Assert.*;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import unnamed.BiomeGenBase;
import unnamed.FurnaceRecipes;
import unnamed.abw;
import unnamed.aqz;
import unnamed.asx;
import unnamed.js;
import unnamed.jv;
import unnamed.yc;
import unnamed.ye;

public class PlantTest {

	private static ye hold(jv player, ye stack) {
		// Writes the stack into slot 1 with bn.c set to 1. The same stack is returned so callers
		// can read its b after clicks.
		player.bn.c = 1;
		player.bn.a[1] = stack;
		return stack;
	}

	/** Random block ticks, as the world gives them now and then. */
	private static void tick(js world, int x, int y, int z, int times) {
		for (int i = 0; i < times; i++) {
			// The block is looked up again on every pass because a tick can change it. An id with
			// no entry in aqz.s is skipped.
			aqz block = aqz.s[world.getBlockId(x, y, z)];
			if (block != null) {
				block.a(world, x, y, z, world.s);
			}
		}
	}

	/** The player breaks the block as the game does: it goes, then the block hands out its harvest. */
	private static void breakBlock(jv player, int x, int y, int z) {
		// The id and metadata are read before the block is cleared, because afterwards the
		// position holds air. block.a then receives the old metadata.
		aqz block = aqz.s[player.q.getBlockId(x, y, z)];
		int meta = player.q.getBlockMetadata(x, y, z);
		player.q.setBlockToAir(x, y, z);
		block.a(player.q, player, x, y, z, meta);
	}

	@Test
	public void grapesPlantTheirVarietyClimbRipenGiveGrapesAndFallWithoutSupport() {
		Loader game = TestGame.get();
		js world = game.server.b[0];
		jv player = game.player;
		world.setBlock(30, 63, -40, aqz.aF.cF);
		world.setBlock(29, 64, -40, aqz.stone.cF);
		world.setBlock(29, 65, -40, mod_Booze.blockLattice.cF);
		// The lattice panel at its x=1 side faces the vine.
		world.setBlockMetadataWithNotify(29, 65, -40, 2, 2);
		ye grapes = hold(player, new ye(mod_Booze.grape, 3, EnumGrape.MERLOT.subtype));
		// The side of a block plants nothing.
		assertFalse(player.clickBlock(30, 63, -40, 2));
		// A top-face click plants the vine at y 64 and takes one grape, leaving 2 of the 3.
		assertTrue(player.clickBlock(30, 63, -40, 1));
		assertEquals(mod_Booze.merlotVine.cF, world.getBlockId(30, 64, -40));
		assertEquals(2, grapes.b);

		// 3000 ticks at each of the two heights let the vine climb onto y 65 and ripen. The bottom
		// vine ends at metadata 12, whose value >> 2 is 3, and picking resets that to 0.
		for (int i = 0; i < 3000; i++) {
			tick(world, 30, 64, -40, 1);
			tick(world, 30, 65, -40, 1);
		}
		// It climbs the lattice, but not past it into the open.
		assertEquals(mod_Booze.merlotVine.cF, world.getBlockId(30, 65, -40));
		assertEquals(0, world.getBlockId(30, 66, -40));
		assertEquals(12, world.getBlockMetadata(30, 64, -40));

		hold(player, new ye(yc.shears));
		int mark = world.loadedEntityList.size();
		assertTrue(player.clickBlock(30, 64, -40, 1));
		assertEquals(0, world.getBlockMetadata(30, 64, -40) >> 2);
		// Picked, it is unripe again and gives nothing; the ripe one above is broken with the shears.
		player.clickBlock(30, 64, -40, 1);
		breakBlock(player, 30, 65, -40);
		List<ye> drops = TestGame.dropsSince(world, mark);
		// Exactly two drops since the mark, both Merlot grapes. The unripe second click added
		// none.
		assertEquals(2, drops.size());
		for (ye drop : drops) {
			assertEquals(mod_Booze.grape.cv, drop.d);
			assertEquals(EnumGrape.MERLOT.subtype, drop.k());
		}

		// Its wall goes, and nothing holds it any more.
		world.setBlockToAir(29, 64, -40);
		assertEquals(0, world.getBlockId(30, 64, -40));
	}

	@Test
	public void hopsClimbWallsRipenAndNeedSupport() {
		Loader game = TestGame.get();
		js world = game.server.b[0];
		jv player = game.player;
		world.setBlock(35, 63, -40, aqz.aF.cF);
		// The three stones at x 34 give the vine y 64 to 66 to climb. Nothing stands beside y 67,
		// so the vine stops below it.
		for (int y = 64; y <= 66; y++) {
			world.setBlock(34, y, -40, aqz.stone.cF);
		}
		hold(player, new ye(mod_Booze.hop, 1));
		assertTrue(player.clickBlock(35, 63, -40, 1));
		assertEquals(mod_Booze.hopVine.cF, world.getBlockId(35, 64, -40));
		hold(player, new ye(yc.shears));
		int mark = world.loadedEntityList.size();
		// Unripe: the shears pick nothing.
		player.clickBlock(35, 64, -40, 1);
		// An unchanged entity count means the unripe click dropped nothing.
		assertEquals(mark, world.loadedEntityList.size());

		for (int i = 0; i < 3000; i++) {
			for (int y = 64; y <= 67; y++) {
				tick(world, 35, y, -40, 1);
			}
		}
		assertEquals(mod_Booze.hopVine.cF, world.getBlockId(35, 66, -40));
		assertEquals(0, world.getBlockId(35, 67, -40));
		// After 3000 rounds over y 64 to 67 the vine stands at 64 to 66. The bottom's metadata >>
		// 2 is 3, which the ripe pick below relies on.
		assertEquals(3, world.getBlockMetadata(35, 64, -40) >> 2);

		// Ripe: the shears pick a hop and take the vine; then the one below loses its wall.
		player.clickBlock(35, 66, -40, 1);
		assertEquals(0, world.getBlockId(35, 66, -40));
		// Removing the stone at y 65 makes the vine there fall. The vine at 64 still has its own
		// stone and stays.
		world.setBlockToAir(34, 65, -40);
		assertEquals(0, world.getBlockId(35, 65, -40));
		assertEquals(mod_Booze.hopVine.cF, world.getBlockId(35, 64, -40));
		breakBlock(player, 35, 64, -40);
		// Across the pick, the fall at y 65 and the break at y 64, exactly two drops appear, and
		// both are hops.
		List<ye> drops = TestGame.dropsSince(world, mark);
		assertEquals(2, drops.size());
		assertEquals(mod_Booze.hop.cv, drops.get(0).d);
		assertEquals(mod_Booze.hop.cv, drops.get(1).d);
	}

	@Test
	public void heatherStaysOnlyOnGrassOrFarmlandAndDropsHeather() {
		Loader game = TestGame.get();
		js world = game.server.b[0];
		jv player = game.player;
		world.setBlock(38, 63, -40, aqz.aF.cF);
		world.setBlock(38, 63, -38, aqz.stone.cF);
		ye heather = hold(player, new ye(mod_Booze.heather, 2));
		// Not on stone; planted on farmland, it stays when that turns to grass but not to dirt.
		assertFalse(player.clickBlock(38, 63, -38, 1));
		assertTrue(player.clickBlock(38, 63, -40, 1));
		assertEquals(mod_Booze.blockHeather.cF, world.getBlockId(38, 64, -40));
		assertEquals(1, heather.b);

		world.setBlock(38, 63, -40, aqz.grass.cF);
		assertEquals(mod_Booze.blockHeather.cF, world.getBlockId(38, 64, -40));
		// The mark is taken just before the dirt goes down, so the drops read below are the
		// heather's alone.
		int mark = world.loadedEntityList.size();
		world.setBlock(38, 63, -40, aqz.dirt.cF);
		assertEquals(0, world.getBlockId(38, 64, -40));
		List<ye> drops = TestGame.dropsSince(world, mark);
		assertFalse(drops.isEmpty());
		for (ye drop : drops) {
			assertEquals(mod_Booze.heather.cv, drop.d);
		}
	}

	@Test
	public void wetGrainSproutsOnlyOnFarmlandGrowsAndSmeltsToMalt() {
		Loader game = TestGame.get();
		js world = game.server.b[0];
		jv player = game.player;
		world.setBlock(32, 63, -35, aqz.aF.cF);
		world.setBlock(33, 63, -35, aqz.stone.cF);
		ye grain = hold(player, new ye(mod_Booze.wetGrain, 2));
		// Grain on stone: nothing.
		assertFalse(player.clickBlock(33, 63, -35, 1));
		assertTrue(player.clickBlock(32, 63, -35, 1));
		assertEquals(mod_Booze.blockSprout.cF, world.getBlockId(32, 64, -35));
		assertEquals(1, grain.b);

		// After 2000 ticks the sprout must reach metadata 7. Broken then, it gives exactly one
		// sprout item.
		tick(world, 32, 64, -35, 2000);
		assertEquals(7, world.getBlockMetadata(32, 64, -35));
		int mark = world.loadedEntityList.size();
		breakBlock(player, 32, 64, -35);
		List<ye> drops = TestGame.dropsSince(world, mark);
		assertEquals(1, drops.size());
		assertEquals(mod_Booze.sprout.cv, drops.get(0).d);
		// Smelting is chained: the sprout gives malted grain, and smelting that again gives malted
		// dark grain.
		ye malted = FurnaceRecipes.smelting().getSmeltingResult(drops.get(0));
		assertEquals(mod_Booze.maltedGrain.cv, malted.d);
		assertEquals(mod_Booze.maltedDarkGrain.cv, FurnaceRecipes.smelting().getSmeltingResult(malted).d);
	}

	@Test
	public void latticeTakesOnePanelPerItemCollidesPerPanelAndDropsThem() {
		Loader game = TestGame.get();
		js world = game.server.b[0];
		jv player = game.player;
		world.setBlock(41, 63, -40, aqz.stone.cF);
		world.setBlock(40, 64, -40, aqz.stone.cF);
		// Slot 0 is cleared so the null check below shows the lattice came only from slot 1.
		player.bn.a[0] = null;
		ye lattice = hold(player, new ye(mod_Booze.blockLattice, 3));
		player.rotationYaw = player.A = 180.0F;
		assertTrue(player.clickBlock(41, 63, -40, 1));
		// Facing north places the panel at z=1 (8) alone, in place of the one the stone at -X gives.
		assertEquals(8, world.getBlockMetadata(41, 64, -40));

		player.rotationYaw = player.A = 0.0F;
		// Of these two clicks only one adds a panel, moving the metadata from 8 to 12. The stack
		// falls from 2 to 1, so one panel was taken, while both clicks still return true.
		assertTrue(player.clickBlock(41, 64, -40, 1));
		assertTrue(player.clickBlock(41, 64, -40, 1));
		assertEquals(12, world.getBlockMetadata(41, 64, -40));
		assertEquals(1, lattice.b);
		assertSame(lattice, player.bn.a[1]);
		assertNull(player.bn.a[0]);

		List boxes = new ArrayList();
		// A query over the whole cell returns one box per panel, so metadata 12 gives two. The
		// first box is 0.0625 deep along z.
		mod_Booze.blockLattice.a(world, 41, 64, -40, new asx(41, 64, -40, 42, 65, -39), boxes, null);
		assertEquals(2, boxes.size());
		assertEquals(0.0625D, ((asx) boxes.get(0)).maxZ - ((asx) boxes.get(0)).minZ, 1e-9);

		int mark = world.loadedEntityList.size();
		// Breaking gives one lattice item per panel, two drops here.
		breakBlock(player, 41, 64, -40);
		List<ye> drops = TestGame.dropsSince(world, mark);
		assertEquals(2, drops.size());
		for (ye drop : drops) {
			assertEquals(mod_Booze.blockLattice.cF, drop.d);
		}
	}

	@Test
	public void flowerPotReplacesTheGamesPotHoldsHeatherAndGivesItBack() {
		Loader game = TestGame.get();
		js world = game.server.b[0];
		jv player = game.player;
		// The mod's flowerPot occupies aqz.s at aqz.ch's id, so a pot placed with that id resolves
		// to the mod's block.
		assertSame(mod_Booze.flowerPot, aqz.s[aqz.ch.cF]);
		world.setBlock(44, 63, -40, aqz.stone.cF);
		hold(player, new ye(mod_Booze.itemFlowerPot));
		assertTrue(player.clickBlock(44, 63, -40, 1));
		assertSame(mod_Booze.flowerPot, aqz.s[world.getBlockId(44, 64, -40)]);

		ye heather = hold(player, new ye(mod_Booze.heather, 2));
		// The first heather click fills the pot and takes one. The second is refused, so b stays
		// at 1.
		assertTrue(player.clickBlock(44, 64, -40, 1));
		assertFalse(player.clickBlock(44, 64, -40, 1));
		assertEquals(1, heather.b);

		int mark = world.loadedEntityList.size();
		breakBlock(player, 44, 64, -40);
		List<ye> drops = TestGame.dropsSince(world, mark);
		assertEquals(2, drops.size());
		// The pot item drops first and the heather it held second.
		assertEquals(mod_Booze.itemFlowerPot.cv, drops.get(0).d);
		assertEquals(mod_Booze.heather.cv, drops.get(1).d);
	}

	private static int count(Map<Integer, Integer> placed, aqz block) {
		// Returns 0 for a block id that no setBlock call placed.
		return placed.containsKey(block.cF) ? placed.get(block.cF) : 0;
	}

	private static Map<Integer, Integer> generate(String config, int fromChunk, int chunks) throws Exception {
		File edited = new File(TestGame.runDir, "worldgen.cfg");
		Files.write(edited.toPath(), ("block {\n" + config + "}\n").getBytes(StandardCharsets.UTF_8));
		new mod_Booze().preInit(new FMLPreInitializationEvent(edited));
		final Map<Integer, Integer> placed = new HashMap<Integer, Integer>();
		abw world = new abw(0, false) {
			// Fresh land: grass at 63 with every other block above it of stone, for vines to cling to.
			@Override
			public int getBlockId(int x, int y, int z) {
				int id = super.getBlockId(x, y, z);
				// Where the parent world answers 0, y 63 reads as grass, and y 64 reads as stone
				// wherever x + z is odd. For example, (1000, 64, 3) sums to 1003, which is odd, so
				// it is stone.
				return id != 0 ? id : y == 63 ? aqz.grass.cF : y == 64 && ((x + z) & 1) == 1 ? aqz.stone.cF : 0;
			}

			@Override
			public boolean setBlock(int x, int y, int z, int id, int meta, int flags) {
				// Every setBlock call counts toward its id before the parent stores the block.
				placed.put(id, placed.containsKey(id) ? placed.get(id) + 1 : 1);
				return super.setBlock(x, y, z, id, meta, flags);
			}
		};
		// Warm hills: heather grows there, and of the grapes only Merlot.
		world.biome = new BiomeGenBase("Warm hills", 0.85F, 0.45F, 1.0F);
		// Seed 9 fixes the random source, so the same chunks produce the same placements on every
		// run.
		world.s.setSeed(9);
		// Each chunk index goes to generateWorld with 1000 as its second coordinate, and the
		// Merlot count is compared before and after each chunk.
		for (int chunk = fromChunk; chunk < fromChunk + chunks; chunk++) {
			int vines = count(placed, mod_Booze.merlotVine);
			GameRegistry.generateWorld(chunk, 1000, world);
			// At most the configured 4 grapevines a chunk.
			assertTrue(count(placed, mod_Booze.merlotVine) - vines <= 4);
		}
		return placed;
	}

	@Test
	public void worldGenerationPlacesHeatherTheFittingGrapeAndHopsByTheConfig() throws Exception {
		TestGame.get();
		try {
			// With chances of 1 over 2000 chunks, heather, Merlot and hops must all appear, but
			// neither of the other two grape vines.
			Map<Integer, Integer> placed = generate("I:HeatherChance=1\nI:GrapevineChance=1\nI:HopvineChance=1\n", 1000, 2000);
			assertTrue(placed.containsKey(mod_Booze.blockHeather.cF));
			assertTrue(placed.containsKey(mod_Booze.merlotVine.cF));
			assertTrue(placed.containsKey(mod_Booze.hopVine.cF));
			assertFalse(placed.containsKey(mod_Booze.grapeVine.cF));
			assertFalse(placed.containsKey(mod_Booze.chardonnayVine.cF));
			// A chance of 0 turns each off.
			assertTrue(generate("I:HeatherChance=0\nI:GrapevineChance=0\nI:HopvineChance=0\n", 3000, 200).isEmpty());
		} finally {
			// Reloads the default config so that the chances these tests changed are back for any
			// later test.
			new mod_Booze().preInit(new FMLPreInitializationEvent(new File(TestGame.runDir, "config/mod_Booze.cfg")));
		}
	}
}
