// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.IPlantable;

/**
 * Block base. Every member stands under both names: the obfuscated one only calls the readable
 * one, which holds the behaviour; the world calls the obfuscated names.
 */
public class aqz {
	public static final Block[] blocksList = new Block[4096];
	public static final aqz[] s = blocksList;
	public static final boolean[] t = new boolean[4096];
	public static final boolean[] opaqueCubeLookup = t;

	public static final StepSound g = new StepSound("stone");
	public static final StepSound h = new StepSound("wood");
	public static final StepSound j = new StepSound("grass");
	public static final StepSound l = new StepSound("metal");
	public static final StepSound m = new StepSound("glass");
	public static final StepSound soundWoodFootstep = h;
	public static final StepSound soundGrassFootstep = j;

	public static final aqz stone = new Block(1, Material.rock).setUnlocalizedName("stone").setTextureName("stone");
	public static final aqz grass = new Block(2, Material.grass).setUnlocalizedName("grass").setTextureName("grass");
	public static final aqz dirt = new Block(3, Material.ground).setUnlocalizedName("dirt").setTextureName("dirt");
	public static final aqz B = new Block(4, Material.rock).setUnlocalizedName("stonebrick").setTextureName("cobblestone");
	public static final aqz C = new Block(5, Material.wood).setUnlocalizedName("wood").setTextureName("planks_oak");
	public static final aqz waterStill = new Block(9, Material.water).setUnlocalizedName("water").setTextureName("water_still");
	public static final aqz R = new Block(20, Material.glass).setUnlocalizedName("glass").setTextureName("glass");
	public static final aqz ag = new Block(35, Material.cloth).setUnlocalizedName("cloth").setTextureName("wool_colored_white");
	public static final aqz ai = new Block(37, Material.plants).setUnlocalizedName("flower").setTextureName("flower_dandelion");
	public static final aqz aF = new Block(60, Material.ground).setUnlocalizedName("farmland").setTextureName("farmland_dry");
	public static final aqz tilledField = aF;
	public static final aqz aG = new Block(61, Material.rock).setUnlocalizedName("furnace").setTextureName("furnace_side");
	public static final aqz bL = new Block(118, Material.iron).setUnlocalizedName("cauldron").setTextureName("cauldron_side");
	public static final aqz ch = new aoj(140).setUnlocalizedName("flowerPot").setTextureName("flower_pot");
	public static final aqz ci = new BlockCrops(141).setUnlocalizedName("carrots").setTextureName("carrots");

	static {
		// Each of the game's blocks has its item, as the game gives them.
		for (Block block : blocksList) {
			// Every block gets a plain ItemBlock here, whereas the game gives some blocks their
			// own item classes, such as wool's ItemCloth.
			if (block != null && Item.itemsList[block.blockID] == null) {
				new ItemBlock(block.blockID - 256);
			}
		}
	}

	public final int cF;
	public final int blockID;
	public Material blockMaterial;
	public StepSound stepSound = g;
	public float blockHardness;
	public float lightValue;
	public String unlocalizedName = "tile.null";
	public String textureName;
	public CreativeTabs creativeTab;
	public ms cW;
	public Icon blockIcon;
	public double minX, minY, minZ, maxX, maxY, maxZ;

	public aqz(int id, Material material) {
		if (s[id] != null) {
			throw new IllegalArgumentException("Slot " + id + " is already occupied by " + s[id] + " when adding " + this);
		}
		cF = blockID = id;
		blockMaterial = material;
		s[id] = this;
		setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		t[id] = isOpaqueCube();
	}

	// setters, chained as the game chains them

	public aqz c(float hardness) { return setHardness(hardness); }
	/**
	 * The game also raises the block's blast resistance to at least five times the hardness; this
	 * stub stores only the hardness.
	 */
	public aqz setHardness(float hardness) { blockHardness = hardness; return this; }
	public aqz a(float light) { return setLightValue(light); }
	/**
	 * The game turns the value into an integer light level (fifteen times the value) kept in a
	 * static table by block id; this stub keeps the raw float on the block.
	 */
	public aqz setLightValue(float light) { lightValue = light; return this; }
	public aqz a(StepSound sound) { return setStepSound(sound); }
	public aqz setStepSound(StepSound sound) { stepSound = sound; return this; }
	public aqz c(String name) { return setUnlocalizedName(name); }
	public aqz setUnlocalizedName(String name) { unlocalizedName = "tile." + name; return this; }
	public aqz d(String name) { return setTextureName(name); }
	public aqz setTextureName(String name) { textureName = name; return this; }
	public aqz a(ww tab) { return setCreativeTab(tab); }
	public aqz setCreativeTab(CreativeTabs tab) { creativeTab = tab; return this; }

	public String a() { return getUnlocalizedName(); }
	public String getUnlocalizedName() { return unlocalizedName; }

	public final void a(float x1, float y1, float z1, float x2, float y2, float z2) { setBlockBounds(x1, y1, z1, x2, y2, z2); }
	public final void setBlockBounds(float x1, float y1, float z1, float x2, float y2, float z2) {
		minX = x1; minY = y1; minZ = z1; maxX = x2; maxY = y2; maxZ = z2;
	}

	public void g() { setBlockBoundsForItemRender(); }
	public void setBlockBoundsForItemRender() { }

	public void a(acf world, int x, int y, int z) { setBlockBoundsBasedOnState(world, x, y, z); }
	public void setBlockBoundsBasedOnState(IBlockAccess world, int x, int y, int z) { }

	public boolean c() { return isOpaqueCube(); }
	public boolean isOpaqueCube() { return true; }
	public boolean b() { return renderAsNormalBlock(); }
	public boolean renderAsNormalBlock() { return true; }
	public int d() { return getRenderType(); }
	public int getRenderType() { return 0; }

	// icons

	public ms a(int side, int meta) { return (ms) getIcon(side, meta); }
	public Icon getIcon(int side, int meta) { return blockIcon != null ? blockIcon : cW; }
	public ms b_(acf world, int x, int y, int z, int side) { return (ms) getBlockTexture(world, x, y, z, side); }
	public Icon getBlockTexture(IBlockAccess world, int x, int y, int z, int side) { return a(side, world.getBlockMetadata(x, y, z)); }
	public void a(mt register) { registerIcons(register); }
	public void registerIcons(IconRegister register) {
		ms icon = ((mt) register).a(textureName != null ? textureName : unlocalizedName.substring(5));
		blockIcon = icon;
		cW = icon;
	}

	// collision

	public asx b(abw world, int x, int y, int z) { return (asx) getCollisionBoundingBoxFromPool(world, x, y, z); }
	public AxisAlignedBB getCollisionBoundingBoxFromPool(World world, int x, int y, int z) {
		return asx.a(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
	}
	public void a(abw world, int x, int y, int z, asx box, List list, nn entity) { addCollisionBoxesToList(world, x, y, z, box, list, entity); }
	public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB box, List list, Entity entity) {
		AxisAlignedBB own = getCollisionBoundingBoxFromPool(world, x, y, z);
		if (own != null && box.intersectsWith(own)) {
			list.add(own);
		}
	}
	public void a(abw world, int x, int y, int z, nn entity) { onEntityCollidedWithBlock(world, x, y, z, entity); }
	public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) { }

	// world hooks

	public void a(abw world, int x, int y, int z) { onBlockAdded(world, x, y, z); }
	public void onBlockAdded(World world, int x, int y, int z) { }
	public void a(abw world, int x, int y, int z, int oldId, int oldMeta) { breakBlock(world, x, y, z, oldId, oldMeta); }
	public void breakBlock(World world, int x, int y, int z, int oldId, int oldMeta) { }
	public void a(abw world, int x, int y, int z, int neighbourId) { onNeighborBlockChange(world, x, y, z, neighbourId); }
	public void onNeighborBlockChange(World world, int x, int y, int z, int neighbourId) { }
	public void a(abw world, int x, int y, int z, Random rand) { updateTick(world, x, y, z, rand); }
	public void updateTick(World world, int x, int y, int z, Random rand) { }
	public void b(abw world, int x, int y, int z, Random rand) { randomDisplayTick(world, x, y, z, rand); }
	public void randomDisplayTick(World world, int x, int y, int z, Random rand) { }
	public boolean a(abw world, int x, int y, int z, uf player, int side, float hitX, float hitY, float hitZ) { return onBlockActivated(world, x, y, z, player, side, hitX, hitY, hitZ); }
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) { return false; }
	public void a(abw world, int x, int y, int z, of placer, ye stack) { onBlockPlacedBy(world, x, y, z, placer, stack); }
	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) { }
	public void g(abw world, int x, int y, int z) { fillWithRain(world, x, y, z); }
	public void fillWithRain(World world, int x, int y, int z) { }
	public boolean c(abw world, int x, int y, int z) { return canPlaceBlockAt(world, x, y, z); }
	public boolean canPlaceBlockAt(World world, int x, int y, int z) {
		aqz there = s[world.getBlockId(x, y, z)];
		return there == null || there.blockMaterial.isReplaceable();
	}
	public boolean f(abw world, int x, int y, int z) { return canBlockStay(world, x, y, z); }
	public boolean canBlockStay(World world, int x, int y, int z) { return true; }

	// drops

	public int a(int meta, Random rand, int fortune) { return idDropped(meta, rand, fortune); }
	public int idDropped(int meta, Random rand, int fortune) { return blockID; }
	public int a(Random rand) { return quantityDropped(rand); }
	public int quantityDropped(Random rand) { return 1; }
	public int a(int meta) { return damageDropped(meta); }
	public int damageDropped(int meta) { return 0; }
	public int d(abw world, int x, int y, int z) { return idPicked(world, x, y, z); }
	public int idPicked(World world, int x, int y, int z) { return blockID; }
	public int h(abw world, int x, int y, int z) { return getDamageValue(world, x, y, z); }
	public int getDamageValue(World world, int x, int y, int z) { return damageDropped(world.getBlockMetadata(x, y, z)); }

	public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int meta, int fortune) {
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		int count = a(world.s);
		for (int i = 0; i < count; i++) {
			int id = a(meta, world.s, fortune);
			if (id > 0) {
				drops.add(new ye(id, 1, a(meta)));
			}
		}
		return drops;
	}

	public void a(abw world, int x, int y, int z, int meta, float chance, int fortune) { dropBlockAsItemWithChance(world, x, y, z, meta, chance, fortune); }
	public void dropBlockAsItemWithChance(World world, int x, int y, int z, int meta, float chance, int fortune) {
		if (world.isRemote) {
			return;
		}
		for (ItemStack stack : getBlockDropped(world, x, y, z, meta, fortune)) {
			if (world.s.nextFloat() <= chance) {
				b((abw) world, x, y, z, ye.of(stack));
			}
		}
	}
	public void c(abw world, int x, int y, int z, int meta, int fortune) { dropBlockAsItem(world, x, y, z, meta, fortune); }
	public void dropBlockAsItem(World world, int x, int y, int z, int meta, int fortune) { a((abw) world, x, y, z, meta, 1.0F, fortune); }
	public void b(abw world, int x, int y, int z, ye stack) { dropBlockAsItem(world, x, y, z, stack); }
	/** Spawns the stack as an item entity at the block (dropBlockAsItem_do). */
	public void dropBlockAsItem(World world, int x, int y, int z, ItemStack stack) {
		// Unlike the game, this stub ignores the doTileDrops rule and gives the spawned item no
		// pickup delay, where the game sets ten ticks.
		if (!world.isRemote && stack != null) {
			float spread = 0.7F;
			double dx = world.s.nextFloat() * spread + (1.0F - spread) * 0.5D;
			double dy = world.s.nextFloat() * spread + (1.0F - spread) * 0.5D;
			double dz = world.s.nextFloat() * spread + (1.0F - spread) * 0.5D;
			world.spawnEntityInWorld(new EntityItem(world, x + dx, y + dy, z + dz, stack));
		}
	}
	public void a(abw world, uf player, int x, int y, int z, int meta) { harvestBlock(world, player, x, y, z, meta); }
	/**
	 * The game's harvest also adds mining statistics and exhaustion, honours silk touch and
	 * applies the tool's fortune; this stub only drops the block with fortune 0.
	 */
	public void harvestBlock(World world, EntityPlayer player, int x, int y, int z, int meta) { c((abw) world, x, y, z, meta, 0); }

	// Forge

	public boolean canSustainPlant(World world, int x, int y, int z, ForgeDirection direction, IPlantable plant) {
		EnumPlantType type = plant.getPlantType((abw) world, x, y + 1, z);
		if (plant instanceof anr && ((anr) plant).g_(blockID)) {
			return true;
		}
		// Only Crop and Plains plants are handled; Forge's block also accepts other plant types,
		// such as desert plants on sand and nether plants on soul sand, which get false in this
		// stub.
		if (type == EnumPlantType.Crop) {
			return blockID == aF.blockID;
		}
		if (type == EnumPlantType.Plains) {
			return blockID == grass.blockID || blockID == dirt.blockID || blockID == aF.blockID;
		}
		return false;
	}

	/** Whether crops on this block grow faster: moist farmland. */
	public boolean isFertile(World world, int x, int y, int z) {
		return blockID == aF.blockID && world.getBlockMetadata(x, y, z) > 0;
	}

	public boolean isBlockSolidOnSide(World world, int x, int y, int z, ForgeDirection side) {
		return isOpaqueCube() && renderAsNormalBlock();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + blockID + "]";
	}
}
