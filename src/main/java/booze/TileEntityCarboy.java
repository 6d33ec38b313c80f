package booze;

import unnamed.asp;
import unnamed.by;
import unnamed.my;
import unnamed.r;
import unnamed.uf;
import unnamed.ye;

/**
 * TileEntity for Carboy
 */
public class TileEntityCarboy extends asp implements my {
	
	/**
	 * Time for brewing a batch of wine
	 */
	protected static int cookTimeWine;

	/**
	 * Time for cidering 
	 */
	protected static int cookTimeCider;

	/**
	 * Time for brewing a batch of beer
	 */
	protected static int cookTimeBeer;

	/**
	 *  The ItemStacks that hold the items currently being used in the carboy
	 */
	private ye[] carboyItemStacks = new ye[1];

	/**
	 *  Number of ticks that the carboy has been cooking for.
	 */
	public int cookTime = 0;

	/**
	 * Contents of the carboy.
	 */
	public int contents = 0;

	/**
	 * The customizable name of the carboy, used instead of "booze.carboy"
	 */
	private String customName;

	/**
	 * Returns the number of slots in the inventory.
	 */
	@Override
	public int j_()
	{
		// The carboy has a single slot.
		return this.carboyItemStacks.length;
	}

	/**
	 * Retrieves the stack in the given slot.
	 *
	 * @param slot  The slot in the inventory
	 */
	@Override
	public ye a(int slot)
	{
		return this.carboyItemStacks[slot];
	}

	/**
	 * Decrease the size of the stack in slot (first int arg) by the amount of the second int arg.
	 * Returns the new stack.
	 *
	 * @param slot  The slot in the inventory.
	 * @param amount  The quantity to remove from the stack.
	 */
	@Override
	public ye a(int slot, int amount)
	{
		if (this.carboyItemStacks[slot] != null)
		{
			ye stack;

			// When the request covers the whole stack, the stored stack object itself is returned
			// and the slot is emptied.
			if (this.carboyItemStacks[slot].b <= amount)
			{
				stack = this.carboyItemStacks[slot];
				this.carboyItemStacks[slot] = null;
				return stack;
			}
			else
			{
				stack = this.carboyItemStacks[slot].a(amount);

				if (this.carboyItemStacks[slot].b == 0)
				{
					this.carboyItemStacks[slot] = null;
				}

				return stack;
			}
		}
		else
		{
			return null;
		}
	}

	/**
	 * When some containers are closed they call this on each slot, then drop
	 * whatever it returns as an EntityItem - like when you close a workbench GUI.
	 *
	 * @param slot  The slot in the inventory.
	 */
	@Override
	public ye a_(int slot) {
		if (this.carboyItemStacks[slot] != null)
		{
			ye stack = this.carboyItemStacks[slot];
			this.carboyItemStacks[slot] = null;
			return stack;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Sets the given item stack to the specified slot in the inventory (can be crafting or armor sections).
	 *
	 * @param slot               The slot in the inventory.
	 * @param itemStack          The stack to set the slot to.
	 */
	@Override
	public void a(int slot, ye itemStack)
	{
		this.carboyItemStacks[slot] = itemStack;

		// Oversized stacks are clamped in place to d(), so a stack of 70 is stored as 64.
		if (itemStack != null && itemStack.b > this.d())
		{
			itemStack.b = this.d();
		}
	}

	/**
	 * Returns the name of the inventory
	 */
	@Override
	public String b()
	{
		return this.c() ? this.customName : "booze.carboy";
	}

	/**
	 * Returns if the inventory is named
	 */
	@Override
	public boolean c()
	{
		return this.customName != null && this.customName.length() > 0;
	}

	public void setGuiDisplayName(String name)
	{
		this.customName = name;
	}

	/**
	 * Reads a tile entity from NBT.
	 */
	@Override
	public void a(by tag)
	{
		super.a(tag);

		this.cookTime = tag.e("CookTime");
		// A negative saved cook time loads as 0.
		this.cookTime = this.cookTime >= 0 ? this.cookTime : 0;
		this.contents = tag.d("Contents");

		if (tag.b("CustomName"))
		{
			this.customName = tag.i("CustomName");
		}
	}

	/**
	 * Writes a tile entity to NBT.
	 */
	@Override
	public void b(by tag)
	{
		super.b(tag);
		// Only contents, cook time and name are stored. The slot's stack is not written, so it is
		// empty after a load.
		tag.a("Contents", (short)this.contents);
		tag.a("CookTime", this.cookTime);

		if (this.c())
		{
			tag.a("CustomName", this.customName);
		}
	}

	/**
	 * Returns the maximum stack size for a inventory slot (for the carboy it's 
	 * 64 no matter what).
	 */
	@Override
	public int d()
	{
		return 64;
	}

	/**
	 * Get the progress bar value scaled to the width given
	 *
	 * @param width  The width to scale to
	 */
	public int getCookProgressScaled(int width)
	{
			// These contents groups must match the ones in h(). For example, cookTimeWine 1200,
			// cookTime 600 and width 24 give 12. Unknown contents show 0.
			if (contents == 191 || contents == 238 || contents == 239 || contents == 240) {
				// wine
				return this.cookTime * width / cookTimeWine;
			} else if (contents == 244) {
				// cider
				return this.cookTime * width / cookTimeCider;
			} else if (contents == 190 || contents == 228 || contents == 229 || contents == 230) {
				// beer
				return this.cookTime * width / cookTimeBeer;
			} else
				return 0;
	}

	/**
	 * Advances the carboy's cook time for its contents.
	 */
	@Override
	public void h() {
		boolean changed = false;

		if (!k.I) {
			// cookTime stops at the group's limit and stays there, so the bar holds full. Contents
			// outside every group reset it to 0.
			if (contents == 191 || contents == 238 || contents == 239 || contents == 240) {
				// Making wine
				if (this.cookTime < cookTimeWine)
					++this.cookTime;
			} else if (contents == 244) {
				// Making Cider
				if (this.cookTime < cookTimeCider)
					++this.cookTime;
			} else if ((contents == 190) || (contents == 228) || 
					contents == 229 || contents == 230) {
				// Making beer.
				if (this.cookTime < cookTimeBeer)
					++this.cookTime;
			} else {
					this.cookTime = 0;
			}
		}
	}

	/**
	 * Transfer beer from the carboy to the distillery.
	 */
	public void transfer() {
		// only a carboy whose meta is 5 is transferred.
		int metaMe = k.h(l, m, n);
		// Only the low three bits are compared, so any value whose low bits are 5 qualifies.
		if ((metaMe & 7) != 5) {
			return;
		}
		// contents 205 are never transferred
		if (contents == 205)
			return;

		// find the distillery.	
		int i;
		int xx = 0;
		int nn = 0;
		// Takes the first of the four neighbours that is a distilleryIdle with level 0, or whose
		// tile entity is missing or wrong, which is dealt with below.
		for (i = 0; i <= 3; ++i) {
			xx = l + r.a[i];
			nn = n + r.b[i];
			if (k.a(xx, m, nn) == mod_Booze.distilleryIdle.cF) {
				asp te2 = k.r(xx, m, nn);
				if (!(te2 instanceof TileEntityDistillery) || ((TileEntityDistillery) te2).level == 0x0)
					break;
			}
		}
		// i only reaches 4 when the loop ends without a break.
		if (i > 3) {
			// no distillery adjacent
			return;
		}

		// found a distillery with an empty distilling tower, transfer the beer.

		// make sure there's a TileEntityDistillery
		asp te = k.r(xx, m, nn);
		if (te == null) {
			System.out.println("Distillery is missing TileEntity, creating one");
			// A replacement distillery gets the same callback a new one would need.
			te = new TileEntityDistillery();
			((TileEntityDistillery) te).setCallback(mod_Booze.distilleryIdle);
		}

		if (!(te instanceof TileEntityDistillery)) {
			System.out.println("Distillery has wrong TileEntity");
			return;
		}
		TileEntityDistillery te2 = (TileEntityDistillery) te;

		// we have the distillery tileentity, transfer the beer.
		te2.contents = this.contents;
		// A non-zero level means later transfers pass this distillery over, since they require
		// level 0.
		te2.level = 0x5;
		k.a(xx, m, nn, te2);

		// send distillery update packet
		PacketHandler
		.sendUpdate(this.k, mod_Booze.distilleryIdle.cF, xx, m, nn, contents, 5);		

		// turn off the carboy.
		contents = 0;
		k.a(l, m, n, this);
		// Setting the value to 0 makes transfer() return early until it is 5 again.
		k.b(l, m, n, 0x0, 2);

		// send carboy update packet
		PacketHandler
		.sendUpdate(this.k, mod_Booze.carboy.cF, l, m, n, contents, 0);		
	}

	/**
	 * Returns true if the player is close enough to use this carboy.
	 */
	public boolean a(uf player)
	{
		return this.k.r(this.l, this.m, this.n) != this ? false : player.e((double)this.l + 0.5D, (double)this.m + 0.5D, (double)this.n + 0.5D) <= 64.0D;
	}

	@Override
	public void k_() {
		// unused
	}

	@Override
	public void g() {
		// unused
	}

	/**
	 * Returns true if automation is allowed to insert the given stack (ignoring stack size) into the given slot.
	 */
	public boolean b(int slot, ye itemStack)
	{
		return false; // automation never inserts into the carboy
	}

	/**
	 * Returns an array containing the indices of the slots that can be accessed by automation on the given side of this block.
	 */
	public int[] c(int side)
	{
		return new int[0]; // no slots are exposed to automation
	}

	/**
	 * Returns true if automation can insert the given item in the given slot from the given side. Args: Slot, item,
	 * side
	 */
	public boolean a(int slot, ye itemStack, int side)
	{
		return this.b(slot, itemStack);
	}

	/**
	 * Returns true if automation can extract the given item in the given slot from the given side. Args: Slot, item,
	 * side
	 */
	public boolean b(int slot, ye itemStack, int side)
	{
		return false; // automation never extracts from the carboy
	}
}
