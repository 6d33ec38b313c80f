// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Item base. Every member stands under both names: the obfuscated one only calls the readable
 * one; the game calls the obfuscated names. An item's id is 256 above the number it is built with.
 */
public class Item {
	public static final Item[] itemsList = new Item[32000];
	protected static Random f = new Random();
	protected static Random itemRand = f;

	public static final yc q = new yc(9).b("ingotIron").d("iron_ingot");
	public static final yc l = new xx(4, 4, 0.3F, false).b("apple").d("apple");
	public static final yc F = new yc(24).b("stick").d("stick");
	public static final yc V = new yc(40).b("wheat").d("wheat");
	public static final yc aa = new wh(45, wj.a, 3).b("bootsCloth").d("leather_boots");
	/**
	 * The buckets here are plain items, so right-clicking neither fills nor pours water; in the
	 * game, buckets do both.
	 */
	public static final yc ay = new yc(69).d(16).b("bucket").d("bucket_empty");
	public static final yc az = new yc(70).d(1).b("bucketWater").d("bucket_water").a(ay);
	public static final yc aJ = new yc(80).b("brick").d("brick");
	public static final yc ba = new yc(97).b("sugar").d("sugar");
	/**
	 * Shears here are a plain item with no durability, whereas the game's shears wear out as they
	 * are used.
	 */
	public static final yc shears = new yc(103).d(1).b("shears").d("shears");
	/**
	 * This potion item sets no subtypes; the game's potion item does, so each damage value stays a
	 * separate potion.
	 */
	public static final yc bu_2 = new yc(117).d(1).b("potion").d("potion_bottle_drinkable");
	/**
	 * This glass bottle is a plain item, so right-clicking water leaves it empty; the game's
	 * bottle fills with water.
	 */
	public static final yc bv = new yc(118).b("glassBottle").d("potion_bottle_empty");
	public static final yc glassBottle = bv;
	/**
	 * Using this flower pot on a block places nothing, whereas the game's places the pot block.
	 */
	public static final yc bL = new yc(134).b("flowerPot").d("flower_pot");
	/**
	 * This potato is only food; the game's potato can also be planted on farmland.
	 */
	public static final yc bO = new xx(136, 1, 0.3F, false).b("potato").d("potato");

	public final int cv;
	public final int itemID;
	protected int maxStackSize = 64;
	protected int maxDamage;
	protected boolean hasSubtypes;
	protected yc containerItem;
	protected String unlocalizedName;
	protected String iconString;
	protected CreativeTabs tabToDisplayOn;
	protected ms itemIcon;

	public Item(int id) {
		cv = itemID = 256 + id;
		if (itemsList[itemID] != null) {
			System.out.println("CONFLICT @ " + id + " item slot already occupied by " + itemsList[itemID] + " while adding " + this);
		}
		itemsList[itemID] = this;
	}

	// setters, chained as the game chains them

	public yc b(String name) { setUnlocalizedName(name); return (yc) this; }
	public Item setUnlocalizedName(String name) { unlocalizedName = name; return this; }
	public yc d(String name) { setTextureName(name); return (yc) this; }
	public Item setTextureName(String name) { iconString = name; return this; }
	public yc a(ww tab) { setCreativeTab(tab); return (yc) this; }
	public Item setCreativeTab(CreativeTabs tab) { tabToDisplayOn = tab; return this; }
	public yc a(yc container) { setContainerItem(container); return (yc) this; }
	public Item setContainerItem(yc container) { containerItem = container; return this; }
	public yc a(boolean subtypes) { setHasSubtypes(subtypes); return (yc) this; }
	public Item setHasSubtypes(boolean subtypes) { hasSubtypes = subtypes; return this; }
	public yc d(int size) { setMaxStackSize(size); return (yc) this; }
	public Item setMaxStackSize(int size) { maxStackSize = size; return this; }
	public yc e(int damage) { setMaxDamage(damage); return (yc) this; }
	public Item setMaxDamage(int damage) { maxDamage = damage; return this; }

	public int getItemStackLimit() { return maxStackSize; }

	public yc t() { return getContainerItem(); }
	public yc getContainerItem() { return containerItem; }
	public ye getContainerItemStack(ye stack) { return containerItem == null ? null : new ye(containerItem); }
	public ItemStack getContainerItemStack(ItemStack stack) { return getContainerItemStack(ye.of(stack)); }

	// names

	public String getUnlocalizedName() { return "item." + unlocalizedName; }
	public String d(ye stack) { return getUnlocalizedName(stack); }
	public String getUnlocalizedName(ItemStack stack) { return getUnlocalizedName(); }
	public String i(ye stack) { return getItemDisplayNameLocalized(stack); }
	public String getItemDisplayNameLocalized(ItemStack stack) { return StatCollector.translateToLocal(d(ye.of(stack)) + ".name"); }
	public String l(ye stack) { return getItemDisplayName(stack); }
	public String getItemDisplayName(ItemStack stack) { return i(ye.of(stack)).trim(); }

	// use

	public boolean a(ye stack, uf player, abw world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) { return onItemUse(stack, player, world, x, y, z, side, hitX, hitY, hitZ); }
	public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) { return false; }
	public ye a(ye stack, abw world, uf player) { return onItemRightClick(stack, world, player); }
	public ye onItemRightClick(ItemStack stack, World world, EntityPlayer player) { return ye.of(stack); }
	public ye b(ye stack, abw world, uf player) { return onEaten(stack, world, player); }
	public ye onEaten(ItemStack stack, World world, EntityPlayer player) { return ye.of(stack); }
	public int d_(ye stack) { return getMaxItemUseDuration(stack); }
	public int getMaxItemUseDuration(ItemStack stack) { return 0; }
	public zj c_(ye stack) { return getItemUseAction(stack); }
	public zj getItemUseAction(ItemStack stack) { return zj.a; }

	// icons and colours

	public ms b_(int damage) { return (ms) getIconFromDamage(damage); }
	public Icon getIconFromDamage(int damage) { return itemIcon; }
	public ms a(int damage, int pass) { return (ms) getIconFromDamageForRenderPass(damage, pass); }
	public Icon getIconFromDamageForRenderPass(int damage, int pass) { return b_(damage); }
	public boolean b() { return requiresMultipleRenderPasses(); }
	public boolean requiresMultipleRenderPasses() { return false; }
	public int a(ye stack, int pass) { return getColorFromItemStack(stack, pass); }
	public int getColorFromItemStack(ItemStack stack, int pass) { return 0xFFFFFF; }
	public boolean e(ye stack) { return hasEffect(stack); }
	public boolean hasEffect(ItemStack stack) { return stack.p(); }
	public void a(mt register) { registerIcons(register); }
	public void registerIcons(IconRegister register) { itemIcon = ((mt) register).a(iconString != null ? iconString : unlocalizedName); }

	public void a(int id, ww tab, List list) { getSubItems(id, tab, list); }
	public void getSubItems(int id, CreativeTabs tab, List list) { list.add(new ye(id, 1, 0)); }

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + itemID + "]";
	}
}
