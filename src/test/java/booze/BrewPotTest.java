/*
 * Drives brew pots in the world that TestGame.get() returns, mostly by writing tile entity fields
 * directly. Stacks go in through a(slot, stack), and the world is then ticked or h() is called in
 * loops. The tests assert contents, level, burnTime, and the block id and metadata the world
 * reports. One test runs a batch from a barrel into the pot and back again through the player's
 * clicks and the GUIs' buttons, and it also checks the mirror world and the client's particle
 * list. Each test works at its own coordinates, between x -10 and -16.
 */
package booze;

import static org.junit.Assert.*;

import org.junit.Test;

import cpw.mods.fml.common.Loader;

import unnamed.NBTTagCompound;
import unnamed.TileEntity;
import unnamed.aqz;
import unnamed.jv;
import unnamed.yc;
import unnamed.js;
import unnamed.ye;

public class BrewPotTest {

	@Test
	public void brewPotBoilsHopsIntoWortOnlyWithFuel() {
		js world = TestGame.get().server.b[0];
		world.setBlock(-10, 64, -10, mod_Booze.brewPotIdle.cF, 3, 3);
		TileEntityBrewpot pot = (TileEntityBrewpot) world.getBlockTileEntity(-10, 64, -10);
		// These are the contents and level the third test reaches before boiling: 222 from the
		// barrel, and level 5 raised to 7 by three buckets.
		pot.contents = 222;
		pot.level = 7;
		pot.a(0, new ye(mod_Booze.hop, 3));
		world.tick();
		// No fuel: nothing burns.
		assertEquals(0, pot.burnTime);
		assertEquals(mod_Booze.brewPotIdle.cF, world.getBlockId(-10, 64, -10));

		// The planks go into slot 1, and slot 0 already holds the three hops. Only this second
		// stack lets the next tick light the pot.
		pot.a(1, new ye(aqz.C, 8));
		world.tick();
		assertTrue(pot.burnTime > 0);
		assertEquals(mod_Booze.brewPotActive.cF, world.getBlockId(-10, 64, -10));
		// assertSame shows that the swap from the idle block to the active one keeps the same tile
		// entity.
		assertSame(pot, world.getBlockTileEntity(-10, 64, -10));
		// One world tick plus boilTime direct calls to h() are enough to move contents off 222 and
		// to bring slot 0's b down from 3 to 1.
		for (int tick = 0; tick < TileEntityBrewpot.boilTime; tick++) {
			pot.h();
		}
		assertNotEquals(222, pot.contents);
		assertEquals(1, pot.a(0).b);
	}

	@Test
	public void bubblesMoveByTheirMotion() {
		// The bubble starts at (1, 2, 3) with motion (0, 0.1, 0), so one onUpdate should take posY
		// from 2.0 to 2.1 and leave posX at 1.0.
		BoilFX bubble = new BoilFX(TestGame.get().client.f, 1.0D, 2.0D, 3.0D, 0.0D, 0.1D, 0.0D);
		bubble.onUpdate();
		assertEquals(1.0D, bubble.posX, 1e-9);
		assertEquals(2.1D, bubble.posY, 1e-9);
	}

	@Test
	public void sweetWortGoesFromBarrelToBrewPotAndComesBackAsWortThatFermentsIntoBeer() {
		Loader game = TestGame.get();
		js world = game.server.b[0];
		jv player = game.player;
		world.setBlock(-14, 64, -10, mod_Booze.barrel.cF, 5, 3);
		TileEntityBarrel barrel = (TileEntityBarrel) world.getBlockTileEntity(-14, 64, -10);
		barrel.contents = 205;
		barrel.a(0, new ye(mod_Booze.maltedGrain, 24));
		// The <= bound makes soakTimeMax + 1 calls. After them the contents must have gone from
		// 205 to 222.
		for (int tick = 0; tick <= TileEntityBarrel.soakTimeMax; tick++) {
			barrel.h();
		}
		assertEquals(222, barrel.contents);

		// Yaw 90 is set before placing so that the pot ends up with metadata 5.
		player.A = 90.0F;
		player.bn.a[player.bn.c] = new ye(mod_Booze.brewPotIdle);
		// Clicking the top face (side 1) of the block at y 63 places the pot at y 64, next to the
		// barrel at x -14.
		player.clickBlock(-13, 63, -10, 1);
		assertEquals(5, world.getBlockMetadata(-13, 64, -10));
		TileEntityBrewpot pot = (TileEntityBrewpot) world.getBlockTileEntity(-13, 64, -10);
		// The player stands within reach of the barrel at x -14, so this click opens the barrel's
		// GUI, which the cast below relies on.
		player.setPosition(-13.5D, 64.0D, -8.5D);
		player.clickBlock(-14, 64, -10, 1);
		// With cheesecloth in slot 1, the button moves the batch: the pot gets 222 at level 5,
		// slot 1 ends null, and the barrel's metadata drops to 0.
		barrel.a(1, new ye(mod_Booze.cheesecloth, 1));
		((GuiBarrel) game.client.currentScreen).clickButton(0);
		assertEquals(222, pot.contents);
		assertEquals(5, pot.level);
		assertNull(barrel.a(1));
		assertEquals(0, world.getBlockMetadata(-14, 64, -10));

		// Level 5 with hops and fuel does not boil.
		pot.a(0, new ye(mod_Booze.hop, 2));
		pot.a(1, new ye(aqz.C, 8));
		world.tick();
		assertEquals(0, pot.burnTime);
		// Each bucket click raises the pot by one level, so three take it from 5 to 7, the level
		// at which it boils. The held stack still has yc.az's id afterwards, and the pot's
		// container ends up open.
		for (int bucket = 0; bucket < 3; bucket++) {
			player.bn.a[player.bn.c] = new ye(yc.az);
			player.clickBlock(-13, 64, -10, 1);
		}
		assertEquals(7, pot.level);
		assertEquals(yc.az.cv, player.bn.a[player.bn.c].d);
		assertTrue(player.openContainer instanceof ContainerBrewpot);
		// Running boilTime + 1 world ticks takes the contents from 222 to 224. It also turns the
		// block active, with the 8 bit added to its facing of 5.
		for (int tick = 0; tick <= TileEntityBrewpot.boilTime; tick++) {
			world.tick();
		}
		assertEquals(224, pot.contents);
		assertEquals(mod_Booze.brewPotActive.cF, world.getBlockId(-13, 64, -10));
		assertEquals(5 | 8, world.getBlockMetadata(-13, 64, -10));
		// Clearing the list first means the loop stops at the first particle that the mirror's
		// ticks spawn, giving up after 1000 ticks. That first particle must be a BoilFX.
		game.client.k.particles.clear();
		for (int tick = 0; tick < 1000 && game.client.k.particles.isEmpty(); tick++) {
			world.mirror.tick();
		}
		assertTrue(game.client.k.particles.get(0) instanceof BoilFX);
		assertTrue(world.mirror.effects.contains("particle flame"));

		((GuiBrewpot) game.client.currentScreen).clickButton(0);
		assertEquals(0, pot.level);
		assertEquals(0, ((TileEntityBrewpot) world.mirror.getBlockTileEntity(-13, 64, -10)).level);
		assertEquals(224, barrel.contents);
		assertEquals(13, world.getBlockMetadata(-14, 64, -10));
		// yeastWater in slot 1 and five yc.ba in slot 3, followed by fermentTimeMax + 1 calls to
		// h(), turn the barrel's 224 into 190.
		barrel.a(1, new ye(mod_Booze.yeastWater, 1));
		barrel.a(3, new ye(yc.ba, 5));
		for (int tick = 0; tick <= TileEntityBarrel.fermentTimeMax; tick++) {
			barrel.h();
		}
		assertEquals(190, barrel.contents);
		// Empties the held slot and moves the player back to (0.5, 64, 0.5), the same state
		// CarboyTest's emptyHands sets.
		player.bn.a[player.bn.c] = null;
		player.setPosition(0.5D, 64.0D, 0.5D);
	}

	@Test
	public void brewPotKeepsItsBatchThroughSaveAndDropsItsItemsWhenBroken() {
		js world = TestGame.get().server.b[0];
		world.setBlock(-16, 64, -10, mod_Booze.brewPotIdle.cF, 3, 3);
		TileEntityBrewpot pot = (TileEntityBrewpot) world.getBlockTileEntity(-16, 64, -10);
		pot.contents = 224;
		pot.level = 5;
		pot.a(1, new ye(aqz.C, 8));
		NBTTagCompound saved = new NBTTagCompound();
		pot.b(saved);
		TileEntityBrewpot loaded = (TileEntityBrewpot) TileEntity.createAndLoadEntity(saved);
		assertEquals(224, loaded.contents);
		assertEquals(5, loaded.level);
		assertEquals(8, loaded.a(1).b);

		// The entity count taken before the break marks where dropsSince starts, so only this
		// break's stacks are summed. Their b values must add back up to the 8 planks in slot 1.
		int mark = world.loadedEntityList.size();
		world.setBlockToAir(-16, 64, -10);
		int planks = 0;
		for (ye drop : TestGame.dropsSince(world, mark)) {
			assertEquals(aqz.C.cF, drop.d);
			planks += drop.b;
		}
		assertEquals(8, planks);
	}
}
