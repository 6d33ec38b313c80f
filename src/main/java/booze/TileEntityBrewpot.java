package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import mithril.CallbackFurnace;

import unnamed.aqz;
import unnamed.asg;
import unnamed.asp;
import unnamed.by;
import unnamed.cg;
import unnamed.my;
import unnamed.r;
import unnamed.uf;
import unnamed.yc;
import unnamed.ye;

/**
 * Slot 0 holds the source items, slot 1 the fuel, and slot 2 must be empty for cooking to advance.
 * Cooking also needs level 7 and a contents value that canSmelt accepts for the source stack.
 */
public class TileEntityBrewpot extends asp implements my {
	/** The ItemStacks that hold the items currently being used in the furnace */
	private ye[] itemStacks = new ye[3];

	/** The number of ticks that the brewpot will keep burning for. */
	public int burnTime = 0;

	/** The number of ticks that the current fuel item burns for in total */
	public int currentItemBurnTime = 0;

	/** Number of ticks that the current item has been cooking for */
	public int cookTime = 0;

	/** Time the item will take to heat up in the brewpot. */
	protected static int boilTime;

	/** Contents of the brewpot. */
	public int contents = 0;

	/** Level that the brew pot is at. */
	public int level = 0;

	/** Copy of the level, to tell if we need an update packet */
	private int prevLevel = 0;

	/**
	 * Slot open to automation on side 1: the source slot.
	 */
	private static final int[] field_102010_d = new int[] { 0 };

	/**
	 * Slots open to automation on side 0, in the order 2 then 1.
	 */
	private static final int[] field_102011_e = new int[] { 2, 1 };

	/** Items placed in slot 1 (fuel slot) */
	private static final int[] field_102009_f = new int[] { 1 };

	/**
	 * The customizable name of the brewpot, used instead of "booze.brewpot"
	 */
	private String field_94130_e;

	/**
	 * Returns the number of slots in the inventory.
	 */
	@Override
	public int j_() {
		return this.itemStacks.length;
	}

	/**
	 * Retrieves the stack in the given slot.
	 * 
	 * @param par1
	 *            The slot in the inventory
	 */
	@Override
	public ye a(int par1) {
		return this.itemStacks[par1];
	}

	/**
	 * Decrease the size of the stack in slot (first int arg) by the amount of
	 * the second int arg. Returns the new stack.
	 * 
	 * @param par1
	 *            The slot in the inventory.
	 * @param par2
	 *            The quantity to remove from the stack.
	 */
	@Override
	public ye a(int par1, int par2) {
		if (this.itemStacks[par1] != null) {
			ye itemstack;

			// When the request covers the whole stack, the stored stack object itself is returned
			// and the slot is emptied.
			if (this.itemStacks[par1].b <= par2) {
				itemstack = this.itemStacks[par1];
				this.itemStacks[par1] = null;
				return itemstack;
			} else {
				itemstack = this.itemStacks[par1].a(par2);

				if (this.itemStacks[par1].b == 0) {
					this.itemStacks[par1] = null;
				}

				return itemstack;
			}
		} else {
			return null;
		}
	}

	/**
	 * When some containers are closed they call this on each slot, then drop
	 * whatever it returns as an EntityItem - like when you close a workbench
	 * GUI.
	 * 
	 * @param par1
	 *            The slot in the inventory.
	 */
	@Override
	public ye a_(int par1) {
		if (this.itemStacks[par1] != null) {
			ye itemstack = this.itemStacks[par1];
			this.itemStacks[par1] = null;
			return itemstack;
		} else {
			return null;
		}
	}

	/**
	 * Sets the given item stack to the specified slot in the inventory (can be
	 * crafting or armor sections).
	 * 
	 * @param par1
	 *            The slot in the inventory.
	 * @param par2ItemStack
	 *            The stack to set the slot to.
	 */
	@Override
	public void a(int par1, ye par2ItemStack) {
		this.itemStacks[par1] = par2ItemStack;

		// Oversized stacks are clamped in place to d(), so a stack of 70 is stored as 64 and the
		// caller's object is changed too.
		if (par2ItemStack != null
				&& par2ItemStack.b > this.d()) {
			par2ItemStack.b = this.d();
		}
	}

	/**
	 * Returns the name of the inventory
	 */
	@Override
	public String b() {
		return this.c() ? this.field_94130_e
				: "booze.brewpot";
	}

	/**
	 * Returns if the inventory is named
	 */
	@Override
	public boolean c() {
		return this.field_94130_e != null && this.field_94130_e.length() > 0;
	}

	public void setGuiDisplayName(String userGivenName) {
		this.field_94130_e = userGivenName;
	}

	/**
	 * Reads a tile entity from NBT.
	 */
	@Override
	public void a(by par1NBTTagCompound) {
		super.a(par1NBTTagCompound);
		cg nbttaglist = par1NBTTagCompound.m("Items");
		// A fresh array means any slot missing from the saved list loads as empty instead of
		// keeping an earlier stack.
		this.itemStacks = new ye[this.j_()];

		for (int i = 0; i < nbttaglist.c(); ++i) {
			by nbttagcompound1 = (by) nbttaglist.b(i);
			byte slot = nbttagcompound1.c("Slot");

			// Entries whose slot is outside 0..2 are ignored.
			if (slot >= 0 && slot < this.itemStacks.length) {
				this.itemStacks[slot] = ye.a(nbttagcompound1);
			}
		}

		this.burnTime = par1NBTTagCompound.d("BurnTime");
		this.cookTime = par1NBTTagCompound.e("CookTime");
		this.cookTime = this.cookTime >= 0 ? this.cookTime : 0;
		// currentItemBurnTime is not saved, so after loading the fuel bar is scaled to the item
		// now in slot 1.
		this.currentItemBurnTime = getItemBurnTime(this.itemStacks[1]);
		this.contents = par1NBTTagCompound.d("Contents");
		this.level = par1NBTTagCompound.d("Level");

		if (par1NBTTagCompound.b("CustomName")) {
			this.field_94130_e = par1NBTTagCompound.i("CustomName");
		}
	}

	/**
	 * Writes a tile entity to NBT.
	 */
	@Override
	public void b(by par1NBTTagCompound) {
		super.b(par1NBTTagCompound);
		// These three are written as shorts, so they only load back unchanged while they stay
		// within -32768..32767.
		par1NBTTagCompound.a("Level", (short) this.level);
		par1NBTTagCompound.a("Contents", (short) this.contents);
		par1NBTTagCompound.a("BurnTime", (short) this.burnTime);
		par1NBTTagCompound.a("CookTime", this.cookTime);
		cg nbttaglist = new cg();

		for (int i = 0; i < this.itemStacks.length; ++i) {
			if (this.itemStacks[i] != null) {
				by nbttagcompound1 = new by();
				nbttagcompound1.a("Slot", (byte) i);
				this.itemStacks[i].b(nbttagcompound1);
				nbttaglist.a(nbttagcompound1);
			}
		}

		par1NBTTagCompound.a("Items", nbttaglist);

		if (this.c()) {
			par1NBTTagCompound.a("CustomName", this.field_94130_e);
		}
	}

	/**
	 * Returns the maximum stack size for a inventory slot (for the brewpot it's
	 * 64 no matter what).
	 */
	@Override
	public int d() {
		return 64;
	}

	/**
	 * Get the progress bar value scaled to the width given
	 * 
	 * @param par1
	 *            The width to scale to
	 */
	public int getCookProgressScaled(int par1) {
		// Linear scaling: with boilTime 200, cookTime 50 and width 24 this gives 50 * 24 / 200 =
		// 6. boilTime must be non-zero.
		return this.cookTime * par1 / boilTime;
	}

	/**
	 * Guess the burn time remaining scaled to the width given.
	 * 
	 * @param par1
	 *            width to scale to
	 */
	@SideOnly(Side.CLIENT)
	public int getBurnTimeRemainingScaled(int par1) {
		// The total is not sent with the burn state, so it falls back to the fuel in slot 1, or to
		// boilTime when that slot is empty.
		if (this.currentItemBurnTime == 0) {
			if (this.itemStacks[1] != null) {
				this.currentItemBurnTime = getItemBurnTime(this.itemStacks[1]);
			} else {
				this.currentItemBurnTime = boilTime;
			}
		}

		return this.burnTime * par1 / this.currentItemBurnTime;
	}

	/**
	 * Returns true if the furnace is burning.
	 */
	public boolean isBurning() {
		return this.burnTime > 0;
	}

	/**
	 * Allows the furnace to update its states.
	 */
	@Override
	public void h() {
		boolean inventoryChanged = false;
		// Captured before the countdown so the check below can tell that burning has just started
		// or stopped.
		boolean wasBurning = this.burnTime > 0;

		if (this.burnTime > 0) {
			--this.burnTime;
		}

		// The countdown above runs whatever k.I is; everything in this block runs only when k.I is
		// false.
		if (!this.k.I) {
			// New fuel is taken only after the previous burn has run out, and only when a recipe
			// matches and level is 7.
			if (this.burnTime == 0
					&& canSmelt(this.itemStacks[0], this.contents)
					&& this.level == 7) {
				this.currentItemBurnTime = this.burnTime = getItemBurnTime(this.itemStacks[1]);

				if (this.burnTime > 0) {
					inventoryChanged = true;

					if (this.itemStacks[1] != null) {
						--this.itemStacks[1].b;

						// When the last fuel item is used, the slot gets that item's container
						// stack instead.
						if (this.itemStacks[1].b == 0) {
							this.itemStacks[1] = this.itemStacks[1].b()
									.getContainerItemStack(this.itemStacks[1]);
						}
					}
				}
			}

			// Slot 2 must also be empty. If anything fails, progress resets to 0, so an
			// interrupted cook starts over.
			if (this.isBurning() && canSmelt(this.itemStacks[0], this.contents)
					&& this.itemStacks[2] == null) {
				++this.cookTime;

				// cookTime rises by one from 0, so it reaches boilTime exactly and the equality
				// test is enough.
				if (this.cookTime == boilTime) {
					this.cookTime = 0;
					this.smeltItem();
					inventoryChanged = true;
				}
			} else {
				this.cookTime = 0;
			}

			// Updates go out only when burning starts or stops or the level changes. prevLevel is
			// updated here so the next tick does not send again.
			if (wasBurning != this.burnTime > 0 || this.level != this.prevLevel) {
				inventoryChanged = true;
				prevLevel = level;
				System.out
						.println("TileEntityBrewpot.updateEntity "
								+ (callbackCommand != null ? ""
										: "callbackCommand==null")
								+ " burnTime=" + this.burnTime + " contents="
								+ this.contents + " level=" + this.level);
				if (callbackCommand != null)
					callbackCommand.updateFurnace((this.burnTime > 0), this.k,
							this.l, this.m, this.n);
				// send furnace packet
				PacketHandler.sendUpdate(this.k, (this.burnTime > 0) ? mod_Booze.brewPotActive.cF:mod_Booze.brewPotIdle.cF, this.l, this.m, this.n, contents, level);				

			}
		}

		if (inventoryChanged) {
			this.e();
		}
	}

	/**
	 * Returns true if the given source stack can be brewed into the given
	 * contents.
	 */
	public static boolean canSmelt(ye itemStack, int contentsBrew) {
		// Each rule here must match a branch in smeltItem with the same count and contents.
		// Otherwise h() cooks to boilTime and smeltItem changes nothing.
		if (itemStack != null) {
			yc item = itemStack.b();
			if (item.cv == aqz.ai.cF && itemStack.b >= 4
					&& contentsBrew == 222)
				return true;

			if (item == mod_Booze.hop && itemStack.b >= 2 && (contentsBrew == 222 || contentsBrew == 223))
				return true;
			if (item == mod_Booze.heather && itemStack.b >= 2 && contentsBrew == 222)
				return true;
			if ((item == mod_Booze.maltedGrain || item == mod_Booze.maltedDarkGrain)
					&& itemStack.b >= 24
					&& (contentsBrew == 222 || contentsBrew == 223))
				return true;
		}

		return false;
	}

	/**
	 * Consume the source items and set the brewpot's contents to the matching
	 * brew.
	 */
	public void smeltItem() {
		if (this.itemStacks[0] != null) {
			yc item = this.itemStacks[0].b();
			if (item.cv == aqz.ai.cF && itemStacks[0].b >= 4
					&& this.contents == 222 && this.itemStacks[2] == null) {

				// Read before any change so that only bit 8 is added and the low bits are kept.
				int metaMe = k.h(l, m, n);

				this.contents = 226;
				this.level = 5;

				// Consumes exactly the count canSmelt required, so a stack of 6 is left with 2.
				this.itemStacks[0].b -= 4;
				// A used-up stack becomes a new stack of the item t() returns, or the slot is
				// emptied when t() returns null.
				if (this.itemStacks[0].b <= 0) {
					yc item2 = this.itemStacks[0].b().t();
					this.itemStacks[0] = (item2 != null) ? new ye(item2)
							: null;
				}
				// Bit 8 marks a finished brew; transfer() acts only when it is set.
				k.b(l, m, n, metaMe | 8, 2);

				// send furnace packet
				PacketHandler.sendUpdate(this.k, (this.burnTime > 0) ? mod_Booze.brewPotActive.cF:mod_Booze.brewPotIdle.cF, this.l, this.m, this.n, contents, level);				

			} else if (item == mod_Booze.hop && itemStacks[0].b >= 2
					&& (this.contents == 222 || this.contents == 223)
					&& this.itemStacks[2] == null) {

				int metaMe = k.h(l, m, n);

				// Hops on contents 223 give 225; on 222 they give 224.
				if (this.contents == 223) {
					contents = 225;
				} else {
					contents = 224;
				}
				this.level = 5;
				this.itemStacks[0].b -= 2;

				if (this.itemStacks[0].b <= 0) {
					yc item2 = this.itemStacks[0].b().t();
					this.itemStacks[0] = (item2 != null) ? new ye(item2)
							: null;
				}

				k.b(l, m, n, metaMe | 8, 2);

				// send furnace packet
				PacketHandler.sendUpdate(this.k, (this.burnTime > 0) ? mod_Booze.brewPotActive.cF:mod_Booze.brewPotIdle.cF, this.l, this.m, this.n, contents, level);				

			} else if (item == mod_Booze.heather
					&& itemStacks[0].b >= 2 && contents == 222 && this.itemStacks[2] == null) {

				int metaMe = k.h(l, m, n);

				contents = 227;
				this.level = 5;
				this.itemStacks[0].b -= 2;

				if (this.itemStacks[0].b <= 0) {
					yc item2 = this.itemStacks[0].b().t();
					this.itemStacks[0] = (item2 != null) ? new ye(item2)
							: null;
				}

				k.b(l, m, n, metaMe | 8, 2);

				// send furnace packet
				PacketHandler.sendUpdate(this.k, (this.burnTime > 0) ? mod_Booze.brewPotActive.cF:mod_Booze.brewPotIdle.cF, this.l, this.m, this.n, contents, level);				

			} else if ((item == mod_Booze.maltedGrain || item == mod_Booze.maltedDarkGrain)
					&& itemStacks[0].b >= 24
					&& (contents == 222 || this.contents == 223) && this.itemStacks[2] == null) {

				int metaMe = k.h(l, m, n);

				// Both malted grains give the same contents.
				contents = 236;
				this.level = 5;
				this.itemStacks[0].b -= 24;

				if (this.itemStacks[0].b <= 0) {
					yc item2 = this.itemStacks[0].b().t();
					this.itemStacks[0] = (item2 != null) ? new ye(item2)
							: null;
				}
				k.b(l, m, n, metaMe | 8, 2);

				// send furnace packet
				PacketHandler.sendUpdate(this.k, (this.burnTime > 0) ? mod_Booze.brewPotActive.cF:mod_Booze.brewPotIdle.cF, this.l, this.m, this.n, contents, level);				
			}

		}
	}

	/**
	 * Transfer beer from the brewpot to the barrel.
	 */
	public void transfer() {
		// only a finished brew (meta bit 8 set) is transferred.
		int metaMe = k.h(l, m, n);
		if ((metaMe & 8) == 0) {
			return;
		}

		// find the barrel.
		int i;
		int xx = 0;
		int nn = 0;
		// Tries the four offsets in r.a and r.b in order, at the same m. The first barrel whose
		// k.h value is 0 is chosen.
		for (i = 0; i <= 3; ++i) {
			xx = l + r.a[i];
			nn = n + r.b[i];
			if (k.a(xx, m, nn) == mod_Booze.barrel.cF) {
				int metaThere = k.h(xx, m, nn);
				if (metaThere == 0x0)
					break;
			}
		}
		// i only reaches 4 when the loop ends without a break.
		if (i > 3)
			return; // no barrel adjacent

		// found a barrel, transfer the beer.
		System.out.println("transfer brewpot(" + l + "," + m + "," + n
				+ ") to barrel(" + xx + "," + m + "," + nn + ")");
		asp te = k.r(xx, m, nn);
		if (te == null) {
			System.out.println("Barrel is missing TileEntity, creating one");
			te = new TileEntityBarrel();
		}

		if (!(te instanceof TileEntityBarrel)) {
			System.out.println("Barrel has wrong TileEntity");
			return;
		}
		TileEntityBarrel te2 = (TileEntityBarrel) te;

		// we have the barrel tileentity, transfer the beer
		te2.contents = this.contents;
		k.a(xx, m, nn, te2);
		// A non-zero value here makes later transfers pass this barrel over, since they only pick
		// barrels whose value is 0.
		k.b(xx, m, nn, 0xd, 2);

		// send barrel packet
		PacketHandler
				.sendUpdate(this.k, mod_Booze.barrel.cF, xx, m, nn, contents, 0xD);		

		// turn off the brewpot.
		contents = 0;
		level = 0;
		k.a(l, m, n, this);
		// Masking with 0x7 clears bit 8 and keeps the low bits, so transfer() returns early until
		// the next brew finishes.
		k.b(l, m, n, metaMe & 0x7, 2);

		// send turn-off packet
		PacketHandler
				.sendUpdate(this.k, mod_Booze.brewPotIdle.cF, l, m, n, contents, level);

	}

	/**
	 * Returns the number of ticks that the supplied fuel item will keep the
	 * furnace burning, or 0 if the item isn't fuel
	 */
	public static int getItemBurnTime(ye par0ItemStack) {
		return asg.a(par0ItemStack);
	}

	/**
	 * Return true if item is a fuel source (getItemBurnTime() > 0).
	 */
	public static boolean isItemFuel(ye par0ItemStack) {
		return getItemBurnTime(par0ItemStack) > 0;
	}

	/**
	 * Returns true if the player is close enough to use this brewpot.
	 */
	@Override
	public boolean a(uf par1EntityPlayer) {
		// False once this object is no longer the one stored at l, m, n. Otherwise the value e()
		// gives for the block centre must be at most 64.0.
		return this.k.r(this.l, this.m, this.n) != this ? false : par1EntityPlayer
				.e(this.l + 0.5D, this.m + 0.5D, this.n + 0.5D) <= 64.0D;
	}

	/**
	 * Static, so setCallback on any brewpot replaces the callback for every brewpot.
	 */
	static CallbackFurnace callbackCommand=null;

	public void setCallback(CallbackFurnace callbackCommand) {
		this.callbackCommand = callbackCommand;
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
	 * Returns true if automation can insert the given item in the given slot
	 * from the given side. Args: Slot, item, side
	 */
	public boolean a(int par1, ye par2ItemStack, int par3) {
		return this.b(par1, par2ItemStack);
	}

	/**
	 * Returns an array containing the indices of the slots that can be accessed
	 * by automation on the given side of this block.
	 */
	public int[] c(int par1) {
		// Side 0 exposes slots 2 and 1, side 1 exposes slot 0, and every other side exposes slot
		// 1.
		return par1 == 0 ? field_102011_e
				: (par1 == 1 ? field_102010_d : field_102009_f);
	}

	/**
	 * Returns true if automation can extract the given item in the given slot
	 * from the given side. Args: Slot, item, side
	 */
	public boolean b(int par1, ye par2ItemStack, int par3) {
		// Extraction is refused only for slot 1 from side 0, and there only when the stack's item
		// is not yc.ay.cv.
		return par3 != 0 || par1 != 1 || par2ItemStack.d == yc.ay.cv;
	}

	/**
	 * Returns true if automation is allowed to insert the given stack (ignoring
	 * stack size) into the given slot.
	 */
	public boolean b(int par1, ye par2ItemStack) {
		// Slot 2 never accepts insertion, slot 1 accepts only fuel, and slot 0 accepts anything.
		return par1 == 2 ? false : (par1 == 1 ? isItemFuel(par2ItemStack)
				: true);
	}
}
