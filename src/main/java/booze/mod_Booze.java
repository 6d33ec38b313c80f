/*
 * Sets up the Booze mod across three FML lifecycle phases plus server start. preInit reads a Forge
 * configuration file into the base block and item IDs, into static timing and spawn fields of the
 * tile entity, world generator and sprout classes, and into its own flags. load builds every block
 * and item at fixed offsets from those bases, then registers them along with tile entities, an
 * entity, a GUI handler, recipes, ore dictionary names, world generators and translations.
 * postinit either borrows seven shared brewing items from mod_Kitchens or creates them itself,
 * then adds the recipes that need them. The public static fields are the shared state, so each
 * stays null or zero until the phase that fills it has run. The flower pot block and item first
 * try to take the IDs of aqz.ch and yc.bL, and fall back to IDs of their own when that throws.
 */
package booze;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.util.ArrayList;
import java.util.List;

import kitchens.ItemCustomBottle;
import kitchens.mod_Kitchens;

import mithril.mod_Mithril;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.oredict.OreDictionary;

import unnamed.aaf;
import unnamed.aai;
import unnamed.aqz;
import unnamed.ww;
import unnamed.yc;
import unnamed.ye;
import unnamed.yv;
import unnamed.zi;

@Mod(modid = "mod_Booze", name = "Booze", version = "1.6.2")

@NetworkMod(
		clientSideRequired = true, 
		serverSideRequired = true,
		channels = { "Booze" }, 
		packetHandler = PacketHandler.class
)

public class mod_Booze { 

	// FML fills this with a BoozeClient on the client side and a BoozeProxy on the server side,
	// and load calls it before anything else.
	@SidedProxy(clientSide = "booze.BoozeClient", serverSide = "booze.BoozeProxy")
	public static BoozeProxy proxy;
	// FML fills this with the single mod object, looked up by the same id string as in @Mod.
	@Mod.Instance("mod_Booze")
	public static mod_Booze instance;

	// Read in preInit (default 200) and used only as an offset base in load. With 200, the
	// distillery gets 200 and 201, the brew pot 202 and 203, barrel 205, carboy 206, grape vine
	// 207, sprout 208, hop vine 212, heather 213, distillery top 215, fallback flower pot 218,
	// lattice 224, Chardonnay vine 246 and Merlot vine 247. Changing the base shifts all of them
	// together.
	private static int baseBlockID;
	// Read in preInit (default 400) and used as an offset base in load and postinit. With 400,
	// load passes 425 for the barrel item, 426 carboy, 427 grape, 428 sprout, 429 wet grain, 440
	// and 441 for the malted grains, 448 for the fallback flower pot, 452 hop, 453 heather, 454
	// brew pot and 455 booze. The items postinit may create use 430, 438, 439, 442, 443, 444 and
	// 446.
	private static int baseItemID;

	// Set from config in preInit. When false, load skips both the proxy's server tick handler and
	// the BloodAlcoholLauncher event listener.
	protected static boolean enableDrunkEffects;
	protected static int drunkEffectChance;
	// Config value CustomTextures, default false. postinit checks it once, after both of its
	// branches, to call d with "booze:customyeastDry" on yeastDry.
	protected static boolean customTextures;

	// items

	public static yc cheesecloth = null;
	// These seven brewing items stay null until postinit either copies them from mod_Kitchens or
	// creates them here, so preInit and load cannot use them.
	public static yc fruitWater = null;
	public static yc yeastWater = null;
	public static yc grainWater = null;
	public static yc mash = null;
	public static yc yeastCake = null;
	public static yc yeastDry = null;

	// distillery

	public static BlockDistillery distilleryIdle;
	public static BlockDistillery distilleryActive;
	// The GUI ids are barrel 0, brew pot 1, carboy 2 and distillery 3, which gives four distinct
	// values.
	public static final int distilleryGUIid = 3;
	// Starts at 0 like the other ModelID fields, none of which is assigned in this class.
	public static int distiltopModelID;

	public static BlockDistilTop distilleryTop;

	// brew pot

	public static BlockBrewPot brewPotIdle;
	public static BlockBrewPot brewPotActive;

	public static yc itemBrewPot;

	public static int brewpotModelID;
	public static final int brewpotGUIid = 1;

	// barrel

	public static BlockBarrel barrel;

	public static yc itemBarrel;

	public static int barrelModelID;

	// Fixed short constants that do not move with BaseBlockID: 190 and 191 here, 205 below, then
	// an unbroken run from 222 to 245.
	public static final short blockBeer = 190;
	public static final short blockWine = 191;

	public static final short waterTexture = 205;
	public static final short sweetWort = 222;
	public static final short sweetWortDark = 223;
	public static final short wort = 224;
	public static final short wortDark = 225;
	public static final short wortAle = 226;
	public static final short wortHeather = 227;
	public static final short blockStout = 228;
	public static final short blockAle = 229;
	public static final short blockBeerHeather = 230;
	public static final short blockWhiskey = 231;
	public static final short blockScotch = 232;
	public static final short blockBrandy = 233;
	public static final short blockRum = 234;
	public static final short blockVodka = 235;
	public static final short wortWash = 236;
	public static final short wash = 237;
	public static final short blockChardonnay = 238;
	public static final short blockMerlot = 239;
	public static final short blockConcentrate = 240;
	public static final short blockRumWash = 241;
	public static final short blockVodkaWash = 242;
	public static final short blockVodkaMash = 243;
	public static final short blockCider = 244;
	public static final short blockApplejack = 245;

	public static final int barrelGUIid = 0;

	// carboy

	public static BlockCarboy carboy;

	public static yc itemCarboy;

	public static int carboyModelID;
	public static final int carboyGUIid = 2;

	// grapevine

	protected static int grapevineBlockID;
	// Set in load from baseBlockID: Chardonnay at +46 and Merlot at +47, well away from the first
	// grape vine at +7.
	protected static int chardonnayBlockID;
	protected static int merlotBlockID;

	public static yc grape;

	public static BlockGrapeVine grapeVine;
	public static BlockGrapeVine chardonnayVine;
	public static BlockGrapeVine merlotVine;

	public static int grapevineModelID;

	// sprout

	public static aqz blockSprout;

	public static yc sprout;

	// grain

	public static yc wetGrain;

	public static yc maltedGrain;

	public static yc maltedDarkGrain;

	// hops

	public static BlockHopVine hopVine;

	public static int hopvineModelID;

	public static yc hop;

	// heather

	public static aqz blockHeather;

	public static yc heather;

	// booze items

	public static ItemBooze booze;

	// flower pot

	public static yc itemFlowerPot;

	public static BoozeFlowerPot flowerPot;

	public static int flowerpotModelID;

	// garlic

	public static aqz garlic = null;
	public static yc garlicClove = null;

	// lattice

	public static aqz blockLattice;

	public static int latticeModelID;

	// barley

	public static ArrayList<ye> barleyList;

	// Runs before load, so every value read here, base IDs included, is in place when load builds
	// blocks. Each get returns the stored value or adds the given default. The save at the end
	// writes any missing keys and the category comments back to the file.
	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event) {
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();

		TileEntityBarrel.soakTimeMax = config.get("block", "BarrelSoakTime", 48000).getInt();
		TileEntityBarrel.fermentTimeMax = config.get("block", "BarrelFermentTime", 168000).getInt();

		// Beer defaults to 504000 ticks, while wine and cider default to 2160000, which is 90/21,
		// about 4.3 times as long.
		TileEntityCarboy.cookTimeWine = config.get("block", "CarboyFermentTimeWine", 2160000).getInt();
		TileEntityCarboy.cookTimeBeer = config.get("block", "CarboyFermentTimeBeer", 504000).getInt();
		TileEntityCarboy.cookTimeCider = config.get("block", "CarboyFermentTimeCider", 2160000).getInt();

		// The distillery default of 5000 ticks is five times the brew pot's 1000.
		TileEntityBrewpot.boilTime = config.get("block", "BrewpotBoilTime", 1000).getInt();
		TileEntityDistillery.boilTime = config.get("block", "DistilleryBoilTime", 5000).getInt();

		// A negative chance or per-chunk count is clamped to 0, but zero itself passes through
		// unchanged, as for each world generator value below.
		WorldGenHeather.chance = config.get("block", "HeatherChance", 8).getInt();
		if(WorldGenHeather.chance < 0)
			WorldGenHeather.chance = 0;

		WorldGenHeather.perChunk = config.get("block", "HeatherPerChunk", 64).getInt();
		if(WorldGenHeather.perChunk < 0)
			WorldGenHeather.perChunk = 0;

		WorldGenGrapevine.chance = config.get("block", "GrapevineChance", 32).getInt();
		if(WorldGenGrapevine.chance < 0)
			WorldGenGrapevine.chance = 0;

		WorldGenGrapevine.perChunk = config.get("block", "GrapevinePerChunk", 4).getInt();
		if(WorldGenGrapevine.perChunk < 0)
			WorldGenGrapevine.perChunk = 0;

		WorldGenHopvine.chance = config.get("block", "HopvineChance", 32).getInt();
		if(WorldGenHopvine.chance < 0)
			WorldGenHopvine.chance = 0;

		WorldGenHopvine.perChunk = config.get("block", "HopvinePerChunk", 16).getInt();
		if(WorldGenHopvine.perChunk < 0)
			WorldGenHopvine.perChunk = 0;

		// Unlike the world generation values, a negative sprout chance becomes 1, not 0, and zero
		// is kept as is.
		BlockSprout.chance = config.get("block", "SproutGrowthChance", 28).getInt();
		if(BlockSprout.chance < 0)
			BlockSprout.chance = 1;

		// Reading this before the category comment is attached does not matter, since keys and
		// comments are all written together at save.
		baseBlockID = config.get("block", "BaseBlockID", 200).getInt();

		config.addCustomCategoryComment("block", "Block and Item IDs for mods written by examplemaker." +
				Configuration.NEW_LINE + "Booze and Kitchens Block IDs are mixed together: 200-224 & 243-247. Mithril uses Block IDs 190-199. Steel uses 237-242." +
				Configuration.NEW_LINE + "Move Block IDs for this mod (Booze) by changing BaseBlockID." +
				Configuration.NEW_LINE +
				Configuration.NEW_LINE + "BarrelFermentTime - number of ticks, 1000*24*7 = 7 days" +
				Configuration.NEW_LINE + "BarrelSoakTime - number of ticks, 1000*24*2 = 2 days" +
				Configuration.NEW_LINE + "BrewpotBoilTime - number of ticks, 1000 = 1 hour" +
				Configuration.NEW_LINE + "CarboyFermentTimeBeer - number of ticks, 1000*24*21 = 21 days" +
				Configuration.NEW_LINE + "CarboyFermentTimeWine - number of ticks, 1000*24*90 = 90 days" +
				Configuration.NEW_LINE + "CarboyFermentTimeCider - number of ticks, 1000*24*90 = 90 days" +
				Configuration.NEW_LINE + "DistilleryBoilTime - number of ticks, 1000*5 = 5 hours" +
				Configuration.NEW_LINE + "GrapevineChance - one chance in this number a chunk will have any" +
				Configuration.NEW_LINE + "GrapevinePerChunk - number placed per chunk" +
				Configuration.NEW_LINE + "HeatherChance - one chance in this number a chunk will have any" +
				Configuration.NEW_LINE + "HeatherPerChunk - number placed per chunk" +
				Configuration.NEW_LINE + "HopvineChance - one chance in this number a chunk will have any" +
				Configuration.NEW_LINE + "HopvinePerChunk - number placed per chunk");

		config.addCustomCategoryComment("item", "Booze and Kitchens Item IDs are 425-482. Mithril uses 401-424. Steel uses 500-523. Item 400 is not used." +
				Configuration.NEW_LINE + "Move Item IDs by changing BaseItemID." +
				Configuration.NEW_LINE + "CustomTextures - true to enable custom icons for booze bottles, false for potion bottles");

		// getBoolean(false) falls back to false when the stored CustomTextures text does not parse
		// as a boolean.
		baseItemID = config.get("item", "BaseItemID", 400).getInt();
		customTextures = config.get("item", "CustomTextures", false).getBoolean(false);

		config.addCustomCategoryComment("general", "EnableDrunkEffects - true to enable blood alcohol Heads-Up-Display and all drunk effects, false to disable" +
				Configuration.NEW_LINE + "DrunkEffectChance - every 10 seconds of game play, blood alcohol chances in this number that drunk effect will activate");

		// Same fallback rule: a stored value that is not a boolean leaves drunk effects on.
		enableDrunkEffects = config.get("general", "EnableDrunkEffects", true).getBoolean(true);
		drunkEffectChance = config.get("general", "DrunkEffectChance", 40).getInt();

		config.save();
	}


	// Order matters here. Blocks are built before the items that wrap them, because zi takes the
	// block instance and yv and ItemWetGrain take a block's cF. Registration, recipes and ore
	// dictionary entries all come after construction. Every ID comes from baseBlockID or
	// baseItemID, so preInit must already have run.
	@Mod.Init    
	public void load(FMLInitializationEvent event) {

		// The server tick handler is added only when drunk effects are on, matching the
		// BloodAlcoholLauncher registration further down.
		proxy.registerRenderInformation();
		if(enableDrunkEffects) proxy.registerServerTickHandler();

		// distillery

		distilleryIdle = (BlockDistillery)new BlockDistillery((baseBlockID + 0), false).c(3.5F).a(aqz.l).c("booze:distilIdle").a(ww.k);
		// The active block sits at base + 1, next to the idle one. It gets a(0.875F) and no
		// a(ww.k), while the idle block gets a(ww.k) and no a(0.875F). The brew pot pair below
		// follows the same pattern.
		distilleryActive = (BlockDistillery)new BlockDistillery((baseBlockID + 1), true).c(3.5F).a(aqz.l).a(0.875F).c("booze:distilActive");
		distilleryTop = (BlockDistilTop)new BlockDistilTop(baseBlockID + 15).c(3.5F).c("booze:distilTop").a(ww.k);

		// brew pot

		brewPotIdle = (BlockBrewPot)new BlockBrewPot((baseBlockID + 2), false).c(3.5F).a(aqz.l).c("booze:brewpotIdle");
		brewPotActive = (BlockBrewPot)new BlockBrewPot((baseBlockID + 3), true).c(3.5F).a(aqz.l).a(0.875F).c("booze:brewpotActive");

		// Built around brewPotIdle, so that block must exist first. The "Brew Pot" name is later
		// added to this item, not to the block, and the barrel and carboy items are handled the
		// same way.
		itemBrewPot = new zi(baseItemID + 54, brewPotIdle).b("brewpot").d("booze:brewpot").a(ww.k);

		// barrel

		barrel = (BlockBarrel)new BlockBarrel(baseBlockID + 5).c(2.5F).a(aqz.h).c("booze:barrel");

		itemBarrel = new zi(baseItemID + 25, barrel).b("barrel").d("booze:barrel").a(ww.k);

		// carboy

		carboy = (BlockCarboy)new BlockCarboy(baseBlockID + 6).c(0.3F).a(aqz.m).c("booze:carboy");

		itemCarboy = new zi(baseItemID + 26, carboy).b("carboy").d("booze:carboy").a(ww.k);

		// grapevine

		grapevineBlockID = baseBlockID + 7;

		chardonnayBlockID = baseBlockID + 46;
		merlotBlockID = baseBlockID + 47;

		grape = new ItemGrape(baseItemID + 27);

		// All three vines are BlockGrapeVine and differ only by ID and the EnumGrape subtype
		// passed in.
		grapeVine = new BlockGrapeVine(grapevineBlockID, EnumGrape.VALIANT.subtype);
		chardonnayVine = new BlockGrapeVine(chardonnayBlockID, EnumGrape.CHARDONNAY.subtype);
		merlotVine = new BlockGrapeVine(merlotBlockID, EnumGrape.MERLOT.subtype);

		// sprout

		blockSprout = new BlockSprout(baseBlockID + 8).c(0.0F).a(aqz.j).c("booze:sprout");

		sprout = new yc(baseItemID + 28).a(ww.k).b("sprout").d("booze:sprout");

		// hops

		hopVine = (BlockHopVine) new BlockHopVine(baseBlockID + 12).c(0.2F).a(aqz.j).c("booze:hopVine");
		// The hop item is given hopVine.cF, so hopVine must be built on the line above. Heather
		// and wet grain below follow the same rule with blockHeather and blockSprout.
		hop = new yv(baseItemID + 52, 2, 0.1F, hopVine.cF, aqz.aF.cF).b("hop").d("booze:hop").a(ww.k);

		// heather

		blockHeather = new BlockHeather(baseBlockID + 13).c("booze:heather");
		heather = new yv(baseItemID + 53, 0, 0.1F, blockHeather.cF, aqz.aF.cF).b("heather").d("booze:heather").a(ww.k);

		// grains

		wetGrain = new ItemWetGrain(baseItemID + 29, 2, 0.1F, blockSprout.cF, aqz.aF.cF).b("wetGrain").d("booze:wetGrain").a(ww.k);

		maltedGrain = new yc(baseItemID + 40).a(ww.k).b("maltedGrain").d("booze:maltedGrain");
		maltedDarkGrain = new yc(baseItemID + 41).a(ww.k).b("maltedDarkGrain").d("booze:maltedDarkGrain");

		// booze items

		booze = new ItemBooze(baseItemID + 55);

		// flower pot: try to replace the vanilla block and item, else add new ones

		try { 
			// The aqz.s slot at aqz.ch.cF is cleared first so BoozeFlowerPot can be built with
			// that same ID. If the constructor throws IllegalArgumentException, the catch builds
			// it at baseBlockID + 18 (218 by default) instead.
			aqz.s[aqz.ch.cF] = null;
			flowerPot = (BoozeFlowerPot)new BoozeFlowerPot(aqz.ch.cF).c(0.0F).a(aqz.g).c("flowerPot").d("flower_pot");
		} catch (IllegalArgumentException e) {
			System.err.println("mod_Booze.load: failed to override flowerPot, creating new block");
			flowerPot = (BoozeFlowerPot)new BoozeFlowerPot(baseBlockID + 18).c(0.0F).a(aqz.g).c("flowerPot");
		}

		try {
			// Tries the ID derived from yc.bL.cv first, and on IllegalArgumentException falls back
			// to baseItemID + 48 (448 by default). Later checks compare cF and cv values to tell
			// which path ran.
			itemFlowerPot = new zi(yc.bL.cv - 256, flowerPot).b("flowerPot").d("flower_pot").a(ww.c);
		} catch (IllegalArgumentException e) {
			System.err.println("mod_Booze.load: failed to override itemFlowerPot, creating new item");
			itemFlowerPot = new zi(baseItemID + 48, flowerPot).b("flowerPot").d("flower_pot").a(ww.c);
		}

		// lattice

		blockLattice = new BlockLattice(baseBlockID + 24);

		// register names, tile entities and blocks

		GameRegistry.registerTileEntity(TileEntityDistillery.class, "Distillery");

		GameRegistry.registerBlock(distilleryIdle, "distilleryIdle");
		LanguageRegistry.addName(distilleryIdle, "Distillery");

		// The active distillery and active brew pot are registered but given no display name; only
		// their idle counterparts get one.
		GameRegistry.registerBlock(distilleryActive, "distilleryActive");

		GameRegistry.registerBlock(distilleryTop, "distilleryTop");
		LanguageRegistry.addName(distilleryTop, "Distillery Top");

		GameRegistry.registerTileEntity(TileEntityBrewpot.class, "Brewpot");

		GameRegistry.registerBlock(brewPotIdle, "brewPotIdle");
		LanguageRegistry.addName(itemBrewPot, "Brew Pot");

		GameRegistry.registerBlock(brewPotActive, "brewPotActive");

		GameRegistry.registerTileEntity(TileEntityBarrel.class, "Barrel");

		GameRegistry.registerBlock(barrel, "barrel");
		LanguageRegistry.addName(itemBarrel, "Barrel");

		GameRegistry.registerTileEntity(TileEntityCarboy.class, "Carboy");

		GameRegistry.registerBlock(carboy, "carboy");
		LanguageRegistry.addName(itemCarboy, "Carboy");

		LanguageRegistry.addName(grape, "Grape");

		GameRegistry.registerBlock(grapeVine, "grapeVine");
		GameRegistry.registerBlock(chardonnayVine, "chardonnayVine");
		GameRegistry.registerBlock(merlotVine, "merlotVine");

		GameRegistry.registerBlock(blockSprout, "sprout");
		LanguageRegistry.addName(sprout, "Sprout");

		GameRegistry.registerBlock(hopVine, "hopVine");
		LanguageRegistry.addName(hop, "Hop");

		GameRegistry.registerBlock(blockHeather, "heather");
		LanguageRegistry.addName(heather, "Heather");

		LanguageRegistry.addName(wetGrain, "Wet Grain");
		LanguageRegistry.addName(maltedGrain, "Malted Grain");
		LanguageRegistry.addName(maltedDarkGrain, "Dark Malted Grain");

		// Entity id 0 is local to this mod. 64 is the tracking range, 10 the update frequency in
		// ticks, and true has velocity updates sent.
		EntityRegistry.registerModEntity(EntityBooze.class, "EntityBooze", 0, this, 64, 10, true);

		// Ore dictionary names let recipes that ask for "cropGrape", "cropHop" or "cropHeather"
		// accept these stacks.
		OreDictionary.registerOre("cropGrape", new ye(grape));
		OreDictionary.registerOre("cropHop", new ye(hop));
		OreDictionary.registerOre("cropHeather", new ye(heather));

		// These keys carry no locale, so they give the base text, and each language section
		// further down adds translations for the same keys.
		LanguageRegistry.instance().addStringLocalization("booze.barrel", "Barrel");
		LanguageRegistry.instance().addStringLocalization("booze.brewpot", "Brew Pot");
		LanguageRegistry.instance().addStringLocalization("booze.carboy", "Carboy");
		LanguageRegistry.instance().addStringLocalization("booze.distillery", "Distillery");
		LanguageRegistry.instance().addStringLocalization("booze.transfer", "Transfer");
		LanguageRegistry.instance().addStringLocalization("booze.dexterity", "Dexterity");

		// Usage text for the two server commands added in serverLoad.
		LanguageRegistry.instance().addStringLocalization("booze.setbloodalcohol.usage", "setbloodalcohol <player> 0..40");
		LanguageRegistry.instance().addStringLocalization("booze.sethangover.usage", "sethangover <player> 0..40");

		// Links this mod instance to GuiHandlerBooze.
		NetworkRegistry.instance().registerGuiHandler(this, new GuiHandlerBooze());

		// distillery, brew pot, barrel and carboy
		GameRegistry.addRecipe(new ye(distilleryIdle), new Object[]{	"###",
			"###",
		"X X",'#',yc.q,'X',aqz.B});
		// Each pattern is three rows of three characters, and the pairs after it map symbols to
		// ingredients; a space leaves that slot empty. The distillery above takes six yc.q and two
		// aqz.B, this top five yc.q in an arch, the brew pot five yc.q and two aqz.B, the barrel
		// seven aqz.C and the carboy seven aqz.R.
		GameRegistry.addRecipe(new ye(distilleryTop), new Object[]{" # ",
			"# #",
		"# #",'#',yc.q});
		GameRegistry.addRecipe(new ye(itemBrewPot), new Object[]{"# #",
			"###",
		"X X",'#',yc.q,'X',aqz.B});
		GameRegistry.addRecipe(new ye(itemBarrel), new Object[]{"# #",
			"# #",
		"###",'#',aqz.C});
		GameRegistry.addRecipe(new ye(itemCarboy), new Object[]{"# #",
			"# #",
		"###",'#',aqz.R});
		// sprout --> malted grain --> dark malted grain
		GameRegistry.addSmelting(sprout.cv, new ye(maltedGrain, 1), 0.029F);
		// This step takes the product of the one above, so a sprout needs two trips through the
		// furnace to become dark malted grain, earning 0.029 experience each time.
		GameRegistry.addSmelting(maltedGrain.cv, new ye(maltedDarkGrain, 1), 0.029F);

		OreDictionary.registerOre("cropSprout", new ye(sprout));
		OreDictionary.registerOre("materialMaltedgrain", new ye(maltedGrain));
		OreDictionary.registerOre("materialMalteddarkgrain", new ye(maltedDarkGrain));

		// water + wine concentrate --> roman wine
		GameRegistry.addShapelessRecipe(new ye(booze, 3, EnumBooze.ROMAN.subtype), new Object[]{yc.bu_2, yc.bu_2, new ye(booze, 1, EnumBooze.CONCENTRATE.subtype)});

		OreDictionary.registerOre("foodBooze", new ye(booze));

		// flower pot
		if(flowerPot.cF != aqz.ch.cF) {
			GameRegistry.registerBlock(flowerPot, "boozeFlowerPot");
		}

		yc.bL.a((ww)null);

		// True only when the item fell back to its own ID. In that case the first crafting recipe
		// whose output has yc.bL's ID is removed, and three yc.aJ in a V shape (two top corners,
		// middle of the second row) now make itemFlowerPot.
		if(itemFlowerPot.cv != yc.bL.cv) {
			this.removeVanillaCrafting(yc.bL.cv);
			GameRegistry.addRecipe(new ye(itemFlowerPot, 1), new Object[]{"# #", " # ", '#', yc.aJ});
		}

		// lattice
		GameRegistry.registerBlock(blockLattice, "blockLattice");
		LanguageRegistry.addName(blockLattice, "Lattice");

		// Eight yc.F around an empty centre make one lattice.
		GameRegistry.addRecipe(new ye(blockLattice), new Object[]{"###",
			"# #",
		"###",'#',yc.F});

		OreDictionary.registerOre("lattice", new ye(blockLattice));

		// booze type language localizations
		LanguageRegistry.instance().addStringLocalization("booze.water", "Water");
		// The booze type keys are set here in the default language, and the language sections
		// below give the same keys their translations.
		LanguageRegistry.instance().addStringLocalization("booze.wine", "Wine");
		LanguageRegistry.instance().addStringLocalization("booze.beer", "Beer");
		LanguageRegistry.instance().addStringLocalization("booze.stout", "Stout");
		LanguageRegistry.instance().addStringLocalization("booze.ale", "Ale");
		LanguageRegistry.instance().addStringLocalization("booze.scotchbeer", "Scotch Beer");
		LanguageRegistry.instance().addStringLocalization("booze.brandy", "Brandy");
		LanguageRegistry.instance().addStringLocalization("booze.whiskey", "Whiskey");
		LanguageRegistry.instance().addStringLocalization("booze.scotch", "Scotch");
		LanguageRegistry.instance().addStringLocalization("booze.rum", "Rum");
		LanguageRegistry.instance().addStringLocalization("booze.vodka", "Vodka");
		LanguageRegistry.instance().addStringLocalization("booze.chardonnay", "Chardonnay Wine");
		LanguageRegistry.instance().addStringLocalization("booze.merlot", "Merlot Wine");
		LanguageRegistry.instance().addStringLocalization("booze.concentrate", "Wine Concentrate");
		LanguageRegistry.instance().addStringLocalization("booze.roman", "Roman Wine");
		LanguageRegistry.instance().addStringLocalization("booze.cider", "Cider");
		LanguageRegistry.instance().addStringLocalization("booze.applejack", "Applejack");

		// world generation

		GameRegistry.registerWorldGenerator(new WorldGenHeather());

		GameRegistry.registerWorldGenerator(new WorldGenGrapevine());

		GameRegistry.registerWorldGenerator(new WorldGenHopvine());

		// drunk effects
		if(enableDrunkEffects) {
			// Registered only when drunk effects are on, the same flag that gated the tick handler
			// at the start of load.
			MinecraftForge.EVENT_BUS.register(new BloodAlcoholLauncher());
		}

		// regional English translations

		LanguageRegistry.instance().addStringLocalization("booze.whiskey", "en_AU", "Whisky");
		// en_AU, en_CA and en_GB replace the default whiskey text for the same key.
		LanguageRegistry.instance().addStringLocalization("booze.whiskey", "en_CA", "Whisky");
		LanguageRegistry.instance().addStringLocalization("booze.whiskey", "en_GB", "Whisky");

		// German translations

		LanguageRegistry.instance().addNameForObject(distilleryIdle, "de_DE", "Brennerei");
		// Blocks and items are named per locale with addNameForObject, while GUI and booze type
		// texts use string keys. The Portuguese and Norwegian sections repeat both groups in the
		// same order.
		LanguageRegistry.instance().addNameForObject(distilleryTop, "de_DE", "Brennerei-Spitze");

		LanguageRegistry.instance().addNameForObject(itemBrewPot, "de_DE", "Brauen Topf");
		LanguageRegistry.instance().addNameForObject(itemBarrel, "de_DE", "Fass");
		LanguageRegistry.instance().addNameForObject(itemCarboy, "de_DE", "Glasballon");
		LanguageRegistry.instance().addNameForObject(grape, "de_DE", "Traube");
		LanguageRegistry.instance().addNameForObject(sprout, "de_DE", "Spross");
		LanguageRegistry.instance().addNameForObject(hop, "de_DE", "Hopfen");
		LanguageRegistry.instance().addNameForObject(heather, "de_DE", "Heidekraut");

		LanguageRegistry.instance().addNameForObject(wetGrain, "de_DE", "nasses Korn");
		LanguageRegistry.instance().addNameForObject(maltedGrain, "de_DE", "gemälzte Korn");
		LanguageRegistry.instance().addNameForObject(maltedDarkGrain, "de_DE", "gemälzte dunkel Korn");

		LanguageRegistry.instance().addNameForObject(blockLattice, "de_DE", "Gitter");

		LanguageRegistry.instance().addStringLocalization("booze.barrel", "de_DE", "Fass");
		LanguageRegistry.instance().addStringLocalization("booze.brewpot", "de_DE", "Brauen Topf");
		LanguageRegistry.instance().addStringLocalization("booze.carboy", "de_DE", "Glasballon");
		LanguageRegistry.instance().addStringLocalization("booze.distillery", "de_DE", "Brennerei");
		LanguageRegistry.instance().addStringLocalization("booze.transfer", "de_DE", "Übertragen");
		LanguageRegistry.instance().addStringLocalization("booze.dexterity", "de_DE", "Geschicklichkeit");

		LanguageRegistry.instance().addStringLocalization("booze.setbloodalcohol.usage", "de_DE", "setbloodalcohol <spieler> 0..40");
		LanguageRegistry.instance().addStringLocalization("booze.sethangover.usage", "de_DE", "sethangover <spieler> 0..40");

		LanguageRegistry.instance().addStringLocalization("booze.water", "de_DE", "Wasser");
		LanguageRegistry.instance().addStringLocalization("booze.wine", "de_DE", "Wein");
		LanguageRegistry.instance().addStringLocalization("booze.beer", "de_DE", "Bier");
		LanguageRegistry.instance().addStringLocalization("booze.stout", "de_DE", "Stout");
		LanguageRegistry.instance().addStringLocalization("booze.ale", "de_DE", "Ale");
		LanguageRegistry.instance().addStringLocalization("booze.scotchbeer", "de_DE", "Scotch Bier");
		LanguageRegistry.instance().addStringLocalization("booze.brandy", "de_DE", "Weinbrand");
		LanguageRegistry.instance().addStringLocalization("booze.whiskey", "de_DE", "Whisky");
		LanguageRegistry.instance().addStringLocalization("booze.scotch", "de_DE", "Scotch");
		LanguageRegistry.instance().addStringLocalization("booze.rum", "de_DE", "Rum");
		LanguageRegistry.instance().addStringLocalization("booze.vodka", "de_DE", "Wodka");
		LanguageRegistry.instance().addStringLocalization("booze.chardonnay", "de_DE", "Chardonnay Wein");
		LanguageRegistry.instance().addStringLocalization("booze.merlot", "de_DE", "Merlot Wein");
		LanguageRegistry.instance().addStringLocalization("booze.concentrate", "de_DE", "Wein-Konzentrat");
		LanguageRegistry.instance().addStringLocalization("booze.roman", "de_DE", "Römischer Wein");
		LanguageRegistry.instance().addStringLocalization("booze.cider", "de_DE", "Cider");
		LanguageRegistry.instance().addStringLocalization("booze.applejack", "de_DE", "Apfelkorn");

		// Portuguese translations

		LanguageRegistry.instance().addNameForObject(distilleryIdle, "pt_BR", "Destilaria");
		LanguageRegistry.instance().addNameForObject(distilleryTop, "pt_BR", "Topo de Destilaria");

		LanguageRegistry.instance().addNameForObject(itemBrewPot, "pt_BR", "Pote de Bebida Fervida");
		LanguageRegistry.instance().addNameForObject(itemBarrel, "pt_BR", "Barril");
		LanguageRegistry.instance().addNameForObject(itemCarboy, "pt_BR", "Garrafão");
		LanguageRegistry.instance().addNameForObject(grape, "pt_BR", "Uva");
		LanguageRegistry.instance().addNameForObject(sprout, "pt_BR", "Broto");
		LanguageRegistry.instance().addNameForObject(hop, "pt_BR", "Lúpulo");
		LanguageRegistry.instance().addNameForObject(heather, "pt_BR", "Urze");

		LanguageRegistry.instance().addNameForObject(wetGrain, "pt_BR", "Grão Molhado");
		LanguageRegistry.instance().addNameForObject(maltedGrain, "pt_BR", "Grão de Malte");
		LanguageRegistry.instance().addNameForObject(maltedDarkGrain, "pt_BR", "Grão Malted Escuro");

		LanguageRegistry.instance().addNameForObject(blockLattice, "pt_BR", "Gelosia");

		LanguageRegistry.instance().addStringLocalization("booze.barrel", "pt_BR", "Barril");
		LanguageRegistry.instance().addStringLocalization("booze.brewpot", "pt_BR", "Pote de Bebida Fervida");
		LanguageRegistry.instance().addStringLocalization("booze.carboy", "pt_BR", "Garrafão");
		LanguageRegistry.instance().addStringLocalization("booze.distillery", "pt_BR", "Destilaria");
		LanguageRegistry.instance().addStringLocalization("booze.transfer", "pt_BR", "Transfer");
		LanguageRegistry.instance().addStringLocalization("booze.dexterity", "pt_BR", "Destreza");

		LanguageRegistry.instance().addStringLocalization("booze.setbloodalcohol.usage", "pt_BR", "setbloodalcohol <jogador> 0..40");
		LanguageRegistry.instance().addStringLocalization("booze.sethangover.usage", "pt_BR", "sethangover <jogador> 0..40");

		LanguageRegistry.instance().addStringLocalization("booze.water", "pt_BR", "Água");
		LanguageRegistry.instance().addStringLocalization("booze.wine", "pt_BR", "Vinho");
		LanguageRegistry.instance().addStringLocalization("booze.beer", "pt_BR", "Chope");
		LanguageRegistry.instance().addStringLocalization("booze.stout", "pt_BR", "Cerveja Preta");
		LanguageRegistry.instance().addStringLocalization("booze.ale", "pt_BR", "Cerveja");
		LanguageRegistry.instance().addStringLocalization("booze.scotchbeer", "pt_BR", "Cerveja de Urze");
		LanguageRegistry.instance().addStringLocalization("booze.brandy", "pt_BR", "Conhaque");
		LanguageRegistry.instance().addStringLocalization("booze.whiskey", "pt_BR", "Uísque");
		LanguageRegistry.instance().addStringLocalization("booze.scotch", "pt_BR", "Uísque Escocês");
		LanguageRegistry.instance().addStringLocalization("booze.rum", "pt_BR", "Rum");
		LanguageRegistry.instance().addStringLocalization("booze.vodka", "pt_BR", "Wodka");
		LanguageRegistry.instance().addStringLocalization("booze.chardonnay", "pt_BR", "Vinho Chardonnay");
		LanguageRegistry.instance().addStringLocalization("booze.merlot", "pt_BR", "Vinho Merlot");
		LanguageRegistry.instance().addStringLocalization("booze.concentrate", "pt_BR", "Concentrado de Vinho");
		LanguageRegistry.instance().addStringLocalization("booze.roman", "pt_BR", "Vinho Romano");
		LanguageRegistry.instance().addStringLocalization("booze.cider", "pt_BR", "Cidra");
		LanguageRegistry.instance().addStringLocalization("booze.applejack", "pt_BR", "Aguardente de Maçã");

		// Norwegian translations

		LanguageRegistry.instance().addNameForObject(distilleryIdle, "no_NO", "destilleri");
		LanguageRegistry.instance().addNameForObject(distilleryTop, "no_NO", "destilleritopp");

		LanguageRegistry.instance().addNameForObject(itemBrewPot, "no_NO", "vørterpanne");
		LanguageRegistry.instance().addNameForObject(itemBarrel, "no_NO", "tønne");
		LanguageRegistry.instance().addNameForObject(itemCarboy, "no_NO", "vinballong");
		LanguageRegistry.instance().addNameForObject(grape, "no_NO", "drue");
		LanguageRegistry.instance().addNameForObject(sprout, "no_NO", "spire");
		LanguageRegistry.instance().addNameForObject(hop, "no_NO", "humle");
		LanguageRegistry.instance().addNameForObject(heather, "no_NO", "Røsslyng");

		LanguageRegistry.instance().addNameForObject(wetGrain, "no_NO", "fuktet korn");
		LanguageRegistry.instance().addNameForObject(maltedGrain, "no_NO", "røstet malt");
		LanguageRegistry.instance().addNameForObject(maltedDarkGrain, "no_NO", "mørkrøstet malt");

		LanguageRegistry.instance().addNameForObject(blockLattice, "no_NO", "gitter");

		LanguageRegistry.instance().addStringLocalization("booze.barrel", "no_NO", "tønne");
		LanguageRegistry.instance().addStringLocalization("booze.brewpot", "no_NO", "vørterpanne");
		LanguageRegistry.instance().addStringLocalization("booze.carboy", "no_NO", "vinballong");
		LanguageRegistry.instance().addStringLocalization("booze.distillery", "no_NO", "destilleri");
		LanguageRegistry.instance().addStringLocalization("booze.transfer", "no_NO", "overfør");
		LanguageRegistry.instance().addStringLocalization("booze.dexterity", "no_NO", "behendighet");

		LanguageRegistry.instance().addStringLocalization("booze.setbloodalcohol.usage", "no_NO", "setbloodalcohol <spiller> 0..40");
		LanguageRegistry.instance().addStringLocalization("booze.sethangover.usage", "no_NO", "sethangover <spiller> 0..40");

		LanguageRegistry.instance().addStringLocalization("booze.water", "no_NO", "vann");
		LanguageRegistry.instance().addStringLocalization("booze.wine", "no_NO", "vin");
		LanguageRegistry.instance().addStringLocalization("booze.beer", "no_NO", "øl");
		LanguageRegistry.instance().addStringLocalization("booze.stout", "no_NO", "stout");
		LanguageRegistry.instance().addStringLocalization("booze.ale", "no_NO", "ale");
		LanguageRegistry.instance().addStringLocalization("booze.scotchbeer", "no_NO", "skotsk øl");
		LanguageRegistry.instance().addStringLocalization("booze.brandy", "no_NO", "brennevin");
		LanguageRegistry.instance().addStringLocalization("booze.whiskey", "no_NO", "whisky");
		LanguageRegistry.instance().addStringLocalization("booze.scotch", "no_NO", "skotsk whisky");
		LanguageRegistry.instance().addStringLocalization("booze.rum", "no_NO", "rom");
		LanguageRegistry.instance().addStringLocalization("booze.vodka", "no_NO", "vodka");
		LanguageRegistry.instance().addStringLocalization("booze.chardonnay", "no_NO", "chardonnayvin");
		LanguageRegistry.instance().addStringLocalization("booze.merlot", "no_NO", "merlotvin");
		LanguageRegistry.instance().addStringLocalization("booze.concentrate", "no_NO", "vinkonsentrat");
		LanguageRegistry.instance().addStringLocalization("booze.roman", "no_NO", "romersk vin");
		LanguageRegistry.instance().addStringLocalization("booze.cider", "no_NO", "sider");
		LanguageRegistry.instance().addStringLocalization("booze.applejack", "no_NO", "eplebrennevin");

	}

	// Runs after every mod's load phase, which is when fields such as mod_Kitchens.cheesecloth can
	// be read. The Kitchens items are used only if that mod is loaded and its cheesecloth is
	// non-null. Otherwise seven items are created here at baseItemID + 30, 38, 39, 42, 43, 44 and
	// 46, each with its name, recipes, ore entries and translations.
	@Mod.PostInit    
	public void postinit(FMLPostInitializationEvent event) {

		if(Loader.isModLoaded("mod_Kitchens") && mod_Kitchens.cheesecloth != null) {
			cheesecloth = mod_Kitchens.cheesecloth;
			fruitWater = mod_Kitchens.fruitWater;
			yeastWater = mod_Kitchens.yeastWater;
			grainWater = mod_Kitchens.grainWater;
			mash = mod_Kitchens.mash;
			yeastCake = mod_Kitchens.yeastCake;
			yeastDry = mod_Kitchens.yeastDry;
		} else {
			cheesecloth = new yc(baseItemID + 30).b("cheesecloth").d("booze:cheesecloth").a(ww.l);
			LanguageRegistry.addName(cheesecloth, "Cheesecloth");

			// Three of the fallback items use ItemCustomBottle from the kitchens package, so that
			// class must be on the classpath even when Kitchens is not loaded.
			fruitWater = new ItemCustomBottle(baseItemID + 38).b("booze:fruitWater");
			LanguageRegistry.addName(fruitWater, "Fruit Water");

			yeastWater = new ItemCustomBottle(baseItemID + 39).b("booze:yeastWater").a(yc.bv);
			LanguageRegistry.addName(yeastWater, "Yeast Water");

			grainWater = new ItemCustomBottle(baseItemID + 42).b("booze:grainWater");
			LanguageRegistry.addName(grainWater, "Grain Water");

			mash = new ItemCustomBottle(baseItemID + 43).b("booze:mash").a(yc.bv);
			LanguageRegistry.addName(mash, "Mash");

			yeastCake = new yc(baseItemID + 44).b("yeastCake").d("booze:yeastCake").a(ww.k);
			LanguageRegistry.addName(yeastCake, "Yeast Cake");

			yeastDry = new yc(baseItemID + 46).b("yeastDry").d("booze:yeastDry").a(ww.k);
			LanguageRegistry.addName(yeastDry, "Dry Yeast");

			// Both recipes give the same 32 cheesecloth: one lists a single ye of two aqz.ag, and
			// the other lists aqz.ag twice.
			GameRegistry.addShapelessRecipe(new ye(cheesecloth, 32), new Object[]{new ye(aqz.ag, 2)});
			GameRegistry.addShapelessRecipe(new ye(cheesecloth, 32), new Object[]{aqz.ag, aqz.ag});
			// Fruit water scales with yc.bu_2: one yc.l with three of them gives 3, and with one
			// gives 1.
			GameRegistry.addShapelessRecipe(new ye(fruitWater, 3), new Object[]{yc.l, yc.bu_2, yc.bu_2, yc.bu_2});
			GameRegistry.addShapelessRecipe(new ye(fruitWater, 1), new Object[]{yc.l, yc.bu_2});
			// A single fruit water on its own turns into one yeast water.
			GameRegistry.addShapelessRecipe(new ye(yeastWater, 1), new Object[]{fruitWater});
			GameRegistry.addShapelessRecipe(new ye(grainWater, 3), new Object[]{yc.V, yc.bu_2, yc.bu_2, yc.bu_2});
			// Both forms give 6 mash from one yeast water and six grain water, one as a stack of 6
			// and the other as six separate slots.
			GameRegistry.addShapelessRecipe(new ye(mash, 6), new Object[]{yeastWater, new ye(grainWater, 6)});
			GameRegistry.addShapelessRecipe(new ye(mash, 6), new Object[]{yeastWater, grainWater, grainWater, grainWater, grainWater, grainWater, grainWater});
			// One yeast cake needs three yc.V and three mash, and the next recipe splits it into
			// 18 dry yeast.
			GameRegistry.addShapelessRecipe(new ye(yeastCake, 1), new Object[]{new ye(yc.V, 3), new ye(mash, 3)});
			GameRegistry.addShapelessRecipe(new ye(yeastDry, 18), new Object[]{yeastCake});

			// These four ore names are registered only in the fallback branch.
			OreDictionary.registerOre("materialCheesecloth", new ye(cheesecloth));
			OreDictionary.registerOre("materialYeastwater", new ye(yeastWater));
			OreDictionary.registerOre("materialYeastcake", new ye(yeastCake));
			OreDictionary.registerOre("materialYeastdry", new ye(yeastDry));

			// German translations

			LanguageRegistry.instance().addNameForObject(cheesecloth, "de_DE", "Seihtuch");
			LanguageRegistry.instance().addNameForObject(fruitWater, "de_DE", "Fruchtwasser");
			LanguageRegistry.instance().addNameForObject(yeastWater, "de_DE", "Hefe-Wasser");
			LanguageRegistry.instance().addNameForObject(grainWater, "de_DE", "Korn-Wasser");
			LanguageRegistry.instance().addNameForObject(mash, "de_DE", "Brei");
			LanguageRegistry.instance().addNameForObject(yeastCake, "de_DE", "Hefe-Kuchen");
			LanguageRegistry.instance().addNameForObject(yeastDry, "de_DE", "Trockenhefe");

			// Portuguese translations

			LanguageRegistry.instance().addNameForObject(cheesecloth, "pt_BR", "Gaze");
			LanguageRegistry.instance().addNameForObject(fruitWater, "pt_BR", "Água de Frutas");
			LanguageRegistry.instance().addNameForObject(yeastWater, "pt_BR", "Água de Lêvedo");
			LanguageRegistry.instance().addNameForObject(grainWater, "pt_BR", "Água de Grão");
			LanguageRegistry.instance().addNameForObject(mash, "pt_BR", "Mash");
			LanguageRegistry.instance().addNameForObject(yeastCake, "pt_BR", "Bolo de Fermento");
			LanguageRegistry.instance().addNameForObject(yeastDry, "pt_BR", "Fermento Seco");

			// Norwegian translations

			LanguageRegistry.instance().addNameForObject(cheesecloth, "no_NO", "ysteklede");
			LanguageRegistry.instance().addNameForObject(fruitWater, "no_NO", "fruktvann");
			LanguageRegistry.instance().addNameForObject(yeastWater, "no_NO", "gjærvann");
			LanguageRegistry.instance().addNameForObject(grainWater, "no_NO", "hvetevann");
			LanguageRegistry.instance().addNameForObject(mash, "no_NO", "mesk");
			LanguageRegistry.instance().addNameForObject(yeastCake, "no_NO", "gjærkake");
			LanguageRegistry.instance().addNameForObject(yeastDry, "no_NO", "tørrgjær");
		}

		// Checked after the branch, so with Kitchens loaded it calls d on the Kitchens yeastDry
		// object itself.
		if(customTextures) {
			yeastDry.d("booze:customyeastDry");
		}

		// Must come after the branch above, because fruitWater is null until one of its two paths
		// sets it. These grape recipes are added in both cases and have the same shape as the yc.l
		// recipes in the fallback branch.
		GameRegistry.addShapelessRecipe(new ye(fruitWater, 3), new Object[]{grape, yc.bu_2, yc.bu_2, yc.bu_2});
		GameRegistry.addShapelessRecipe(new ye(fruitWater, 1), new Object[]{grape, yc.bu_2});

		// cheesecloth + spirit --> spirit with the 0x4000 damage flag, and back
		GameRegistry.addShapelessRecipe(new ye(booze, 1, EnumBooze.BRANDY.subtype | 0x4000), new Object[]{cheesecloth, new ye(booze, 1, EnumBooze.BRANDY.subtype)});
		// Each spirit plus cheesecloth gives the same spirit with bit 0x4000 (16384) set in its
		// subtype value. If a subtype were 5, the output would carry 5 | 0x4000 = 16389. Only
		// brandy, whiskey, scotch, rum and vodka get these recipes.
		GameRegistry.addShapelessRecipe(new ye(booze, 1, EnumBooze.WHISKEY.subtype | 0x4000), new Object[]{cheesecloth, new ye(booze, 1, EnumBooze.WHISKEY.subtype)});
		GameRegistry.addShapelessRecipe(new ye(booze, 1, EnumBooze.SCOTCH.subtype | 0x4000), new Object[]{cheesecloth, new ye(booze, 1, EnumBooze.SCOTCH.subtype)});
		GameRegistry.addShapelessRecipe(new ye(booze, 1, EnumBooze.RUM.subtype | 0x4000), new Object[]{cheesecloth, new ye(booze, 1, EnumBooze.RUM.subtype)});
		GameRegistry.addShapelessRecipe(new ye(booze, 1, EnumBooze.VODKA.subtype | 0x4000), new Object[]{cheesecloth, new ye(booze, 1, EnumBooze.VODKA.subtype)});

		// The reverse: a flagged spirit alone clears the bit again, for example 16389 back to 5,
		// with no cheesecloth needed.
		GameRegistry.addShapelessRecipe(new ye(booze, 1, EnumBooze.BRANDY.subtype), new Object[]{new ye(booze, 1, EnumBooze.BRANDY.subtype | 0x4000)});
		GameRegistry.addShapelessRecipe(new ye(booze, 1, EnumBooze.WHISKEY.subtype), new Object[]{new ye(booze, 1, EnumBooze.WHISKEY.subtype | 0x4000)});
		GameRegistry.addShapelessRecipe(new ye(booze, 1, EnumBooze.SCOTCH.subtype), new Object[]{new ye(booze, 1, EnumBooze.SCOTCH.subtype | 0x4000)});
		GameRegistry.addShapelessRecipe(new ye(booze, 1, EnumBooze.RUM.subtype), new Object[]{new ye(booze, 1, EnumBooze.RUM.subtype | 0x4000)});
		GameRegistry.addShapelessRecipe(new ye(booze, 1, EnumBooze.VODKA.subtype), new Object[]{new ye(booze, 1, EnumBooze.VODKA.subtype | 0x4000)});

		// Without Mithril loaded, garlic and garlicClove keep their null initial values.
		if(Loader.isModLoaded("mod_Mithril")) {
			garlic = mod_Mithril.garlic;
			garlicClove = mod_Mithril.garlicClove;
		}

		barleyList = OreDictionary.getOres("cropBarley");
	}

	// Runs when a server starts and adds the two commands whose usage strings load localized.
	@Mod.ServerStarting
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new BoozeCommandBloodalcohol());
		event.registerServerCommand(new BoozeCommandHangover());
	}

	// Fetches the list through aaf.a().b() and removes from that list in place. Only entries that
	// are aai instances are checked. The first one whose b().b().cv equals removeItemID is removed
	// and the method returns at once, so any later matching recipe stays and the shifted indexes
	// are never walked. If nothing matches, the list is left unchanged.
	private void removeVanillaCrafting(int removeItemID)
	{
		List recipes = aaf.a().b();

		for (int i = 0; i < recipes.size(); i++)
		{
			Object o = recipes.get(i);

			if (o instanceof aai)
			{
				aai recipe = (aai)o;
				if(recipe.b().b().cv == removeItemID) {
					recipes.remove(i);
					System.out.println("mod_Booze.removeVanillaCrafting: remove recipe");
					return;
				}
			}
		}
	}
}
