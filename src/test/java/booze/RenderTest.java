package booze;

import static org.junit.Assert.*;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Loader;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Block;
import unnamed.ChunkCache;
import unnamed.RenderBlocks;
import unnamed.Tessellator;
import unnamed.abw;
import unnamed.aqz;
import unnamed.js;
import unnamed.ye;

public class RenderTest {
	private static js server;
	private static abw client;
	private static ISimpleBlockRenderingHandler handler;

	@BeforeClass
	public static void load() {
		Loader game = TestGame.get();
		server = game.server.b[0];
		client = game.client.f;
		handler = RenderingRegistry.blockHandlers.get(mod_Booze.latticeModelID);
	}

	/** Places a block on the server (mirrored to the client) and draws the client's copy. */
	private static List<String> place(int x, int y, int z, aqz block, int meta) {
		server.setBlock(x, y, z, block.blockID, meta, 3);
		// Some blocks pick their own facing when added; put the wanted metadata back.
		server.setBlockMetadataWithNotify(x, y, z, meta, 2);
		return draw(x, y, z);
	}

	/** Draws through a chunk cache around the block, as the game draws world blocks. */
	private static List<String> draw(int x, int y, int z) {
		Block block = Block.blocksList[client.getBlockId(x, y, z)];
		ChunkCache view = new ChunkCache(client, x - 16, y - 16, z - 16, x + 16, y + 16, z + 16);
		RenderBlocks renderer = new RenderBlocks(view);
		handler.renderWorldBlock(view, x, y, z, block, block.d(), renderer);
		return renderer.drawn;
	}

	@Test
	public void latticeDrawsOnePanelPerBit() {
		List<String> drawn = place(-20, 90, -20, mod_Booze.blockLattice, 1 | 8);
		assertEquals(12, drawn.size());
		assertEquals(6, count(drawn, "[0.0,0.0,0.0 - 0.0625,1.0,1.0] booze:lattice"));
		assertEquals(6, count(drawn, "[0.0,0.0,0.9375 - 1.0,1.0,1.0] booze:lattice"));
	}

	@Test
	public void barrelAsksTheServerOnceAndDrawsItsContentsAtItsLevel() {
		// Full (level 5) with wine, known only to the server.
		server.setBlock(-20, 90, -16, mod_Booze.barrel.cF, 13, 3);
		((TileEntityBarrel) server.getBlockTileEntity(-20, 90, -16)).contents = 191;
		TileEntityBarrel clientBarrel = (TileEntityBarrel) client.getBlockTileEntity(-20, 90, -16);
		assertEquals(0, clientBarrel.contents);

		List<String> drawn = draw(-20, 90, -16);
		assertEquals(191, clientBarrel.contents);
		assertTrue(drawn.contains("up -20.0 90.0 -16.0 [0.125,0.0625,0.125 - 0.875,0.9375,0.875] booze:wine"));
		assertEquals(6, count(drawn, "[0.0,0.0,0.0 - 1.0,0.0625,1.0] booze:"));

		// Asked once: the same barrel at the same level is not asked about again.
		clientBarrel.contents = 0;
		draw(-20, 90, -16);
		assertEquals(0, clientBarrel.contents);
	}

	@Test
	public void aBarrelOfWaterDrawsAWaterSurface() {
		server.setBlock(-20, 90, -8, mod_Booze.barrel.cF, 13, 3);
		((TileEntityBarrel) server.getBlockTileEntity(-20, 90, -8)).contents = 205;
		assertTrue(draw(-20, 90, -8).contains("up -20.0 90.0 -8.0 [0.125,0.0625,0.125 - 0.875,0.9375,0.875] water_still"));
	}

	@Test
	public void everyModelDrawsItsBlockAndTheItemsTheirs() {
		server.setBlock(-17, 90, -12, aqz.stone.blockID, 0, 3);
		server.setBlock(-14, 90, -12, aqz.stone.blockID, 0, 3);
		server.setBlock(-11, 89, -12, aqz.stone.blockID, 0, 3);
		// A ripe grape vine and a hop vine each clinging to the stone at -X.
		List<String> grape = place(-16, 90, -12, mod_Booze.grapeVine, 12);
		assertEquals(6, count(grape, "[0.0,0.0,0.0 - 0.0625,1.0,1.0] vine"));
		assertEquals(6, count(grape, "[0.0625,0.0,0.0 - 0.125,1.0,1.0] booze:grape"));
		assertEquals(6, place(-13, 90, -12, mod_Booze.hopVine, 0).size());
		// The pot holding heather (metadata 12) draws the grown plant.
		assertTrue(place(-11, 90, -12, mod_Booze.flowerPot, 12).contains("crossed -11.0 90.25 -12.0 [0.3125,0.0,0.3125 - 0.6875,0.375,0.6875] booze:heather"));
		assertEquals(2 * 6, place(-8, 90, -12, mod_Booze.carboy, 0).size());
		assertEquals(5 * 6, place(-5, 90, -12, mod_Booze.brewPotIdle, 3).size());
		assertEquals(7 * 6, place(-2, 90, -12, mod_Booze.distilleryTop, 3).size());

		// Item forms: floor and four walls of the barrel, one lattice panel; vines have none.
		RenderBlocks item = new RenderBlocks(null);
		handler.renderInventoryBlock(mod_Booze.barrel, 0, mod_Booze.barrelModelID, item);
		assertEquals(5 * 6, item.drawn.size());
		handler.renderInventoryBlock((Block) mod_Booze.blockLattice, 0, mod_Booze.latticeModelID, item);
		handler.renderInventoryBlock(mod_Booze.hopVine, 0, mod_Booze.hopvineModelID, item);
		assertEquals(6 * 6, item.drawn.size());
	}

	@Test
	public void thrownBottleFacesTheCameraInItsBoozeColour() {
		// Drawn as the client's copy of a bottle thrown on the server.
		EntityBooze thrown = new EntityBooze(server, 0, 200, 0, new ye(mod_Booze.booze, 1, EnumBooze.SCOTCH.subtype | 0x4000));
		server.spawnEntityInWorld(thrown);
		thrown.setDead();
		EntityBooze bottle = (EntityBooze) client.loadedEntityList.get(client.loadedEntityList.size() - 1);
		Tessellator tessellator = Tessellator.instance;
		int start = tessellator.vertices.size();
		RenderingRegistry.entityRenderers.get(EntityBooze.class).doRender(bottle, 1, 2, 3, 0, 0);

		assertEquals(8, tessellator.vertices.size() - start);
		for (int i = 0; i < 8; i++) {
			double[] v = tessellator.vertices.get(start + i);
			assertEquals(i < 4 ? 0xFFFFFF : EnumBooze.SCOTCH.color, (int) v[5]);
			assertEquals(i < 4 ? "booze:textures/items/throwablebottle.png" : "minecraft:textures/items/potion_overlay.png",
					tessellator.textures.get(start + i).toString());
			// Every corner lies in the plane through the bottle square to the line of sight.
			assertEquals(1 * 1 + 2 * 2 + 3 * 3, v[0] * 1 + v[1] * 2 + v[2] * 3, 1.0E-9);
		}
	}

	private static int count(List<String> drawn, String part) {
		int n = 0;
		for (String face : drawn) {
			if (face.contains(part)) {
				n++;
			}
		}
		return n;
	}
}
