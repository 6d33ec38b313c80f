/*
 * Checks carboy blocks in the first server world of TestGame. It covers filling with buckets and
 * bottles, bottling by contents and level, fermenting to the configured times, the GUI and its
 * transfer button, and saving. The fields capture the game, its player and the world for each test
 * instance. emptyHands runs before and after every test to clear the inventory, drop any open
 * container, leave creative mode and move the player back home. Carboys are made through the
 * carboy helper, which writes contents and cookTime straight into the tile entity. Actions go
 * through click, which puts a stack in slot 0 and clicks the top face.
 */
package booze;

import static org.junit.Assert.*;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Loader;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import unnamed.Block;
import unnamed.NBTTagCompound;
import unnamed.RenderBlocks;
import unnamed.TileEntity;
import unnamed.abw;
import unnamed.js;
import unnamed.jv;
import unnamed.yc;
import unnamed.ye;

public class CarboyTest {
	private final Loader game = TestGame.get();
	private final jv player = game.player;
	private final js world = game.server.b[0];

	@Before
	@After
	public void emptyHands() {
		// Because this runs as both @Before and @After, a failed assertion still leaves the next
		// test with a cleared player. Tests also call it between steps so each click starts from
		// an empty hand.
		Arrays.fill(player.bn.a, null);
		player.bn.c = 0;
		// Setting openContainer back to bo undoes any container a click left open. The instanceof
		// checks below then see only the container opened by the latest click.
		player.openContainer = player.bo;
		player.bG.setCreativeMode(false);
		player.setPosition(0.5D, 64.0D, 0.5D);
	}

	private void click(int x, int z, ye held) {
		// Slot 0 is written because emptyHands set bn.c to 0. Each test therefore clicks with
		// whatever stack is passed in.
		player.bn.a[0] = held;
		player.clickBlock(x, 64, z, 1);
	}

	private int held(yc item, int damage) {
		int n = 0;
		for (ye stack : player.bn.a) {
			// Sums b over every slot whose d equals the item's cv and whose k() equals damage,
			// with null slots counting 0. For example, two matching stacks of 13 give 26.
			n += stack != null && stack.d == item.cv && stack.k() == damage ? stack.b : 0;
		}
		return n;
	}

	private TileEntityCarboy carboy(int x, int z, int meta, int contents, int cookTime) {
		// The tile entity is fetched after setBlock, so contents and cookTime land on the one the
		// placed block created.
		world.setBlock(x, 64, z, mod_Booze.carboy.cF, meta, 3);
		TileEntityCarboy carboy = (TileEntityCarboy) world.getBlockTileEntity(x, 64, z);
		carboy.contents = contents;
		carboy.cookTime = cookTime;
		return carboy;
	}

	@Test
	public void carboyTakesBucketsAndGivesBottlesByLevelAndContents() {
		player.bn.a[0] = new ye(mod_Booze.itemCarboy);
		assertTrue(player.clickBlock(20, 63, 20, 1));
		assertEquals(mod_Booze.carboy.cF, world.getBlockId(20, 64, 20));
		// The first five bucket clicks take the metadata from 0 to 5. The sixth is refused, so
		// slot 0 still holds one yc.az.
		for (int bucket = 0; bucket < 6; bucket++) {
			click(20, 20, new ye(yc.az));
		}
		// The sixth bucket meets a full carboy and stays full.
		assertEquals(5, world.getBlockMetadata(20, 64, 20));
		assertEquals(1, held(yc.az, 0));
		emptyHands();
		// One yc.ay click lowers the metadata from 5 to 4 and leaves a yc.az in slot 0 in its
		// place.
		click(20, 20, new ye(yc.ay));
		assertEquals(4, world.getBlockMetadata(20, 64, 20));
		assertEquals(1, held(yc.az, 0));
		assertEquals(0, held(yc.ay, 0));

		// Too few bottles: nothing is taken and the GUI opens instead.
		emptyHands();
		// Twelve bottles are one short of the 13 a level fills, so the click opens the GUI
		// instead. Thirteen take the level down to 3 and come back as 13 of yc.bu_2.
		click(20, 20, new ye(yc.bv, 12));
		assertEquals(4, world.getBlockMetadata(20, 64, 20));
		assertEquals(12, held(yc.bv, 0));
		assertTrue(player.openContainer instanceof ContainerCarboy);
		emptyHands();
		click(20, 20, new ye(yc.bv, 13));
		assertEquals(3, world.getBlockMetadata(20, 64, 20));
		assertEquals(13, held(yc.bu_2, 0));

		// Wine still fermenting is held back; done, a full carboy fills 64 bottles.
		emptyHands();
		// cookTimeWine - 1 leaves the wine one tick short of done, so bottles are refused. After
		// cookTime++ the same click fills the whole 64-stack and the metadata drops from 8|5 to 0.
		TileEntityCarboy wine = carboy(21, 20, 8 | 5, 191, TileEntityCarboy.cookTimeWine - 1);
		click(21, 20, new ye(yc.bv, 64));
		assertEquals(64, held(yc.bv, 0));
		wine.cookTime++;
		click(21, 20, new ye(yc.bv, 64));
		assertEquals(64, held(mod_Booze.booze, EnumBooze.WINE.subtype));
		assertEquals(0, world.getBlockMetadata(21, 64, 20));

		// Concentrate fills 26 bottles from two levels, even from a full carboy and a 64-stack.
		emptyHands();
		// At 13 per level, 26 bottles use exactly two levels. That leaves 38 of the 64 empty and
		// the metadata at 8|3.
		carboy(22, 20, 8 | 5, 240, TileEntityCarboy.cookTimeWine);
		click(22, 20, new ye(yc.bv, 64));
		assertEquals(26, held(mod_Booze.booze, EnumBooze.CONCENTRATE.subtype));
		assertEquals(38, held(yc.bv, 0));
		assertEquals(8 | 3, world.getBlockMetadata(22, 64, 20));

		// A wash is not bottled: the bottles and the level stay.
		emptyHands();
		carboy(24, 20, 8 | 5, 241, TileEntityCarboy.cookTimeBeer);
		click(24, 20, new ye(yc.bv, 13));
		assertEquals(13, held(yc.bv, 0));
		assertEquals(8 | 5, world.getBlockMetadata(24, 64, 20));

		// Below a full level a 64-stack takes 13; bottled empty, the carboy forgets its batch.
		emptyHands();
		// Starting from 8|2, a 64-stack fills only one level's 13 and leaves 8|1. Clicking again
		// with the same slot-0 stack takes the last 13, reaching 26 in all and metadata 0.
		TileEntityCarboy chardonnay = carboy(23, 20, 8 | 2, 238, TileEntityCarboy.cookTimeWine);
		click(23, 20, new ye(yc.bv, 64));
		assertEquals(13, held(mod_Booze.booze, EnumBooze.CHARDONNAY.subtype));
		assertEquals(8 | 1, world.getBlockMetadata(23, 64, 20));
		click(23, 20, player.bn.a[0]);
		assertEquals(26, held(mod_Booze.booze, EnumBooze.CHARDONNAY.subtype));
		assertEquals(0, world.getBlockMetadata(23, 64, 20));
		assertEquals(0, chardonnay.contents);
		// Contents already read 0 right after the click, but cookTime is checked only after a
		// world tick has run.
		world.tick();
		assertEquals(0, chardonnay.cookTime);
	}

	@Test
	public void carboyOpensItsGuiOnAnEmptyHand() {
		carboy(20, 22, 8 | 5, 229, 0);
		// A null hand opens the container and the GUI. Drawing it must put the title "Carboy" and,
		// for contents 229, the name "     Ale" into the font renderer's drawn list.
		click(20, 22, null);
		assertTrue(player.openContainer instanceof ContainerCarboy);
		GuiCarboy gui = (GuiCarboy) game.client.currentScreen;
		gui.drawScreen(0, 0, 0);
		assertTrue(gui.fontRenderer.drawn.contains("Carboy"));
		assertTrue(gui.fontRenderer.drawn.contains("     Ale"));
	}

	@Test
	public void carboyFermentsForItsConfiguredTimesAndTheClientSeesIt() {
		// The config's defaults reach the fermenting times, each under its own name.
		assertEquals(2160000, TileEntityCarboy.cookTimeWine);
		assertEquals(2160000, TileEntityCarboy.cookTimeCider);
		assertEquals(504000, TileEntityCarboy.cookTimeBeer);
		// The static times are shortened inside try and put back in finally. Later tests depend on
		// 2160000 and 504000, including this test's own first asserts.
		try {
			TileEntityCarboy.cookTimeWine = 3;
			TileEntityCarboy.cookTimeCider = 4;
			TileEntityCarboy.cookTimeBeer = 2;
			TileEntityCarboy wine = carboy(20, 24, 8 | 5, 239, 0);
			TileEntityCarboy cider = carboy(22, 24, 8 | 5, 244, 0);
			TileEntityCarboy beer = carboy(24, 24, 8 | 5, 228, 0);
			// The water carboy has no 8 bit in its metadata, and its cookTime of 7 must fall to 0.
			// Each of the others counts up and stops at its own shortened limit within the six
			// ticks: 3, 4 and 2.
			TileEntityCarboy water = carboy(26, 24, 5, 205, 7);
			// The empty-hand click on the cider carboy opens the GUI whose last drawn array is
			// read below. Its cookTime reaches cookTimeCider, 4, within the six ticks.
			click(22, 24, null);
			for (int tick = 0; tick < 6; tick++) {
				world.tick();
			}
			assertEquals(3, wine.cookTime);
			assertEquals(4, cider.cookTime);
			assertEquals(2, beer.cookTime);
			assertEquals(0, water.cookTime);

			// The open GUI's bar is full on the client: 24 pixels plus the first column.
			GuiCarboy gui = (GuiCarboy) game.client.currentScreen;
			gui.drawScreen(0, 0, 0);
			int[] arrow = gui.drawn.get(gui.drawn.size() - 1);
			assertEquals(25, arrow[4]);

			// Drawing the block asks the server (packet 3) and the answer (packet 2) fills the client's carboy.
			abw client = game.client.f;
			Block block = Block.blocksList[mod_Booze.carboy.cF];
			// renderWorldBlock gets the client world, not the server's. The contents 228 and
			// metadata 8|5 asserted next therefore have to reach the client through the packet
			// exchange described above.
			RenderingRegistry.blockHandlers.get(block.d()).renderWorldBlock(client, 24, 64, 24, block, block.d(), new RenderBlocks(client));
			assertEquals(228, ((TileEntityCarboy) client.getBlockTileEntity(24, 64, 24)).contents);
			assertEquals(8 | 5, client.getBlockMetadata(24, 64, 24));
		} finally {
			TileEntityCarboy.cookTimeWine = 2160000;
			TileEntityCarboy.cookTimeCider = 2160000;
			TileEntityCarboy.cookTimeBeer = 504000;
		}
	}

	@Test
	public void transferButtonMovesTheBatchIntoAnEmptyDistilleryBeside() {
		TileEntityCarboy carboy = carboy(24, 26, 8 | 5, 190, TileEntityCarboy.cookTimeBeer);
		// From (25.5, 64, 27.5) the player is in reach of the carboy at x 24 and of the distillery
		// placed later at x 25.
		player.setPosition(25.5D, 64.0D, 27.5D);
		click(24, 26, null);
		GuiCarboy gui = (GuiCarboy) game.client.currentScreen;
		// No distillery beside it: nothing moves.
		gui.clickButton(0);
		assertEquals(190, carboy.contents);
		assertEquals(8 | 5, world.getBlockMetadata(24, 64, 26));

		// The idle distillery sits at x + 1 from the carboy, with metadata 0.
		world.setBlock(25, 64, 26, mod_Booze.distilleryIdle.cF, 0, 3);
		// From out of reach the button moves nothing.
		player.setPosition(0.5D, 64.0D, 0.5D);
		gui.clickButton(0);
		assertEquals(190, carboy.contents);
		player.setPosition(25.5D, 64.0D, 27.5D);
		// Back in reach, the button copies contents 190 and level 5 into the distillery. It also
		// empties the carboy, whose metadata reads 0 in both the server world and the client
		// world.
		gui.clickButton(0);
		TileEntityDistillery distillery = (TileEntityDistillery) world.getBlockTileEntity(25, 64, 26);
		assertEquals(190, distillery.contents);
		assertEquals(5, distillery.level);
		assertEquals(0, carboy.contents);
		assertEquals(0, world.getBlockMetadata(24, 64, 26));
		assertEquals(0, game.client.f.getBlockMetadata(24, 64, 26));

		// The distillery is full now: a second carboy beside it keeps its batch.
		TileEntityCarboy second = carboy(26, 26, 8 | 5, 229, TileEntityCarboy.cookTimeBeer);
		click(26, 26, null);
		((GuiCarboy) game.client.currentScreen).clickButton(0);
		assertEquals(229, second.contents);
		assertEquals(190, distillery.contents);
	}

	@Test
	public void carboyKeepsItsStateThroughSaveAndLoad() {
		TileEntityCarboy carboy = carboy(28, 28, 8 | 4, 244, 1234);
		// The name, contents 244, cookTime 1234 and position must all come back through b(saved)
		// and createAndLoadEntity, and loading is done from a copy of the tag.
		carboy.setGuiDisplayName("Cellar");
		NBTTagCompound saved = new NBTTagCompound();
		carboy.b(saved);
		TileEntityCarboy loaded = (TileEntityCarboy) TileEntity.createAndLoadEntity(saved.copy());
		assertEquals(244, loaded.contents);
		assertEquals(1234, loaded.cookTime);
		assertEquals("Cellar", loaded.b());
		assertEquals(28, loaded.xCoord);
	}
}
