/*
 * Checks what the mod's load leaves behind. That covers the config defaults written to disk, the
 * block and item ids, the tile entity names, the crafting, smelting and ore-dictionary entries,
 * the translations, the items the mod builds for itself, and the two server commands. The second
 * test reruns preInit on an edited config. Its finally block reloads the default config so that
 * later tests see the usual chances.
 */
package booze;

import static org.junit.Assert.*;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraftforge.oredict.OreDictionary;

import org.junit.Test;

import unnamed.FurnaceRecipes;
import unnamed.TileEntity;
import unnamed.aaf;
import unnamed.aqz;
import unnamed.bu;
import unnamed.ye;

public class LoadTest {

	@Test
	public void loadsWithDefaultsAndRegistersEverything() throws Exception {
		Loader loader = TestGame.get();
		// Reads config/mod_Booze.cfg under runDir once TestGame.get() has run, decoding it as
		// UTF-8.
		String config = new String(Files.readAllBytes(new File(TestGame.runDir, "config/mod_Booze.cfg").toPath()), StandardCharsets.UTF_8);
		assertTrue(config.contains("I:BarrelSoakTime=48000"));
		assertTrue(config.contains("B:EnableDrunkEffects=true"));
		assertTrue(config.contains("I:BaseItemID=400"));

		assertEquals(200, mod_Booze.distilleryIdle.cF);
		assertEquals(205, mod_Booze.barrel.cF);
		assertEquals(206, mod_Booze.carboy.cF);
		assertEquals(224, mod_Booze.blockLattice.cF);
		// The game puts an item 256 above the number it is built with.
		assertEquals(256 + 425, mod_Booze.itemBarrel.cv);

		assertEquals("Barrel", TileEntity.getName(TileEntityBarrel.class));
		assertEquals("Distillery", TileEntity.getName(TileEntityDistillery.class));
		ye planks = new ye(aqz.C);
		// Planks laid in a U, with the top middle and centre slots empty, must craft the barrel
		// item.
		ye[] barrelGrid = {planks, null, planks, planks, null, planks, planks, planks, planks};
		assertEquals(mod_Booze.itemBarrel.cv, aaf.a().findMatchingRecipe(barrelGrid).d);
		assertEquals(mod_Booze.maltedGrain.cv, FurnaceRecipes.smelting().getSmeltingResult(new ye(mod_Booze.sprout)).d);
		assertEquals(mod_Booze.grape.cv, OreDictionary.getOres("cropGrape").get(0).d);
		assertEquals("Whiskey", bu.a("booze.whiskey"));
		assertEquals("Barrel", bu.a(mod_Booze.itemBarrel.getUnlocalizedName() + ".name"));

		// Kitchens is absent: the mod builds its own shared items.
		assertEquals(256 + 430, mod_Booze.cheesecloth.cv);
		assertNotNull(mod_Booze.fruitWater);
		assertNotNull(mod_Booze.yeastDry);
		// A single yeastCake in the top-left slot must give a result whose b is 18.
		ye[] yeastCakeGrid = {new ye(mod_Booze.yeastCake), null, null, null, null, null, null, null, null};
		assertEquals(18, aaf.a().findMatchingRecipe(yeastCakeGrid).b);

		assertTrue(loader.server.commands.get("setba") instanceof BoozeCommandBloodalcohol);
		assertTrue(loader.server.commands.get("sethangover") instanceof BoozeCommandHangover);
	}

	@Test
	public void negativeChancesAreRaised() throws Exception {
		TestGame.get();
		File edited = new File(TestGame.runDir, "edited.cfg");
		// The edited block section gives two negative chances and one zero. The asserts expect -5
		// to become 0, -2 to become 1 and 0 to stay 0, and HopvineChance=32 to be written into the
		// file as a default.
		Files.write(edited.toPath(), "block {\n    I:HeatherChance=-5\n    I:SproutGrowthChance=-2\n    I:GrapevineChance=0\n}\n".getBytes(StandardCharsets.UTF_8));
		try {
			new mod_Booze().preInit(new FMLPreInitializationEvent(edited));
			assertEquals(0, WorldGenHeather.chance);
			assertEquals(1, BlockSprout.chance);
			assertEquals(0, WorldGenGrapevine.chance);
			assertTrue(new String(Files.readAllBytes(edited.toPath()), StandardCharsets.UTF_8).contains("I:HopvineChance=32"));
		} finally {
			// Rerunning preInit on the default config puts the static chances back, even when an
			// assertion above has failed.
			new mod_Booze().preInit(new FMLPreInitializationEvent(new File(TestGame.runDir, "config/mod_Booze.cfg")));
		}
	}
}
