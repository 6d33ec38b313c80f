package booze;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.aqz;
import unnamed.js;
import unnamed.ye;

public class BrewPotTest {

	@Test
	public void brewPotBoilsHopsIntoWortOnlyWithFuel() {
		js world = TestGame.get().server.b[0];
		world.setBlock(-10, 64, -10, mod_Booze.brewPotIdle.cF, 3, 3);
		TileEntityBrewpot pot = (TileEntityBrewpot) world.getBlockTileEntity(-10, 64, -10);
		pot.contents = 222;
		pot.level = 7;
		pot.a(0, new ye(mod_Booze.hop, 3));
		world.tick();
		// No fuel: nothing burns.
		assertEquals(0, pot.burnTime);
		assertEquals(mod_Booze.brewPotIdle.cF, world.getBlockId(-10, 64, -10));

		pot.a(1, new ye(aqz.C, 8));
		world.tick();
		assertTrue(pot.burnTime > 0);
		assertEquals(mod_Booze.brewPotActive.cF, world.getBlockId(-10, 64, -10));
		assertSame(pot, world.getBlockTileEntity(-10, 64, -10));
		for (int tick = 0; tick < TileEntityBrewpot.boilTime; tick++) {
			pot.h();
		}
		assertNotEquals(222, pot.contents);
		assertEquals(1, pot.a(0).b);
	}

	@Test
	public void bubblesMoveByTheirMotion() {
		BoilFX bubble = new BoilFX(TestGame.get().client.f, 1.0D, 2.0D, 3.0D, 0.0D, 0.1D, 0.0D);
		bubble.onUpdate();
		assertEquals(1.0D, bubble.posX, 1e-9);
		assertEquals(2.1D, bubble.posY, 1e-9);
	}
}
