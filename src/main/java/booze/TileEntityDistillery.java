/*
 * Runs a fuel-burning distillery tile entity with three item slots, where slot 0 holds fuel and
 * the integer fields contents and level describe what is being distilled. On the server,
 * updateEntity burns fuel only while a distilleryTop block sits directly above. It starts a new
 * fuel item only when canSmelt accepts contents and level is 5, and counts cookTime up to
 * boilTime, when smeltItem rewrites contents and resets level. Changes in burning state or level
 * are pushed through PacketHandler.sendUpdate and the shared static callbackCommand. readFromNBT
 * and writeToNBT persist the slots, timers, contents, level and an optional custom name.
 */
package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import mithril.CallbackFurnace;

import unnamed.EntityPlayer;
import unnamed.IInventory;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.NBTTagList;
import unnamed.TileEntity;
import unnamed.asp;
import unnamed.TileEntityFurnace;

public class TileEntityDistillery extends asp implements IInventory {
	/**
	 * Static, so setCallback on any instance replaces the callback for every distillery;
	 * updateEntity calls it only when it is not null.
	 */
	static CallbackFurnace callbackCommand = null;

	private ItemStack[] itemStacks = new ItemStack[3];
	public int burnTime = 0;
	public int currentItemBurnTime = 0;
	public int cookTime = 0;
	/**
	 * Cook ticks needed per distillation step, shared by every instance and used as the divisor in
	 * both progress methods.
	 */
	protected static int boilTime;

	/**
	 * contents holds a numeric code tested by canSmelt and rewritten by smeltItem; level is set to
	 * 1 or 2 by smeltItem and must equal 5 before a new fuel item is taken.
	 */
	public int contents = 0;
	public int level = 0;
	/**
	 * Last level seen by updateEntity, so each change in level triggers one client update.
	 */
	private int prevLevel = 0;
	/**
	 * Null or empty means getInvName falls back to the fixed name.
	 */
	private String customName;

	@Override
	public int getSizeInventory() {
		return itemStacks.length;
	}

	@Override
	public ItemStack getStackInSlot(final int slot) {
		return itemStacks[slot];
	}

	@Override
	public ItemStack decrStackSize(final int slot, final int amount) {

		// When the slot's b is at most amount, the whole stack is handed over and the slot
		// cleared; otherwise splitStack takes amount from it, and the slot is cleared only if its
		// b reaches 0.
		if (itemStacks[slot] != null) {
			if (itemStacks[slot].b <= amount) {
				final ItemStack stack = itemStacks[slot];
				itemStacks[slot] = null;
				return stack;
			}
			final ItemStack stack = itemStacks[slot].splitStack(amount);
			if (itemStacks[slot].b == 0) {
				itemStacks[slot] = null;
			}
			return stack;
		} else {
			return null;
		}
	}

	@Override
	public ItemStack getStackInSlotOnClosing(final int slot) {
		// Removes and returns the slot's stack, or returns null for an empty slot.
		if (itemStacks[slot] != null) {
			final ItemStack stack = itemStacks[slot];
			itemStacks[slot] = null;
			return stack;
		} else {
			return null;
		}
	}

	@Override
	public void setInventorySlotContents(final int slot, final ItemStack stack) {
		itemStacks[slot] = stack;
		// The stored stack object itself is trimmed to the 64 limit after it is placed in the
		// slot.
		if (stack != null && stack.b > getInventoryStackLimit()) {
			stack.b = getInventoryStackLimit();
		}
	}

	@Override
	public String getInvName() {
		return isInvNameLocalized() ? customName : "booze.distillery";
	}

	@Override
	public boolean isInvNameLocalized() {
		return customName != null && customName.length() > 0;
	}

	public void setGuiDisplayName(final String name) {
		this.customName = name;
	}

	@Override
	public void readFromNBT(final NBTTagCompound nbttagcompound) {
		super.readFromNBT(nbttagcompound);

		final NBTTagList bTags = nbttagcompound.getTagList("Items");
		// A fresh array, so slots missing from the saved list stay null instead of keeping old
		// stacks.
		itemStacks = new ItemStack[getSizeInventory()];
		for (int i = 0; i < bTags.tagCount(); ++i) {
			final NBTTagCompound tag = (NBTTagCompound) bTags.tagAt(i);
			final byte slot = tag.getByte("Slot");
			// Saved entries whose slot lies outside 0 to 2 are skipped.
			if (slot >= 0 && slot < itemStacks.length) {
				itemStacks[slot] = ItemStack.loadItemStackFromNBT(tag);
			}
		}

		// currentItemBurnTime is not restored; getBurnTimeRemainingScaled substitutes boilTime
		// while it is 0.
		burnTime = nbttagcompound.getShort("BurnTime");
		cookTime = nbttagcompound.getInteger("CookTime");
		// Negative saved cook times are clamped to 0.
		cookTime = cookTime >= 0 ? cookTime : 0;
		contents = nbttagcompound.getShort("Contents");
		level = nbttagcompound.getShort("Level");
		if (nbttagcompound.hasKey("CustomName")) {
			this.customName = nbttagcompound.getString("CustomName");
		}
	}

	@Override
	public void writeToNBT(final NBTTagCompound nbttagcompound) {
		super.writeToNBT(nbttagcompound);

		// Level, contents and burnTime are narrowed to short to match the getShort reads in
		// readFromNBT, while cookTime stays a full int.
		nbttagcompound.setShort("Level", (short) level);
		nbttagcompound.setShort("Contents", (short) contents);
		nbttagcompound.setShort("BurnTime", (short) burnTime);
		nbttagcompound.setInteger("CookTime", cookTime);

		final NBTTagList bTags = new NBTTagList();
		// Only non-empty slots are written, each tagged with its index so readFromNBT can put it
		// back.
		for (int i = 0; i < itemStacks.length; ++i) {
			if (itemStacks[i] != null) {
				final NBTTagCompound tag = new NBTTagCompound();
				tag.setByte("Slot", (byte) i);
				itemStacks[i].writeToNBT(tag);
				bTags.appendTag(tag);
			}
		}
		nbttagcompound.setTag("Items", bTags);
		
		// Written only when set, so readFromNBT's hasKey check leaves customName null otherwise.
		if (this.isInvNameLocalized()) {
			nbttagcompound.setString("CustomName", this.customName);
		}
	}

	@Override
	public int getInventoryStackLimit() {
		return 64;
	}

	public int getCookProgressScaled(final int width) {
		// For example, boilTime 200, cookTime 50 and width 24 give 50 * 24 / 200 = 6.
		return cookTime * width / boilTime;
	}

	@SideOnly(Side.CLIENT)
	public int getBurnTimeRemainingScaled(final int width) {
		// A zero currentItemBurnTime, as after loading, is replaced by boilTime before dividing;
		// e.g. burnTime 100, width 14 and currentItemBurnTime 200 give 100 * 14 / 200 = 7.
		if (currentItemBurnTime == 0) {
			currentItemBurnTime = boilTime;
		}
		return burnTime * width / currentItemBurnTime;
	}

	public boolean isBurning() {
		return burnTime > 0;
	}

	@Override
	public void updateEntity() {
		// All burning, cooking and syncing happens only on the server side.
		if (!worldObj.isRemote) {
			boolean inventoryChanged = false;
			// Burning state before this tick, compared at the end to detect a change.
			final boolean burning = burnTime > 0;

			// Without the top block directly above, the fire goes out at once and cookTime is left
			// as it is this tick.
			if (worldObj.getBlockId(xCoord, yCoord + 1, zCoord) != mod_Booze.distilleryTop.blockID) {
				burnTime = 0;
			} else {
				if (burnTime > 0) {
					burnTime--;
				}
				// New fuel is taken only after the previous fuel has run out, and only while the
				// contents can be distilled and level is exactly 5.
				if (burnTime == 0 && canSmelt(contents) && level == 5) {
					// Burn time comes from the furnace fuel table; an empty slot or non-fuel gives
					// 0, so nothing is consumed.
					currentItemBurnTime = burnTime = getItemBurnTime(itemStacks[0]);

					if (burnTime > 0) {
						inventoryChanged = true;
						if (itemStacks[0] != null) {
							itemStacks[0].b--;
							if (itemStacks[0].b == 0) {
								// When the last item is used, the slot receives that item's
								// container stack.
								itemStacks[0] = itemStacks[0].getItem().getContainerItemStack(itemStacks[0]);
							}
						}
					}
				}
				// Cooking advances one tick while burning and distillable; e.g. with boilTime 200,
				// smeltItem runs on the 200th such tick and the counter restarts, and any
				// interruption resets cookTime to 0.
				if (isBurning() && canSmelt(contents)) {
					cookTime++;
					if (cookTime == boilTime) {
						cookTime = 0;
						smeltItem();
						inventoryChanged = true;
					}
				} else {
					cookTime = 0;
				}
			}

			// Clients are updated only when burning starts or stops or level changes; prevLevel is
			// synced here so the same change is not sent twice.
			if (burning != burnTime > 0 || level != prevLevel) {
				inventoryChanged = true;
				prevLevel = level;
				System.out.println("TileEntityDistillery.updateEntity "+(callbackCommand!=null?"":"callbackCommand==null")+" burnTime="+burnTime+" contents="+contents+" level="+level);
				if(callbackCommand != null) {
					callbackCommand.updateFurnace(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
				}
				// The active or idle block id is chosen by the current burning state.
				PacketHandler.sendUpdate(worldObj, burnTime > 0 ? mod_Booze.distilleryActive.blockID : mod_Booze.distilleryIdle.blockID, xCoord, yCoord, zCoord, contents, level);
			}
			if (inventoryChanged) {
				onInventoryChanged();
			}
		}
	}

	/**
	 * Each listed code has a branch in smeltItem, and none of the codes smeltItem produces is
	 * listed here, so a given contents value distills once and cooking then stops.
	 */
	public static boolean canSmelt(int contents) {
		return contents == 190 ||
				contents == 228 ||
				contents == 229 ||
				contents == 230 ||
				contents == 237 ||
				contents == 191 ||
				contents == 238 ||
				contents == 239 ||
				contents == 241 ||
				contents == 242 ||
				contents == 244;
	}

	/**
	 * Unknown codes leave everything unchanged; after a conversion level is 1 or 2, so
	 * updateEntity takes no new fuel until level is set to 5 again.
	 */
	public void smeltItem() {
		if (contents == 190 || contents == 228 || contents == 229) {
			contents = 231;
			level = 1;
			PacketHandler.sendUpdate(worldObj, burnTime > 0 ? mod_Booze.distilleryActive.blockID : mod_Booze.distilleryIdle.blockID, xCoord, yCoord, zCoord, contents, level);
		} else if (contents == 237) {
			contents = 231;
			level = 2;
			PacketHandler.sendUpdate(worldObj, burnTime > 0 ? mod_Booze.distilleryActive.blockID : mod_Booze.distilleryIdle.blockID, xCoord, yCoord, zCoord, contents, level);
		} else if (contents == 230) {
			contents = 232;
			level = 1;
			PacketHandler.sendUpdate(worldObj, burnTime > 0 ? mod_Booze.distilleryActive.blockID : mod_Booze.distilleryIdle.blockID, xCoord, yCoord, zCoord, contents, level);
		} else if (contents == 191 || contents == 238 || contents == 239) {
			contents = 233;
			level = 1;
			PacketHandler.sendUpdate(worldObj, burnTime > 0 ? mod_Booze.distilleryActive.blockID : mod_Booze.distilleryIdle.blockID, xCoord, yCoord, zCoord, contents, level);
		} else if (contents == 241) {
			contents = 234;
			level = 1;
			PacketHandler.sendUpdate(worldObj, burnTime > 0 ? mod_Booze.distilleryActive.blockID : mod_Booze.distilleryIdle.blockID, xCoord, yCoord, zCoord, contents, level);
		} else if (contents == 242) {
			contents = 235;
			level = 1;
			PacketHandler.sendUpdate(worldObj, burnTime > 0 ? mod_Booze.distilleryActive.blockID : mod_Booze.distilleryIdle.blockID, xCoord, yCoord, zCoord, contents, level);
		} else if (contents == 244) {
			contents = 245;
			level = 1;
			PacketHandler.sendUpdate(worldObj, burnTime > 0 ? mod_Booze.distilleryActive.blockID : mod_Booze.distilleryIdle.blockID, xCoord, yCoord, zCoord, contents, level);
		}
	}

	/**
	 * Delegates to the vanilla furnace table, so the distillery burns exactly the furnace's fuels.
	 */
	public static int getItemBurnTime(final ItemStack itemStack) {
		return TileEntityFurnace.getItemBurnTime(itemStack);
	}

	public static boolean isItemFuel(final ItemStack itemStack) {
		return getItemBurnTime(itemStack) > 0;
	}

	@Override
	public boolean isUseableByPlayer(final EntityPlayer player) {
		// Usable only while this object is still the tile entity at its position and the player is
		// within a squared distance of 64 (8 blocks) of the block centre.
		return this.worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this ? false : player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64.0D;
	}

	public void setCallback(CallbackFurnace callback) {
		callbackCommand = callback;
	}
	
	public void openChest() {
	}

	public void closeChest() {
	}

	/**
	 * Returns true if automation is allowed to insert the given stack (ignoring
	 * stack size) into the given slot.
	 */
	public boolean isItemValidForSlot(int slot, ItemStack itemStack) {
		// Automation may insert only fuel, and only into slot 0; slots 1 and 2 accept nothing.
		return slot == 0 ? isItemFuel(itemStack) : false;
	}

	/**
	 * Returns an array containing the indices of the slots that can be
	 * accessed by automation on the given side of this block.
	 */
	public int[] getAccessibleSlotsFromSide(int side) {
		// Every side exposes only slot 0.
		return new int[] { 0 };
	}

	/**
	 * Returns true if automation can insert the given item in the given slot
	 * from the given side. Args: Slot, item, side
	 */
	public boolean canInsertItem(int slot, ItemStack itemStack, int side) {
		return this.isItemValidForSlot(slot, itemStack);
	}

	/**
	 * Returns true if automation can extract the given item in the given slot
	 * from the given side. Args: Slot, item, side
	 */
	public boolean canExtractItem(int slot, ItemStack itemStack, int side) {
		// Extraction is refused only for slot 0 from side 0, unless the item is a glass bottle;
		// every other side or slot allows it.
		return side != 0 || slot != 0 || itemStack.itemID == Item.glassBottle.itemID;
	}

}
