/*
 * Checks the ItemBooze item and the grape item in the shared game: names in two languages,
 * colours, icons with and without mod_Booze.customTextures, creative-tab lists, damages past the
 * last subtype, a thrown splash bottle and its save, and the crafting and smelting recipes. A
 * damage is a subtype, optionally combined with 0x4000, which the names show as Splash. Tests that
 * change the language, customTextures or the player's position put them back in finally blocks.
 */
package booze;

import static org.junit.Assert.*;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.EntityRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.FurnaceRecipes;
import unnamed.NBTTagCompound;
import unnamed.aaf;
import unnamed.bu;
import unnamed.js;
import unnamed.jv;
import unnamed.of;
import unnamed.ww;
import unnamed.yc;
import unnamed.ye;

public class BoozeItemTest {
	private static ItemBooze booze;

	/**
	 * Loads the game once for the class, so the static booze field holds mod_Booze.booze in every
	 * test.
	 */
	@BeforeClass
	public static void load() {
		TestGame.get();
		booze = mod_Booze.booze;
	}

	private static ye booze(int damage) {
		return new ye(booze, 1, damage);
	}

	/**
	 * Colour index 0 gives the subtype's colour and index 1 white; the overlay icon comes from
	 * index 0 and the bottle from index 1. The tab lists 16 booze entries ending with APPLEJACK,
	 * and three grapes.
	 */
	@Test
	public void boozeAndGrapeSubtypesHaveNamesColoursIconsAndTabEntries() {
		assertEquals("Whiskey", booze(EnumBooze.WHISKEY.subtype).s());
		assertEquals("Splash Whiskey", booze(EnumBooze.WHISKEY.subtype | 0x4000).s());
		// The en_GB name differs from en_US; the finally restores en_US for the other tests.
		bu.currentLanguage = "en_GB";
		try {
			assertEquals("Whisky", booze(EnumBooze.WHISKEY.subtype).s());
		} finally {
			bu.currentLanguage = "en_US";
		}
		assertEquals(EnumBooze.STOUT.color, booze.a(booze(EnumBooze.STOUT.subtype), 0));
		assertEquals(0xFFFFFF, booze.a(booze(EnumBooze.STOUT.subtype), 1));
		// CustomTextures=false: the potion bottle with its tinted overlay; splash bottles their own.
		assertEquals("potion_overlay", booze.a(EnumBooze.STOUT.subtype, 0).getIconName());
		assertEquals("potion_bottle_drinkable", booze.a(EnumBooze.STOUT.subtype, 1).getIconName());
		assertEquals("booze:throwablebottle", booze.b_(EnumBooze.STOUT.subtype | 0x4000).getIconName());
		List<ye> tab = new ArrayList<ye>();
		booze.a(booze.cv, ww.k, tab);
		assertEquals(16, tab.size());
		assertEquals(EnumBooze.APPLEJACK.subtype, tab.get(15).k());

		assertEquals("Merlot Grape", new ye(mod_Booze.grape, 1, EnumGrape.MERLOT.subtype).s());
		assertEquals(EnumGrape.CHARDONNAY.color, mod_Booze.grape.a(new ye(mod_Booze.grape, 1, 1), 0));
		assertEquals("booze:grape", mod_Booze.grape.b_(1).getIconName());
		tab.clear();
		mod_Booze.grape.a(mod_Booze.grape.cv, ww.k, tab);
		assertEquals(3, tab.size());
		assertEquals("booze:fruitWater", mod_Booze.fruitWater.b_(0).getIconName());
	}

	/**
	 * With customTextures on, registering the icons again gives WHISKEY booze:bottle7 from both
	 * icon calls, while subtypes without a bottle keep the potion icons. The finally turns the
	 * flag off and registers once more, so later tests see the default icons.
	 */
	@Test
	public void customTexturesGiveBottlesToTheSubtypesThatHaveOne() {
		Loader game = TestGame.get();
		mod_Booze.customTextures = true;
		try {
			booze.a(game.client.itemTextures);
			assertEquals("booze:bottle7", booze.a(EnumBooze.WHISKEY.subtype, 0).getIconName());
			assertEquals("booze:bottle7", booze.b_(EnumBooze.WHISKEY.subtype).getIconName());
			// Concentrate (13) has no bottle of its own, and 17 is past the last subtype.
			assertEquals("potion_overlay", booze.a(EnumBooze.CONCENTRATE.subtype, 0).getIconName());
			assertEquals("potion_bottle_drinkable", booze.b_(EnumBooze.CONCENTRATE.subtype).getIconName());
			assertEquals("potion_bottle_drinkable", booze.b_(17).getIconName());
			assertEquals("booze:throwablebottle", booze.b_(EnumBooze.WHISKEY.subtype | 0x4000).getIconName());
		} finally {
			mod_Booze.customTextures = false;
			booze.a(game.client.itemTextures);
		}
	}

	/**
	 * Damage 17 lies past the last subtype and reads as Water with its colour, and the 0x4000 bit
	 * still adds Splash. Grape damage 3 reads as Valiant.
	 */
	@Test
	public void aDamagePastTheLastSubtypeShowsAsWaterAndValiant() {
		assertEquals("Water", booze(17).s());
		assertEquals("Splash Water", booze(17 | 0x4000).s());
		assertEquals(EnumBooze.WATER.color, booze.a(booze(17), 0));
		assertEquals("Valiant", new ye(mod_Booze.grape, 1, 3).s());
		assertEquals(EnumGrape.VALIANT.color, mod_Booze.grape.a(new ye(mod_Booze.grape, 1, 3), 0));
	}

	/**
	 * The player throws one of two vodka splash bottles from -39.5, 64, -44.5, leaving one, and a
	 * bow sound plays. Within 10 server ticks the bottle must land past z -43. The mob 3 blocks
	 * ahead and the player must burn, while the mob at -35.7, -42.6 must not.
	 */
	@Test
	public void aSplashBottleIsThrownAndSetsTheLivingNearItsImpactAlight() {
		Loader game = TestGame.get();
		js world = game.server.b[0];
		jv player = game.player;
		player.bG.setCreativeMode(false);
		player.setPosition(-39.5D, 64.0D, -44.5D);
		of target = new of(world);
		target.setPosition(-39.5D, 64.0D, -41.5D);
		of farther = new of(world);
		farther.setPosition(-35.7D, 64.0D, -42.6D);
		world.spawnEntityInWorld(target);
		world.spawnEntityInWorld(farther);
		try {
			player.bn.c = 2;
			player.bn.a[2] = new ye(booze, 2, EnumBooze.VODKA.subtype | 0x4000);
			player.useHeldItem();
			assertEquals(1, player.bn.a[2].b);
			assertEquals("sound random.bow", world.effects.get(world.effects.size() - 1));
			EntityBooze bottle = (EntityBooze) world.loadedEntityList.get(world.loadedEntityList.size() - 1);
			assertEquals(EnumBooze.VODKA.subtype | 0x4000, bottle.getBoozeDamage());
			// The client sees the bottle under the server's entity id.
			EntityBooze seen = (EntityBooze) game.client.f.loadedEntityList.get(game.client.f.loadedEntityList.size() - 1);
			assertEquals(bottle.entityId, seen.entityId);

			for (int tick = 0; tick < 10 && !bottle.isDead; tick++) {
				game.server.tick();
			}
			assertTrue(bottle.isDead);
			assertTrue(bottle.posZ > -43.0D);
			assertEquals("sfx 2002 16393", world.effects.get(world.effects.size() - 1));
			assertTrue(target.isBurning());
			assertTrue(player.isBurning());
			assertFalse(farther.isBurning());
			// One more server tick must drop the dead bottle from the server's list and its copy
			// from the client's.
			game.server.tick();
			assertFalse(world.loadedEntityList.contains(bottle));
			assertFalse(game.client.f.loadedEntityList.contains(seen));
		} finally {
			target.setDead();
			farther.setDead();
			player.fire = 0;
			player.setPosition(0.5D, 64.0D, 0.5D);
		}
	}

	/**
	 * addEntityID writes the bottle's id and state. createAndLoad must rebuild it from a copy with
	 * the same damage and a height of 70.
	 */
	@Test
	public void aThrownBottleIsSavedAndMadeAgainWithItsStack() {
		js world = TestGame.get().server.b[0];
		EntityBooze bottle = new EntityBooze(world, -33.5D, 70.0D, -33.5D, booze(EnumBooze.RUM.subtype | 0x4000));
		NBTTagCompound saved = new NBTTagCompound();
		assertTrue(bottle.addEntityID(saved));
		EntityBooze loaded = (EntityBooze) EntityRegistry.createAndLoad(saved.copy(), world);
		assertEquals(EnumBooze.RUM.subtype | 0x4000, loaded.getBoozeDamage());
		assertEquals(70.0D, loaded.posY, 1e-9);

		// A save holding only the subtype number, and one whose stack names no item.
		NBTTagCompound subtypeOnly = new NBTTagCompound();
		subtypeOnly.setString("id", saved.getString("id"));
		// Only the id and boozeValue are present, so the damage must come from that integer alone.
		subtypeOnly.setInteger("boozeValue", EnumBooze.CIDER.subtype);
		assertEquals(EnumBooze.CIDER.subtype, ((EntityBooze) EntityRegistry.createAndLoad(subtypeOnly, world)).getBoozeDamage());
		// An empty Booze compound in place of the saved stack yields a bottle that is already dead
		// when loaded.
		NBTTagCompound noItem = saved.copy();
		noItem.setCompoundTag("Booze", new NBTTagCompound());
		assertTrue(EntityRegistry.createAndLoad(noItem, world).isDead);
	}

	/**
	 * Copies the given slots into the front of a nine-entry grid and leaves the rest null. More
	 * than nine slots would make arraycopy throw.
	 */
	private static ye[] grid(ye... slots) {
		ye[] grid = new ye[9];
		System.arraycopy(slots, 0, grid, 0, slots.length);
		return grid;
	}

	@Test
	public void recipesGiveTheirResultsThroughCraftingAndSmelting() {
		aaf crafting = aaf.a();
		// Shaped: the distillery top, the lattice, and the flower pot, which takes the game pot's id and recipe.
		ye iron = new ye(yc.q), stick = new ye(yc.F), brick = new ye(yc.aJ);
		assertEquals(mod_Booze.distilleryTop.cF, crafting.findMatchingRecipe(grid(null, iron, null, iron, null, iron, iron, null, iron)).d);
		assertEquals(mod_Booze.blockLattice.cF, crafting.findMatchingRecipe(grid(stick, stick, stick, stick, null, stick, stick, stick, stick)).d);
		assertEquals(yc.bL.cv, mod_Booze.itemFlowerPot.cv);
		assertEquals(mod_Booze.itemFlowerPot.cv, crafting.findMatchingRecipe(grid(brick, null, brick, null, brick)).d);

		// Shapeless: Roman wine, fruit water from grapes, a spirit through cheesecloth and back.
		ye water = new ye(yc.bu_2);
		// Two yc.bu_2 on either side of a CONCENTRATE must give three ROMAN.
		ye roman = crafting.findMatchingRecipe(grid(water, booze(EnumBooze.CONCENTRATE.subtype), water));
		assertEquals(3, roman.b);
		assertEquals(EnumBooze.ROMAN.subtype, roman.k());
		// Three yc.bu_2 and one grape must give three fruitWater.
		ye fruitWater = crafting.findMatchingRecipe(grid(water, new ye(mod_Booze.grape), water, null, water));
		assertEquals(mod_Booze.fruitWater.cv, fruitWater.d);
		assertEquals(3, fruitWater.b);
		// Cheesecloth with WHISKEY must give the 0x4000 form. That result alone at index 4 must
		// give plain WHISKEY back.
		ye filtered = crafting.findMatchingRecipe(grid(new ye(mod_Booze.cheesecloth), booze(EnumBooze.WHISKEY.subtype)));
		assertEquals(EnumBooze.WHISKEY.subtype | 0x4000, filtered.k());
		assertEquals(EnumBooze.WHISKEY.subtype, crafting.findMatchingRecipe(grid(null, null, null, null, filtered)).k());
		// One yeastWater with a stack of six grainWater must give six.
		assertEquals(6, crafting.findMatchingRecipe(grid(new ye(mod_Booze.yeastWater), new ye(mod_Booze.grainWater, 6))).b);

		assertEquals(mod_Booze.maltedDarkGrain.cv, FurnaceRecipes.smelting().getSmeltingResult(new ye(mod_Booze.maltedGrain)).d);
	}
}
