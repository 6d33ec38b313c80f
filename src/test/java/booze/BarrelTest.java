/*
 * Drives the barrel through the shared game from TestGame.get(): placing and filling it, saving
 * and reloading its tile entity, its collision boxes and drops, soaking and fermenting over the
 * TileEntityBarrel time constants, straining into a neighbouring carboy, and filling in rain. Each
 * test builds at its own x on rows z 10 and 12 at y 64, so no test's blocks sit on another's.
 * Several tests move the shared player and put it back at 0.5, 64, 0.5 when they finish.
 */
package booze;

import static org.junit.Assert.*;

import cpw.mods.fml.common.Loader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import unnamed.NBTTagCompound;
import unnamed.TileEntity;
import unnamed.aqz;
import unnamed.asx;
import unnamed.js;
import unnamed.jv;
import unnamed.yc;
import unnamed.ye;

public class BarrelTest {

	/**
	 * Placing from slot 1 against 10,63,10 with side 1 must put the barrel at y 64 and empty the
	 * slot. Five buckets then reach metadata 5, the full level that BoozeRender caps its drawing
	 * at. Contents 205 is the water code that contentsIcon maps to still water.
	 */
	@Test
	public void barrelFillsWithWaterGivesBottlesAndOpensItsGui() {
		Loader game = TestGame.get();
		jv player = game.player;
		js world = game.server.b[0];
		player.bG.setCreativeMode(false);
		// Later clicks read the held item through player.bn.a[bn.c], so this points them at slot
		// 1.
		player.bn.c = 1;
		player.bn.a[1] = new ye(mod_Booze.itemBarrel);
		assertTrue(player.clickBlock(10, 63, 10, 1));
		assertEquals(mod_Booze.barrel.cF, world.getBlockId(10, 64, 10));
		assertNull(player.bn.a[1]);

		// A fresh item goes into slot 1 before each of six clicks. Clicks one to five raise the
		// level from 0 to 5. The sixth finds the barrel full, so slot 1 still holds an item of id
		// yc.az.cv afterwards.
		for (int bucket = 0; bucket < 6; bucket++) {
			player.bn.a[1] = new ye(yc.az);
			player.clickBlock(10, 64, 10, 1);
		}
		// The sixth bucket meets a full barrel and stays full.
		assertEquals(5, world.getBlockMetadata(10, 64, 10));
		assertEquals(yc.az.cv, player.bn.a[1].d);
		assertEquals(205, ((TileEntityBarrel) world.getBlockTileEntity(10, 64, 10)).contents);

		// A stack of 64 empties the barrel from metadata 5 to 0 in one click and uses the whole
		// stack. The loop sums the resulting yc.bu_2 items over every slot because they need not
		// sit in one stack.
		player.bn.a[1] = new ye(yc.bv, 64);
		player.clickBlock(10, 64, 10, 1);
		assertEquals(0, world.getBlockMetadata(10, 64, 10));
		assertNull(player.bn.a[1]);
		int bottles = 0;
		for (ye stack : player.bn.a) {
			bottles += stack != null && stack.d == yc.bu_2.cv ? stack.b : 0;
		}
		assertEquals(64, bottles);

		// Slot 1 is empty now, so the same click opens ContainerBarrel instead of using an item.
		// Drawing the screen once is what puts the title into the font renderer's drawn list.
		player.clickBlock(10, 64, 10, 1);
		assertTrue(player.openContainer instanceof ContainerBarrel);
		GuiBarrel gui = (GuiBarrel) game.client.currentScreen;
		gui.drawScreen(0, 0, 0);
		assertTrue(gui.fontRenderer.drawn.contains("Barrel"));
	}

	/**
	 * The barrel is written with contents 191 and a stack of 12 at index 0, and a new tile entity
	 * is built from a copy of that tag. The checks therefore see only what the tag carried.
	 */
	@Test
	public void barrelKeepsItsStateThroughSaveAndLoad() {
		Loader game = TestGame.get();
		js world = game.server.b[0];
		world.setBlock(12, 64, 10, mod_Booze.barrel.cF, 3, 3);
		TileEntityBarrel barrel = (TileEntityBarrel) world.getBlockTileEntity(12, 64, 10);
		barrel.contents = 191;
		barrel.a(0, new ye(mod_Booze.grape, 12));
		NBTTagCompound saved = new NBTTagCompound();
		barrel.b(saved);
		TileEntityBarrel loaded = (TileEntityBarrel) TileEntity.createAndLoadEntity(saved.copy());
		assertEquals(191, loaded.contents);
		assertEquals(12, loaded.a(0).b);

		// A floor and four walls: an entity inside the barrel above the floor touches none.
		List boxes = new ArrayList();
		// The query box covering the whole block meets all five boxes. The smaller box spans 0.3
		// to 0.7 across, inside walls that end at 0.125 and start at 0.875. It spans 0.5 to 0.9
		// high, above the floor's 0.0625, so it meets none.
		aqz.s[mod_Booze.barrel.cF].a(world, 12, 64, 10, asx.a(12, 64, 10, 13, 65, 11), boxes, game.player);
		assertEquals(5, boxes.size());
		boxes.clear();
		aqz.s[mod_Booze.barrel.cF].a(world, 12, 64, 10, asx.a(12.3, 64.5, 10.3, 12.7, 64.9, 10.7), boxes, game.player);
		assertTrue(boxes.isEmpty());

		// Entities added after this count are the drops from the removal. They must all be the
		// grape id, 12 items in all. The aqz.s entry for the barrel's id must still be there
		// afterwards.
		int mark = world.loadedEntityList.size();
		world.setBlockToAir(12, 64, 10);
		int items = 0;
		for (ye drop : TestGame.dropsSince(world, mark)) {
			assertEquals(mod_Booze.grape.cv, drop.d);
			items += drop.b;
		}
		assertEquals(12, items);
		assertEquals(0, world.getBlockId(12, 64, 10));
		assertNotNull(aqz.s[mod_Booze.barrel.cF]);
	}

	/**
	 * Starts from a full barrel, water 205 at metadata 5, with 24 items at index 0. Opening it
	 * with an empty hand gives the client its own TileEntityBarrel through the open container, so
	 * later checks compare the client copy with the server's.
	 */
	@Test
	public void barrelSoaksWheatOverTheConfiguredTimeAndTheClientSeesIt() {
		Loader game = TestGame.get();
		js world = game.server.b[0];
		world.setBlock(14, 64, 10, mod_Booze.barrel.cF, 5, 3);
		TileEntityBarrel barrel = (TileEntityBarrel) world.getBlockTileEntity(14, 64, 10);
		barrel.contents = 205;
		barrel.a(0, new ye(yc.V, 24));
		game.player.bn.a[game.player.bn.c] = null;
		game.player.clickBlock(14, 64, 10, 1);
		TileEntityBarrel shown = ((ContainerBarrel) game.client.h.openContainer).barrel;

		// One world tick starts the soak. The loop makes soakTimeMax/2 - 2 calls to h, and the
		// world tick before it and the server tick after it make up the rest, so the client's
		// cookTime lands on exactly half the maximum.
		world.tick();
		assertTrue(barrel.isSoaking());
		assertTrue(shown.isSoaking());
		for (int tick = 2; tick < TileEntityBarrel.soakTimeMax / 2; tick++) {
			barrel.h();
		}
		game.server.tick();
		assertEquals(TileEntityBarrel.soakTimeMax / 2, shown.cookTime);
		// Half of soakTimeMax scaled to 24 gives 12.
		assertEquals(12, shown.getCookProgressScaled(24));
		// A client that missed the soaking flag asks the server for it (packet 4).
		shown.soaking = false;
		assertEquals(0, shown.getCookProgressScaled(24));
		assertTrue(shown.isSoaking());
		// The second half of the calls ends the soak: index 0 empties and index 2 holds 24
		// wetGrain, one for each item soaked. The client copy stops soaking too.
		for (int tick = 0; tick < TileEntityBarrel.soakTimeMax / 2; tick++) {
			barrel.h();
		}
		assertFalse(shown.isSoaking());
		assertNull(barrel.a(0));
		assertEquals(24, barrel.a(2).b);
		assertEquals(mod_Booze.wetGrain.cv, barrel.a(2).d);
		// After this call on index 2, that slot must be empty and the player's slots must hold all
		// 24 wet grain, counted across every slot.
		game.player.openContainer.b(game.player, 2);
		assertNull(barrel.a(2));
		int wetGrain = 0;
		for (ye stack : game.player.bn.a) {
			wetGrain += stack != null && stack.d == mod_Booze.wetGrain.cv ? stack.b : 0;
		}
		assertEquals(24, wetGrain);
	}

	/**
	 * Grapes at index 0 and yc.ba at index 3 sit in water. yc.ba at index 1 starts nothing;
	 * yeastWater there does. fermentTimeMax + 1 calls to h, because the loop runs to <=, end with
	 * contents 191, index 3 empty and metadata 13, whose low three bits still give the full level
	 * 5.
	 */
	@Test
	public void barrelFermentsGrapesWithYeastOnlyAndStrainsTheWineIntoACarboy() {
		Loader game = TestGame.get();
		js world = game.server.b[0];
		world.setBlock(16, 64, 10, mod_Booze.barrel.cF, 5, 3);
		world.setBlock(17, 64, 10, mod_Booze.carboy.cF, 0, 3);
		TileEntityBarrel barrel = (TileEntityBarrel) world.getBlockTileEntity(16, 64, 10);
		barrel.contents = 205;
		barrel.a(0, new ye(mod_Booze.grape, 12));
		barrel.a(3, new ye(yc.ba, 8));
		// Sugar in the yeast slot starts nothing.
		barrel.a(1, new ye(yc.ba, 1));
		world.tick();
		assertFalse(barrel.isFermenting());

		barrel.a(1, new ye(mod_Booze.yeastWater, 1));
		for (int tick = 0; tick <= TileEntityBarrel.fermentTimeMax; tick++) {
			barrel.h();
		}
		assertEquals(191, barrel.contents);
		assertEquals(13, world.getBlockMetadata(16, 64, 10));
		assertNull(barrel.a(3));

		game.player.bn.a[game.player.bn.c] = null;
		// The player is moved next to the barrel for the click and back to 0.5, 64, 0.5 at the
		// end, where the other tests expect it.
		game.player.setPosition(16.5D, 64.0D, 11.5D);
		game.player.clickBlock(16, 64, 10, 1);
		GuiBarrel gui = (GuiBarrel) game.client.currentScreen;
		// Wine goes through cheesecloth: without it the button does nothing.
		barrel.a(1, null);
		gui.clickButton(0);
		assertEquals(191, barrel.contents);
		// With two cheesecloth at index 1, the button moves all the wine. The barrel drops to
		// contents and metadata 0 and one cloth is used. The carboy at 17,64,10 takes contents 191
		// and metadata 13, both in the server world and in world.mirror.
		barrel.a(1, new ye(mod_Booze.cheesecloth, 2));
		gui.clickButton(0);
		assertEquals(0, barrel.contents);
		assertEquals(0, world.getBlockMetadata(16, 64, 10));
		assertEquals(1, barrel.a(1).b);
		assertEquals(191, ((TileEntityCarboy) world.getBlockTileEntity(17, 64, 10)).contents);
		assertEquals(13, world.getBlockMetadata(17, 64, 10));
		assertEquals(191, ((TileEntityCarboy) world.mirror.getBlockTileEntity(17, 64, 10)).contents);
		game.player.setPosition(0.5D, 64.0D, 0.5D);
	}

	/**
	 * Up to 20000 world ticks of rain run, stopping as soon as the empty barrel gains a level. It
	 * must gain exactly one, holding water code 205.
	 */
	@Test
	public void rainFillsAnOpenBarrelAndWineDyesLeatherBoots() {
		Loader game = TestGame.get();
		js world = game.server.b[0];
		world.setBlock(18, 64, 10, mod_Booze.barrel.cF, 0, 3);
		world.raining = true;
		for (int tick = 0; tick < 20000 && world.getBlockMetadata(18, 64, 10) == 0; tick++) {
			world.tick();
		}
		world.raining = false;
		assertEquals(1, world.getBlockMetadata(18, 64, 10));
		assertEquals(205, ((TileEntityBarrel) world.getBlockTileEntity(18, 64, 10)).contents);
		jv player = game.player;
		// A click with yc.ay takes that single level back out: metadata and contents return to 0
		// and the held slot empties.
		player.bn.a[player.bn.c] = new ye(yc.ay);
		player.clickBlock(18, 64, 10, 1);
		assertEquals(0, world.getBlockMetadata(18, 64, 10));
		assertEquals(0, ((TileEntityBarrel) world.getBlockTileEntity(18, 64, 10)).contents);
		assertNull(player.bn.a[player.bn.c]);

		// A wine barrel of contents 191 at metadata 13 with the player standing in it. The tick
		// with only a block at armour index 3 must pass without failing. After the next tick, the
		// item at index 0 must read colour 6970061 through the cast to unnamed.wh.
		world.setBlock(18, 64, 12, mod_Booze.barrel.cF, 13, 3);
		((TileEntityBarrel) world.getBlockTileEntity(18, 64, 12)).contents = 191;
		player.setPosition(18.5D, 64.0D, 12.5D);
		// A block worn on the head, as the game lets a pumpkin be, is no armour to dye.
		player.bn.b[3] = new ye(aqz.stone);
		world.tick();
		player.bn.b[0] = new ye(yc.aa);
		world.tick();
		player.setPosition(0.5D, 64.0D, 0.5D);
		assertEquals(6970061, ((unnamed.wh) yc.aa).getColor(player.bn.b[0]));
		// Both armour entries are cleared so later tests on the shared player start without them.
		player.bn.b[0] = null;
		player.bn.b[3] = null;
	}
}
