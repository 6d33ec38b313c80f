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
	private static final int[] slotsTop = new int[] { 0 };

	/**
	 * Slots open to automation on side 0, in the order 2 then 1.
	 */
	private static final int[] slotsBottom = new int[] { 2, 1 };

	/** Items placed in slot 1 (fuel slot) */
	private static final int[] slotsSides = new int[] { 1 };

	/**
	 * The customizable name of the brewpot, used instead of "booze.brewpot"
	 */
	private String customName;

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
	 * @param slot
	 *            The slot in the inventory
	 */
	@Override
	public ye a(int slot) {
		return this.itemStacks[slot];
	}

	/**
	 * Decrease the size of the stack in slot (first int arg) by the amount of
	 * the second int arg. Returns the new stack.
	 * 
	 * @param slot
	 *            The slot in the inventory.
	 * @param amount
	 *            The quantity to remove from the stack.
	 */
	@Override
	public ye a(int slot, int amount) {
		if (this.itemStacks[slot] != null) {
			ye stack;

			// When the request covers the whole stack, the stored stack object itself is returned
			// and the slot is emptied.
			if (this.itemStacks[slot].b <= amount) {
				stack = this.itemStacks[slot];
				this.itemStacks[slot] = null;
				return stack;
			} else {
				stack = this.itemStacks[slot].a(amount);

				if (this.itemStacks[slot].b == 0) {
					this.itemStacks[slot] = null;
				}

				return stack;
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
	 * @param slot
	 *            The slot in the inventory.
	 */
	@Override
	public ye a_(int slot) {
		if (this.itemStacks[slot] != null) {
			ye stack = this.itemStacks[slot];
			this.itemStacks[slot] = null;
			return stack;
		} else {
			return null;
		}
	}

	/**
	 * Sets the given item stack to the specified slot in the inventory (can be
	 * crafting or armor sections).
	 * 
	 * @param slot
	 *            The slot in the inventory.
	 * @param itemStack
	 *            The stack to set the slot to.
	 */
	@Override
	public void a(int slot, ye itemStack) {
		this.itemStacks[slot] = itemStack;

		// Oversized stacks are clamped in place to d(), so a stack of 70 is stored as 64 and the
		// caller's object is changed too.
		if (itemStack != null
				&& itemStack.b > this.d()) {
			itemStack.b = this.d();
		}
	}

	/**
	 * Returns the name of the inventory
	 */
	@Override
	public String b() {
		return this.c() ? this.customName
				: "booze.brewpot";
	}

	/**
	 * Returns if the inventory is named
	 */
	@Override
	public boolean c() {
		return this.customName != null && this.customName.length() > 0;
	}

	public void setGuiDisplayName(String userGivenName) {
		this.customName = userGivenName;
	}

	/**
	 * Reads a tile entity from NBT.
	 */
	@Override
	public void a(by tag) {
		super.a(tag);
		cg items = tag.m("Items");
		// A fresh array means any slot missing from the saved list loads as empty instead of
		// keeping an earlier stack.
		this.itemStacks = new ye[this.j_()];

		for (int i = 0; i < items.c(); ++i) {
			by itemTag = (by) items.b(i);
			byte slot = itemTag.c("Slot");

			// Entries whose slot is outside 0..2 are ignored.
			if (slot >= 0 && slot < this.itemStacks.length) {
				this.itemStacks[slot] = ye.a(itemTag);
			}
		}

		this.burnTime = tag.d("BurnTime");
		this.cookTime = tag.e("CookTime");
		this.cookTime = this.cookTime >= 0 ? this.cookTime : 0;
		// currentItemBurnTime is not saved, so after loading the fuel bar is scaled to the item
		// now in slot 1.
		this.currentItemBurnTime = getItemBurnTime(this.itemStacks[1]);
		this.contents = tag.d("Contents");
		this.level = tag.d("Level");

		if (tag.b("CustomName")) {
			this.customName = tag.i("CustomName");
		}
	}

	/**
	 * Writes a tile entity to NBT.
	 */
	@Override
	public void b(by tag) {
		super.b(tag);
		// These three are written as shorts, so they only load back unchanged while they stay
		// within -32768..32767.
		tag.a("Level", (short) this.level);
		tag.a("Contents", (short) this.contents);
		tag.a("BurnTime", (short) this.burnTime);
		tag.a("CookTime", this.cookTime);
		cg items = new cg();

		for (int i = 0; i < this.itemStacks.length; ++i) {
			if (this.itemStacks[i] != null) {
				by itemTag = new by();
				itemTag.a("Slot", (byte) i);
				this.itemStacks[i].b(itemTag);
				items.a(itemTag);
			}
		}

		tag.a("Items", items);

		if (this.c()) {
			tag.a("CustomName", this.customName);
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
	 * @param width
	 *            The width to scale to
	 */
	public int getCookProgressScaled(int width) {
		// Linear scaling: with boilTime 200, cookTime 50 and width 24 this gives 50 * 24 / 200 =
		// 6. boilTime must be non-zero.
		return this.cookTime * width / boilTime;
	}

	/**
	 * Guess the burn time remaining scaled to the width given.
	 * 
	 * @param width
	 *            width to scale to
	 */
	@SideOnly(Side.CLIENT)
	public int getBurnTimeRemainingScaled(int width) {
		// The total is not sent with the burn state, so it falls back to the fuel in slot 1, or to
		// boilTime when that slot is empty.
		if (this.currentItemBurnTime == 0) {
			if (this.itemStacks[1] != null) {
				this.currentItemBurnTime = getItemBurnTime(this.itemStacks[1]);
			} else {
				this.currentItemBurnTime = boilTime;
			}
		}

		return this.burnTime * width / this.currentItemBurnTime;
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
					yc containerItem = this.itemStacks[0].b().t();
					this.itemStacks[0] = (containerItem != null) ? new ye(containerItem)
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
					yc containerItem = this.itemStacks[0].b().t();
					this.itemStacks[0] = (containerItem != null) ? new ye(containerItem)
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
					yc containerItem = this.itemStacks[0].b().t();
					this.itemStacks[0] = (containerItem != null) ? new ye(containerItem)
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
					yc containerItem = this.itemStacks[0].b().t();
					this.itemStacks[0] = (containerItem != null) ? new ye(containerItem)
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
				if (k.h(xx, m, nn) == 0x0)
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
	public static int getItemBurnTime(ye itemStack) {
		return asg.a(itemStack);
	}

	/**
	 * Return true if item is a fuel source (getItemBurnTime() > 0).
	 */
	public static boolean isItemFuel(ye itemStack) {
		return getItemBurnTime(itemStack) > 0;
	}

	/**
	 * Returns true if the player is close enough to use this brewpot.
	 */
	@Override
	public boolean a(uf player) {
		// False once this object is no longer the one stored at l, m, n. Otherwise the value e()
		// gives for the block centre must be at most 64.0.
		return this.k.r(this.l, this.m, this.n) != this ? false : player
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
	public boolean a(int slot, ye itemStack, int side) {
		return this.b(slot, itemStack);
	}

	/**
	 * Returns an array containing the indices of the slots that can be accessed
	 * by automation on the given side of this block.
	 */
	public int[] c(int side) {
		// Side 0 exposes slots 2 and 1, side 1 exposes slot 0, and every other side exposes slot
		// 1.
		return side == 0 ? slotsBottom
				: (side == 1 ? slotsTop : slotsSides);
	}

	/**
	 * Returns true if automation can extract the given item in the given slot
	 * from the given side. Args: Slot, item, side
	 */
	public boolean b(int slot, ye itemStack, int side) {
		// Extraction is refused only for slot 1 from side 0, and there only when the stack's item
		// is not yc.ay.cv.
		return side != 0 || slot != 1 || itemStack.d == yc.ay.cv;
	}

	/**
	 * Returns true if automation is allowed to insert the given stack (ignoring
	 * stack size) into the given slot.
	 */
	public boolean b(int slot, ye itemStack) {
		// Slot 2 never accepts insertion, slot 1 accepts only fuel, and slot 0 accepts anything.
		return slot == 2 ? false : (slot == 1 ? isItemFuel(itemStack)
				: true);
	}
}
