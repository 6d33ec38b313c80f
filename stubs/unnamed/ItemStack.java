// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/**
 * A stack of one item: id (under both names), count b, damage and an optional tag. Every member
 * stands under both names; the count has the one name b.
 */
public class ItemStack {
	public int b;
	public int d;
	public int itemID;
	private int damage;
	by tag;

	/**
	 * The game's ItemStack constructor turns a negative damage into 0; this stub keeps the damage
	 * as given.
	 */
	public ItemStack(int id, int size, int damage) {
		this.d = this.itemID = id;
		this.b = size;
		this.damage = damage;
	}

	public ItemStack(Item item) { this(item.itemID, 1, 0); }
	public ItemStack(Item item, int size) { this(item.itemID, size, 0); }
	public ItemStack(Item item, int size, int damage) { this(item.itemID, size, damage); }
	public ItemStack(aqz block) { this(block.blockID, 1, 0); }
	public ItemStack(aqz block, int size) { this(block.blockID, size, 0); }
	public ItemStack(aqz block, int size, int damage) { this(block.blockID, size, damage); }

	public yc b() { return (yc) getItem(); }
	public Item getItem() { return Item.itemsList[d]; }

	public int k() { return getItemDamage(); }
	public int getItemDamage() { return damage; }
	public void b(int damage) { setItemDamage(damage); }
	public void setItemDamage(int damage) { this.damage = damage; }

	public int e() { return getMaxStackSize(); }
	/**
	 * A missing item gives 64 in this stub, unlike the game, which calls the missing item and
	 * throws.
	 */
	public int getMaxStackSize() { return getItem() == null ? 64 : getItem().getItemStackLimit(); }

	public ye m() { return copy(); }
	public ye copy() {
		ye copy = new ye(d, b, damage);
		if (tag != null) {
			copy.tag = tag.copy();
		}
		return copy;
	}

	public ye a(int amount) { return splitStack(amount); }
	public ye splitStack(int amount) {
		ye split = copy();
		split.b = amount;
		b -= amount;
		return split;
	}

	public boolean p() { return hasTagCompound(); }
	public boolean hasTagCompound() { return tag != null; }
	public by q() { return getTagCompound(); }
	public by getTagCompound() { return tag; }
	public void d(by tag) { setTagCompound(tag); }
	public void setTagCompound(by tag) { this.tag = tag; }

	public boolean u() { return hasDisplayName(); }
	public boolean hasDisplayName() { return tag != null && tag.l("display").b("Name"); }
	public String s() { return getDisplayName(); }
	public String getDisplayName() {
		return hasDisplayName() ? tag.l("display").i("Name") : (getItem() == null ? "" : getItem().l((ye) this));
	}
	public ye c(String name) { return setItemName(name); }
	public ye setItemName(String name) {
		if (tag == null) {
			tag = new NBTTagCompound();
		}
		by display = tag.l("display");
		display.a("Name", name);
		tag.a("display", display);
		return (ye) this;
	}

	public by b(by nbt) { return writeToNBT(nbt); }
	public by writeToNBT(by nbt) {
		nbt.a("id", (short) d);
		nbt.a("Count", (byte) b);
		nbt.a("Damage", (short) damage);
		if (tag != null) {
			nbt.a("tag", tag);
		}
		return nbt;
	}

	public static ye a(by nbt) { return loadItemStackFromNBT(nbt); }
	public static ye loadItemStackFromNBT(by nbt) {
		ye stack = new ye(nbt.d("id"), nbt.c("Count"), nbt.d("Damage"));
		if (nbt.b("tag")) {
			stack.tag = nbt.l("tag");
		}
		return Item.itemsList[stack.d] != null ? stack : null;
	}

	public boolean isItemEqual(ItemStack other) {
		return other != null && d == other.d && damage == other.damage;
	}

	@Override
	public String toString() {
		// A missing item prints as "#" plus its id in this stub, where the game calls the missing
		// item and throws.
		return b + "x" + (getItem() == null ? "#" + d : getItem().getUnlocalizedName()) + "@" + damage;
	}
}
