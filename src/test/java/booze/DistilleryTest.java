/*
 * Exercises the distillery. It checks placement facing the player under the item's name, opening
 * through a top block above it, filling bottles by contents and level, and boiling with fuel and a
 * top. It also covers the contents each wash becomes, saving, spilling fuel when broken, and the
 * top's collision boxes. Tests work in the first server world from TestGame at their own
 * coordinates. They set tile entity fields directly, then tick the world or call h(). The boiling
 * test also reads the client-side PacketHandler to see what the server sent it.
 */
package booze;

import static org.junit.Assert.*;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;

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

public class DistilleryTest {

	/**
	 * This is the same sum as CarboyTest.held, but it takes a raw id, so one helper serves
	 * mod_Booze.booze.cv with any subtype passed as damage.
	 */
	private static int count(jv player, int id, int damage) {
		int n = 0;
		for (ye stack : player.bn.a) {
			n += stack != null && stack.d == id && stack.k() == damage ? stack.b : 0;
		}
		return n;
	}

	@Test
	public void placedFacingThePlayerNamedByItsItemAndOpenedThroughItsTop() {
		Loader game = TestGame.get();
		jv player = game.player;
		js world = game.server.b[0];
		// A and rotationYaw are both set to 90 so the placed block gets metadata 5. Both are set
		// back to 0 straight after placing.
		player.A = player.rotationYaw = 90.0F;
		player.bn.c = 2;
		// c("Still") applies to the item stack, and the placed tile entity's b() must then return
		// "Still".
		player.bn.a[2] = new ye(mod_Booze.distilleryIdle).c("Still");
		assertTrue(player.clickBlock(-22, 63, 22, 1));
		player.A = player.rotationYaw = 0.0F;
		assertEquals(mod_Booze.distilleryIdle.cF, world.getBlockId(-22, 64, 22));
		assertEquals(5, world.getBlockMetadata(-22, 64, 22));
		TileEntityDistillery te = (TileEntityDistillery) world.getBlockTileEntity(-22, 64, 22);
		assertEquals("Still", te.b());

		// With the top one block above, clicking the top must open a ContainerDistillery whose
		// distillery is the same tile entity as the one below.
		world.setBlock(-22, 65, 22, mod_Booze.distilleryTop.cF, 0, 3);
		assertTrue(player.clickBlock(-22, 65, 22, 1));
		assertSame(te, ((ContainerDistillery) player.openContainer).distillery);
		GuiDistillery gui = (GuiDistillery) game.client.currentScreen;
		gui.drawScreen(0, 0, 0);
		assertTrue(gui.fontRenderer.drawn.contains("Distillery"));

		// A top with no distillery below takes the click and does nothing.
		world.setBlock(-24, 64, 23, mod_Booze.distilleryTop.cF, 0, 3);
		player.bn.a[2] = new ye(yc.bv, 16);
		// The 16 stacked items in slot 2 are still 16 afterwards, even though the click returned
		// true.
		assertTrue(player.clickBlock(-24, 64, 23, 1));
		assertEquals(16, player.bn.a[2].b);
		player.bn.a[2] = null;
	}

	@Test
	public void glassBottlesTakeSpiritsOutByTheCountsTheBlockNames() {
		Loader game = TestGame.get();
		jv player = game.player;
		js world = game.server.b[0];
		world.setBlock(-20, 64, 20, mod_Booze.distilleryIdle.cF, 0, 3);
		TileEntityDistillery te = (TileEntityDistillery) world.getBlockTileEntity(-20, 64, 20);
		// Contents 233 take 16 bottles per level: a stack of 16 empties one level, leaving level
		// 1, and slot 3 becomes null.
		te.contents = 233;
		te.level = 2;
		int brandy = count(player, mod_Booze.booze.cv, EnumBooze.BRANDY.subtype);
		player.bn.c = 3;
		player.bn.a[3] = new ye(yc.bv, 16);
		player.clickBlock(-20, 64, 20, 1);
		assertEquals(brandy + 16, count(player, mod_Booze.booze.cv, EnumBooze.BRANDY.subtype));
		assertNull(player.bn.a[3]);
		assertEquals(1, te.level);

		// Too few bottles for brandy: the click opens the GUI and takes nothing.
		player.openContainer = player.bo;
		player.bn.a[3] = new ye(yc.bv, 15);
		player.clickBlock(-20, 64, 20, 1);
		assertTrue(player.openContainer instanceof ContainerDistillery);
		assertEquals(15, player.bn.a[3].b);
		assertEquals(1, te.level);

		// Whiskey with 16 bottles and two levels gives 16 and empties it.
		te.contents = 231;
		te.level = 2;
		int whiskey = count(player, mod_Booze.booze.cv, EnumBooze.WHISKEY.subtype);
		player.bn.a[3] = new ye(yc.bv, 16);
		player.clickBlock(-20, 64, 20, 1);
		assertEquals(whiskey + 16, count(player, mod_Booze.booze.cv, EnumBooze.WHISKEY.subtype));
		assertNull(player.bn.a[3]);
		assertEquals(0, te.level);
		assertEquals(0, te.contents);

		// A full distillery of scotch gives a 64-stack 8 bottles and keeps its other levels.
		te.contents = 232;
		te.level = 5;
		int scotch = count(player, mod_Booze.booze.cv, EnumBooze.SCOTCH.subtype);
		player.bn.a[3] = new ye(yc.bv, 64);
		player.clickBlock(-20, 64, 20, 1);
		assertEquals(scotch + 8, count(player, mod_Booze.booze.cv, EnumBooze.SCOTCH.subtype));
		assertEquals(56, player.bn.a[3].b);
		assertEquals(4, te.level);

		// A wash is not bottled: the bottles and the level stay.
		te.contents = 241;
		player.clickBlock(-20, 64, 20, 1);
		assertEquals(56, player.bn.a[3].b);
		assertEquals(4, te.level);
		player.bn.a[3] = null;
	}

	@Test
	public void boilsBeerIntoWhiskeyOnlyWithFuelAndTopAndTellsTheClient() {
		js world = TestGame.get().server.b[0];
		world.setBlock(-24, 64, 20, mod_Booze.distilleryIdle.cF, 0, 3);
		// After world.b(..., 5, 2) the metadata is 5, and the test expects that 5 to survive both
		// block swaps.
		world.b(-24, 64, 20, 5, 2);
		world.setBlock(-24, 65, 20, mod_Booze.distilleryTop.cF, 0, 3);
		TileEntityDistillery te = (TileEntityDistillery) world.getBlockTileEntity(-24, 64, 20);
		// This batch of 190 at level 5 is the one that must boil down to 231 at level 1.
		te.contents = 190;
		te.level = 5;
		world.tick();
		// No fuel: nothing burns.
		assertEquals(0, te.burnTime);
		assertEquals(mod_Booze.distilleryIdle.cF, world.getBlockId(-24, 64, 20));

		// Fuel but one level short: it takes no fuel.
		te.a(0, new ye(aqz.C, 64));
		te.level = 4;
		world.tick();
		assertEquals(0, te.burnTime);
		assertEquals(64, te.a(0).b);

		te.level = 5;
		world.tick();
		assertTrue(te.burnTime > 0);
		assertEquals(63, te.a(0).b);
		assertEquals(mod_Booze.distilleryActive.cF, world.getBlockId(-24, 64, 20));
		assertEquals(5, world.getBlockMetadata(-24, 64, 20));
		assertSame(te, world.getBlockTileEntity(-24, 64, 20));

		assertEquals(5000, TileEntityDistillery.boilTime);
		// Starting at 1 gives boilTime - 1 calls to h() after the world tick above. That is enough
		// for 190 at level 5 to become 231 at level 1.
		for (int tick = 1; tick < TileEntityDistillery.boilTime; tick++) {
			te.h();
		}
		assertEquals(231, te.contents);
		assertEquals(1, te.level);
		// The client handler's fields hold what arrived: button id 2, the active block id, x -24,
		// contents 231 and level 1.
		PacketHandler client = (PacketHandler) NetworkRegistry.instance().getPacketHandler("Booze", true);
		assertEquals(2, client.buttonID);
		assertEquals(mod_Booze.distilleryActive.cF, client.blockID);
		assertEquals(-24, client.x);
		assertEquals(231, client.contents);
		assertEquals(1, client.level);

		// Without the top the fire goes out and the block turns idle, facing kept.
		world.setBlockToAir(-24, 65, 20);
		// One h() without the top must bring burnTime to 0 and turn the block idle. The tile
		// entity and the facing of 5 must stay the same.
		te.h();
		assertEquals(0, te.burnTime);
		assertEquals(mod_Booze.distilleryIdle.cF, world.getBlockId(-24, 64, 20));
		assertEquals(5, world.getBlockMetadata(-24, 64, 20));
		assertSame(te, world.getBlockTileEntity(-24, 64, 20));
	}

	@Test
	public void smeltItemTurnsEachWashIntoItsSpirit() {
		js world = TestGame.get().server.b[0];
		world.setBlock(-22, 64, 20, mod_Booze.distilleryIdle.cF, 0, 3);
		world.setBlock(-22, 65, 20, mod_Booze.distilleryTop.cF, 0, 3);
		// Each row is {contents before, contents after, level after}. Every row starts at level 5
		// with burnTime 10 and cookTime one short of boilTime, so a single h() is expected to
		// finish the boil. For example, 237 becomes 231 at level 2. The last row, 205, keeps both
		// its contents and its level of 5.
		int[][] cases = {{237, 231, 2}, {230, 232, 1}, {191, 233, 1}, {238, 233, 1}, {239, 233, 1},
				{241, 234, 1}, {242, 235, 1}, {244, 245, 1}, {229, 231, 1}, {205, 205, 5}};
		for (int[] c : cases) {
			TileEntityDistillery te = (TileEntityDistillery) world.getBlockTileEntity(-22, 64, 20);
			te.contents = c[0];
			te.level = 5;
			te.burnTime = 10;
			te.cookTime = TileEntityDistillery.boilTime - 1;
			te.h();
			assertEquals(c[1], te.contents);
			assertEquals(c[2], te.level);
		}
	}

	@Test
	public void keepsItsStateThroughSaveAndLoadAndDropsItsFuelWhenBroken() {
		js world = TestGame.get().server.b[0];
		world.setBlock(-21, 64, 23, mod_Booze.distilleryIdle.cF, 0, 3);
		TileEntityDistillery te = (TileEntityDistillery) world.getBlockTileEntity(-21, 64, 23);
		te.contents = 232;
		te.level = 1;
		te.burnTime = 40;
		te.cookTime = 7;
		te.setGuiDisplayName("Mine");
		// Forty yc.F in slot 0 go through the save and load, and then out as drops when the block
		// breaks.
		te.a(0, new ye(yc.F, 40));
		NBTTagCompound saved = new NBTTagCompound();
		te.b(saved);
		TileEntityDistillery loaded = (TileEntityDistillery) TileEntity.createAndLoadEntity(saved.copy());
		assertEquals(232, loaded.contents);
		assertEquals(1, loaded.level);
		assertEquals(40, loaded.burnTime);
		assertEquals(7, loaded.cookTime);
		assertEquals("Mine", loaded.b());
		assertEquals(40, loaded.a(0).b);

		// Only entities added after the mark are read. Their b values must add up to 40, and the
		// cleared block must leave no tile entity behind.
		int mark = world.loadedEntityList.size();
		world.setBlockToAir(-21, 64, 23);
		int sticks = 0;
		for (ye drop : TestGame.dropsSince(world, mark)) {
			assertEquals(yc.F.cv, drop.d);
			sticks += drop.b;
		}
		assertEquals(40, sticks);
		assertNull(world.getBlockTileEntity(-21, 64, 23));
	}

	@Test
	public void theCondenserCollidesAsSevenStackedBoxes() {
		Loader game = TestGame.get();
		js world = game.server.b[0];
		world.setBlock(-23, 64, 23, mod_Booze.distilleryTop.cF, 0, 3);
		List boxes = new ArrayList();
		// The query box covers the whole block, so all 7 pieces come back. The first starts at y
		// 64.8125 and the last at x -22.9375.
		mod_Booze.distilleryTop.a(world, -23, 64, 23, asx.a(-23, 64, 23, -22, 65, 24), boxes, game.player);
		assertEquals(7, boxes.size());
		assertEquals(64.8125D, ((asx) boxes.get(0)).minY, 1e-9);
		assertEquals(-22.9375D, ((asx) boxes.get(6)).minX, 1e-9);
		// A box over the rim of the top misses the narrow pieces and meets only the lowest.
		boxes.clear();
		// This small box near x -22.95 to -22.9 and y 64 to 64.1 meets just one piece. After both
		// calls the block's maxY must still read 1.0.
		mod_Booze.distilleryTop.a(world, -23, 64, 23, asx.a(-22.95D, 64.0D, 23.05D, -22.9D, 64.1D, 23.1D), boxes, game.player);
		assertEquals(1, boxes.size());
		assertEquals(1.0D, mod_Booze.distilleryTop.maxY, 1e-9);
	}
}
