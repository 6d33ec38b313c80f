package booze;

import static org.junit.Assert.*;

import cpw.mods.fml.common.Loader;

import org.junit.Test;

import unnamed.NBTTagCompound;
import unnamed.TileEntity;
import unnamed.aqz;
import unnamed.js;
import unnamed.jv;
import unnamed.yc;
import unnamed.ye;

public class BarrelTest {

	@Test
	public void barrelFillsWithWaterGivesBottlesAndOpensItsGui() {
		Loader game = TestGame.get();
		jv player = game.player;
		js world = game.server.b[0];
		player.bG.setCreativeMode(false);
		player.bn.c = 1;
		player.bn.a[1] = new ye(mod_Booze.itemBarrel);
		assertTrue(player.clickBlock(10, 63, 10, 1));
		assertEquals(mod_Booze.barrel.cF, world.getBlockId(10, 64, 10));
		assertNull(player.bn.a[1]);

		for (int bucket = 0; bucket < 6; bucket++) {
			player.bn.a[1] = new ye(yc.az);
			player.clickBlock(10, 64, 10, 1);
		}
		// The sixth bucket meets a full barrel and stays full.
		assertEquals(5, world.getBlockMetadata(10, 64, 10));
		assertEquals(yc.az.cv, player.bn.a[1].d);
		assertEquals(205, ((TileEntityBarrel) world.getBlockTileEntity(10, 64, 10)).contents);

		player.bn.a[1] = new ye(yc.bv, 64);
		player.clickBlock(10, 64, 10, 1);
		assertEquals(0, world.getBlockMetadata(10, 64, 10));
		assertNull(player.bn.a[1]);
		int bottles = 0;
		for (ye stack : player.bn.a) {
			bottles += stack != null && stack.d == yc.bu_2.cv ? stack.b : 0;
		}
		assertEquals(64, bottles);

		player.clickBlock(10, 64, 10, 1);
		assertTrue(player.openContainer instanceof ContainerBarrel);
		GuiBarrel gui = (GuiBarrel) game.client.currentScreen;
		gui.drawScreen(0, 0, 0);
		assertTrue(gui.fontRenderer.drawn.contains("Barrel"));
	}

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

		world.setBlockToAir(12, 64, 10);
		int items = 0;
		for (Object entity : world.loadedEntityList) {
			if (entity instanceof unnamed.EntityItem && ((unnamed.EntityItem) entity).getEntityItem().d == mod_Booze.grape.cv) {
				items += ((unnamed.EntityItem) entity).getEntityItem().b;
			}
		}
		assertEquals(12, items);
		assertEquals(0, world.getBlockId(12, 64, 10));
		assertNotNull(aqz.s[mod_Booze.barrel.cF]);
	}
}
