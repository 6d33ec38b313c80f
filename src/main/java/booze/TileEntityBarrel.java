/*
 * Runs a processing barrel with four slots: slot 0 holds the source batch, slot 1 yeast or
 * cheesecloth, slot 2 wet grain output, and slot 3 an additive. On each h() call, when k.I is
 * false, it starts soaking or fermenting once the slots and the block value from k.h allow it,
 * counts cookTime up to a limit, and then calls smeltItem(). smeltItem() uses up inputs, sets the
 * numeric contents code and the block value, and reports the change through PacketHandler.
 * transfer() later moves those contents into a neighbouring carboy, brew pot or distillery and
 * resets the barrel to empty. The NBT methods a(by) and b(by) save and restore the slots, flags,
 * contents, cookTime and custom name.
 */
package booze;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Random;

import mithril.CallbackFurnace;

import unnamed.asp;
import unnamed.by;
import unnamed.cg;
import unnamed.ea;
import unnamed.my;
import unnamed.r;
import unnamed.ss;
import unnamed.uf;
import unnamed.yc;
import unnamed.ye;

public class TileEntityBarrel extends asp implements my {
    /** The ItemStacks that hold the items currently being used in the barrel */
    private ye[] barrelItemStacks = new ye[4];
    
    /** The number of ticks that the current item has been cooking for */
    public int cookTime = 0;
    /**
     * Set by h() when a process starts and cleared only after smeltItem succeeds; both are saved
     * to NBT and sent as 1 or 0 in the state update.
     */
    protected boolean fermenting = false, soaking = false;

    /**
     * Numeric code for what the barrel holds, 0 meaning empty after transfer(); smeltItem writes
     * it, h() and transfer() choose their branches from it, and NBT stores it as a short.
     */
    public int contents = 0;

    /** The number of ticks needed to finish soaking. */
    protected static int soakTimeMax;
    /**
     * Static, so every barrel shares both limits; h() compares cookTime with them and
     * getCookProgressScaled divides by them.
     */
    protected static int fermentTimeMax;
    /**
     * Returned by c(side): side 0 exposes slots 2 then 1, side 1 exposes slot 0, and every other
     * side exposes slot 1.
     */
    private static final int[] slotsTop = new int[] { 0 };
    private static final int[] slotsBottom = new int[] { 2, 1 };
    private static final int[] slotsSides = new int[] { 1 };
    /**
     * Static and shared by all barrels; when set, each smeltItem branch that rewrites the block
     * value also calls updateFurnace(false, ...).
     */
    private static CallbackFurnace callbackCommand = null;

    /** The custom name for this barrel gui */
    private String customName;


    /**
     * Returns the number of slots in the inventory.
     */
    public int j_() {
        return this.barrelItemStacks.length;
    }

    /**
     * Returns the stack in slot i
     */
    public ye a(int slot) {
        return this.barrelItemStacks[slot];
    }

    /**
     * Removes from an inventory slot (first arg) up to a specified number (second arg) of items and returns them in a
     * new stack.
     */
    public ye a(int slot, int amount) {
        if (this.barrelItemStacks[slot] != null)
        {
            ye result;

            // When b is no greater than the request, the whole stack object is handed back and the
            // slot cleared. For example, b 10 with amount 10 empties the slot, while amount 4 goes
            // through a(4).
            if (this.barrelItemStacks[slot].b <= amount)
            {
                result = this.barrelItemStacks[slot];
                this.barrelItemStacks[slot] = null;
                return result;
            }
            else
            {
                result = this.barrelItemStacks[slot].a(amount);

                // After a(amount) the remaining b is checked again, and a slot left at 0 is
                // cleared so that it never keeps an empty stack.
                if (this.barrelItemStacks[slot].b == 0)
                {
                    this.barrelItemStacks[slot] = null;
                }

                return result;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * When some containers are closed they call this on each slot, then drop whatever it returns as an EntityItem -
     * like when you close a workbench GUI.
     */
    public ye a_(int slot) {
        if (this.barrelItemStacks[slot] != null) {
            ye removed = this.barrelItemStacks[slot];
            this.barrelItemStacks[slot] = null;
            return removed;
        } else {
            return null;
        }
    }

    /**
     * Sets the given item stack to the specified slot in the inventory (can be crafting or armor sections).
     */
    public void a(int slot, ye itemStack) {
        this.barrelItemStacks[slot] = itemStack;

        // The cap is applied to the passed object itself, so a caller's stack with b 80 is cut to
        // 64 in place.
        if (itemStack != null && itemStack.b > this.d())
        {
            itemStack.b = this.d();
        }
    }

    /**
     * Returns the name of the inventory.
     */
    public String b() {
        // An empty or null customName falls back to the fixed key "booze.barrel", as decided by
        // c().
        return this.c() ? this.customName : "booze.barrel";
    }

    /**
     * If this returns false, the inventory name will be used as an unlocalized name, and translated into the player's
     * language. Otherwise it will be used directly.
     */
    public boolean c() {
        return this.customName != null && this.customName.length() > 0;
    }

    public void setGuiDisplayName(String name)  {
        this.customName = name;
    }

    /**
     * Reads a tile entity from NBT.
     */
    @Override
    public void a(by tag) {
        super.a(tag);
        cg items = tag.m("Items");
        // j_() returns the current array length, so a fresh array of the same size (4) replaces
        // the old one, and any slot not in the tag stays null.
        this.barrelItemStacks = new ye[this.j_()];

        for (int i = 0; i < items.c(); ++i) {
            by itemTag = (by)items.b(i);
            byte slot = itemTag.c("Slot");

            // Slot bytes outside 0..3 are skipped instead of indexing out of bounds.
            if (slot >= 0 && slot < this.barrelItemStacks.length) {
                this.barrelItemStacks[slot] = ye.a(itemTag);
            }
        }

        this.cookTime = tag.e("CookTime");
        // A negative stored CookTime is clamped to 0, so progress never starts below zero.
        this.cookTime = cookTime >= 0 ? cookTime : 0;
        this.contents = tag.d("Contents");
        this.soaking = tag.n("Soaking");
        this.fermenting = tag.n("Fermenting");

        // Without a stored name, customName keeps whatever value it held before the read.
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
        tag.a("Fermenting", this.fermenting);
        tag.a("Soaking", this.soaking);
        // Stored as a short to match the d("Contents") read in a(by); codes above 32767 would not
        // survive the round trip.
        tag.a("Contents", (short)this.contents);
        tag.a("CookTime", this.cookTime);
        cg items = new cg();

        // Only non-null slots are written, each tagged with its index byte so a(by) can put it
        // back in the same slot.
        for (int i = 0; i < this.barrelItemStacks.length; ++i) {
            if (this.barrelItemStacks[i] != null) {
                by itemTag = new by();
                itemTag.a("Slot", (byte) i);
                this.barrelItemStacks[i].b(itemTag);
                items.a(itemTag);
            }
        }

        tag.a("Items", items);

        if (this.c())
        {
            tag.a("CustomName", this.customName);
        }
    }

    /**
     * Returns the maximum stack size for a inventory slot.
     */
    public int d() {
        return 64;
    }

    /**
     * returns a scaled value based on the fermenting or soaking time
     */
    public int getCookProgressScaled(int scale) {
        // Fermenting is checked first. For example, cookTime 50, scale 24 and a limit of 200 give
        // 50*24/200 = 6.
        if (this.isFermenting()) {
            return this.cookTime * scale / this.fermentTimeMax;
        } else if (this.isSoaking()) {
            return this.cookTime * scale / this.soakTimeMax;
        } else {
        	// With neither flag set but cookTime above zero, it writes byte 4, byte k.t.i, the
        	// barrel's cF as a short and ints l, m, n, sends them on channel "Booze" to the
        	// server, and still returns 0.
        	if (this.cookTime > 0) {
	            System.out.println("TileEntityBarrel sending request for cooking update");
	            ByteArrayOutputStream data = new ByteArrayOutputStream(16);
	    	    DataOutputStream outputStream = new DataOutputStream(data);
	            try {
	                outputStream.writeByte(4);			// Packet ID
	                outputStream.writeByte(k.t.i);
	                outputStream.writeShort(mod_Booze.barrel.cF);
	                outputStream.writeInt(l);
	                outputStream.writeInt(m);
	                outputStream.writeInt(n);
	            } catch (Exception ex) {
	                ex.printStackTrace();
	            }
	            ea packet = new ea("Booze", data.toByteArray());
	            PacketDispatcher.sendPacketToServer(packet);
        	}

        	return 0;
        }
    }

    /**
     * Returns true if the barrel is currently fermenting
     */
    public boolean isFermenting()
    {
        return this.fermenting;
    }

    /**
     * Returns true if the barrel is currently soaking
     */
    public boolean isSoaking()
    {
        return this.soaking;
    }

    /**
     * Chuck a container out into the world
     */
    private void ejectContainer(yc container) {
        Random rand = new Random();
        ye itemstack = new ye(container);
        // Each coordinate is offset from l, m, n by 0.1 to 0.9 using a new Random per call, and
        // the dropped stack is rebuilt from itemstack.d, count 1 and itemstack.k().
        ss entityitem = new ss(k, (double)((float)l + rand.nextFloat() * 0.8F + 0.1F), (double)((float)m + rand.nextFloat() * 0.8F + 0.1F), (double)((float)n + rand.nextFloat() * 0.8F + 0.1F), new ye(itemstack.d, 1, itemstack.k()));

        // When p() is true, the q() data is copied onto the dropped entity's stack as well.
        if (itemstack.p()) {
            entityitem.d().d((by)itemstack.q().b());
        }

        // Sideways motion is Gaussian scaled by 0.05, and the vertical motion gets an extra 0.2.
        float motionScale = 0.05F;
        entityitem.x = (double)((float)rand.nextGaussian() * motionScale);
        entityitem.y = (double)((float)rand.nextGaussian() * motionScale + 0.2F);
        entityitem.z = (double)((float)rand.nextGaussian() * motionScale);
        k.d(entityitem);
    }

    /**
     * Allows the entity to update its state.
     */
    public void h() {
        // Gathers whether any flag changed this tick, so e() and the state update run at most
        // once, at the end.
        boolean changed = false;

        if (!this.k.I) {        	        	
	        // The low three bits (meta & 7) act as the level that transfer() copies, and bit 8
	        // marks a barrel already holding a finished liquid.
	        int meta = k.h(this.l, this.m, this.n);

	        // Ferment? (Input = grape, yeast, no output;  potential grape, apple)
	        if (!this.isFermenting() && canFerment(this.barrelItemStacks[0]) && (meta & 8) == 0 && (barrelItemStacks[0].b() == mod_Booze.grape? meta >= 3 : barrelItemStacks[0].b() == yc.l? meta == 0 : meta >= 5)
	                && this.barrelItemStacks[2] == null && isItemYeast(this.barrelItemStacks[1])) {
	            // Reached only when slot 0 passes canFerment, bit 8 is clear, slot 2 is empty,
	            // slot 1 is yeast, and meta fits the item: grape needs meta >= 3, yc.l needs
	            // exactly 0, others need >= 5. For example, 30 of yc.ba with meta 4 does not
	            // start.
	            this.fermenting = true;
	            changed = true;
	            this.cookTime = 0;
	            
	            // Consume yeast
	            if (barrelItemStacks[1] != null) {
	                // One yeast is used up. If some remain, the t() container is thrown into the
	                // world; if the stack reaches 0, the slot becomes that container, or null when
	                // t() gives none.
	                --barrelItemStacks[1].b;
	                yc containerItem = barrelItemStacks[1].b().t();
	                if (barrelItemStacks[1].b > 0) {
	                    if (containerItem != null) {
	                        ejectContainer(containerItem);
	                    }
	                }
	                else {
	                    barrelItemStacks[1] = (containerItem != null ? new ye(containerItem) : null);
	                }
	            }
	        }
	
	        // Soak? (Input = 24 wheat/grain, output = 24 wet grain chaff)
	        if (!this.isSoaking() && !this.isFermenting() && canSoak(this.barrelItemStacks[0]) && this.barrelItemStacks[2] == null && meta >= 3 && meta <= 7 
	        		&& (this.barrelItemStacks[0].b() != yc.bO || (meta >= 5 && (barrelItemStacks[3] != null
	        		&& (barrelItemStacks[3].b() == mod_Booze.maltedGrain || barrelItemStacks[3].b() == mod_Booze.maltedDarkGrain))))) {
	                // Soaking needs canSoak, an empty slot 2 and meta 3..7; yc.bO additionally
	                // needs meta >= 5 and malted or dark malted grain in slot 3.
	                this.soaking = true;
	                this.cookTime = 0;
	                changed = true;
	        }
	
	        // Bulk Ferment? (Input = water, yeast, output none)
	        if (!this.isFermenting() && !this.isSoaking()
	                && (meta & 8) != 0
	                && (this.contents == 224 || this.contents == 225 || this.contents == 226 || this.contents == 227 || this.contents == 236 || this.contents == 243)
	                && isItemYeast(this.barrelItemStacks[1])) {
	
	            // Bulk fermenting needs no source item: bit 8 must be set and contents must be one
	            // of the six codes that smeltItem's empty-slot-0 branch converts, plus yeast in
	            // slot 1.
	            this.fermenting = true;
	            changed = true;
	            this.cookTime = 0;
	            
	            // Yeast is consumed exactly as in the first fermenting start above.
	            if (barrelItemStacks[1] != null) {
	                --barrelItemStacks[1].b;
	                yc containerItem = barrelItemStacks[1].b().t();
	                if (barrelItemStacks[1].b > 0) {
	                    if (containerItem != null) {
	                        ejectContainer(containerItem);
	                    }
	                }
	                else {
	                    barrelItemStacks[1] = (containerItem != null ? new ye(containerItem) : null);
	                }
	            }
	        }
	
	        //soaking
	        if (this.isSoaking() && canSoak(this.barrelItemStacks[0]) && this.barrelItemStacks[2] == null) {
	            // Soaking only advances while slot 0 still qualifies and slot 2 is empty;
	            // otherwise control falls through to the fermenting test and then the reset,
	            // leaving the soaking flag set.
	            ++this.cookTime;
	
	            if (this.cookTime >= this.soakTimeMax) {
	                if (this.smeltItem()) {
	                    this.cookTime = 0;
	                    this.soaking = false;
	                    changed = true;
	                }
	                else {
	                    // Pinned at the limit so smeltItem is retried each tick without cookTime
	                    // growing further.
	                    this.cookTime = this.soakTimeMax;
	                }
	            }
	        }
	        // Fermenting
	        else if (this.isFermenting() && (canFerment(this.barrelItemStacks[0]) || ((meta & 8) != 0 && barrelItemStacks[0] == null)) && this.barrelItemStacks[2] == null) {
	            // Besides a qualifying slot 0, fermenting also advances with slot 0 empty when bit
	            // 8 is set, which is the bulk case that smeltItem handles through its contents
	            // codes.
	            ++this.cookTime;
	
	            if (this.cookTime >= this.fermentTimeMax) {
	                if (this.smeltItem()) {
	                    this.cookTime = 0;
	                    this.fermenting = false;
	                    changed = true;
	                }
	                else {
	                    this.cookTime = this.fermentTimeMax;
	                }
	            }
	        }
	        else {
	            // Neither process can advance, so progress restarts from 0 while the flags stay as
	            // they were.
	            this.cookTime = 0;
	        }
	
	        if (changed) {
	            // e() is called before the flag update, which ORs 0x4000 into the block id, unlike
	            // the contents updates in smeltItem and transfer() that pass cF alone.
	            this.e();
		PacketHandler.sendUpdate(k, mod_Booze.barrel.cF|0x4000, l, m, n, (fermenting? 1 : 0), (soaking? 1 : 0));
	        }
        }
    }

    /**
     * Returns true if the given item stack can be soaked
     */
    private static boolean canSoak(ye itemstack) {
    	// Accepts 24 or more of yc.V, malted grain, dark malted grain or any barleyList item, or
    	// 12 or more of yc.bO. For example, 20 yc.V fails but 12 yc.bO passes.
    	if (itemstack != null) {
	        yc item = itemstack.b();
	        
	        if (itemstack.b >= 24) {
		        if (item == yc.V || item == mod_Booze.maltedGrain || item == mod_Booze.maltedDarkGrain) {
		        	return true;
		        }
		        
		        for (ye stack : mod_Booze.barleyList) {
		        	if (item == stack.b()) {
		        		return true;
		        	}
		        }
	        }
	        
	        if (item == yc.bO && itemstack.b >= 12) {
	        	// There is no check to see whether we are over water level 5
		        return true;
	        }
    	}
    	
    	return false;
    }

    /**
     * Returns true if the given item stack can be fermented
     */
    private static boolean canFerment(ye itemstack) {
    	// Minimum counts are 12 for grape, 30 for yc.ba and 12 for yc.l; any other item or a null
    	// stack gives false.
    	if (itemstack != null) {
	        if (itemstack.b() == mod_Booze.grape && itemstack.b >= 12) {
	        	return true;
	        }
	        if (itemstack.b() == yc.ba && itemstack.b >= 30) {
	        	return true;
	        }
	        if (itemstack.b() == yc.l && itemstack.b >= 12) {
	        	return true;
	        }
    	}
    	
    	return false;
    }

    public static boolean isItemYeast(ye itemStack) {
    	if (itemStack == null) {
    		return false;
    	}
    	
        yc item = itemStack.b();
        // A null stack gives false, and only the two yeast items count.
        return item == mod_Booze.yeastWater  || item == mod_Booze.yeastDry;
    }

    public static boolean isItemSugar(ye itemStack) {
    	if (itemStack == null) {
    		return false;
    	}
    	
        // True only for yc.ba.
        return itemStack.b() == yc.ba;
    }

    /**
     * Returns true if the processing portion of the given item stack can be smelted
     */
    public static boolean canSmelt(ye itemStack) {
        // True when either canSoak or canFerment accepts the stack.
        if (canSoak(itemStack)) {
            return true;
        }
        if (canFerment(itemStack)) {
        	return true;
        }
        return false;
    }

    /**
     * Turn a batch from the barrel source stack into the corresponding product
     */
    public boolean smeltItem() {
        boolean success = false;

        // With a source in slot 0, the first matching recipe below runs; with slot 0 empty, the
        // bulk conversion of contents runs instead.
        if (this.barrelItemStacks[0] != null) {
        	yc topItem = barrelItemStacks[0].b();
        	// Matches by item only against barleyList, so any stack of a listed item counts as
        	// barley.
        	boolean barleyFound = false;
        	
        	for (ye stack : mod_Booze.barleyList) {
	        	if (topItem == stack.b()) {
	        		barleyFound = true;
	        		break;
	        	}
	        }

        	// Wet grain output fits only if slot 2 is empty or holds wetGrain with b + 24 <= 64.
        	// For example, b 40 accepts another 24, but b 41 does not.
        	if (this.isSoaking() && (topItem == yc.V || barleyFound) && this.barrelItemStacks[0].b >= 24
            		&& (this.barrelItemStacks[2] == null || this.barrelItemStacks[2].b() == mod_Booze.wetGrain && this.barrelItemStacks[2].b + 24 <= this.d())) {
        		if (this.barrelItemStacks[2] == null) {
        			this.barrelItemStacks[2] = new ye(mod_Booze.wetGrain, 24);
        		}
        		else if (this.barrelItemStacks[2].d == mod_Booze.wetGrain.cv) {
        			this.barrelItemStacks[2].b += 24;
        		}
        		this.barrelItemStacks[0].b -= 24;
        		success = true;
            }
            else if (this.isSoaking() && (topItem == mod_Booze.maltedGrain || topItem == mod_Booze.maltedDarkGrain) && this.barrelItemStacks[0].b >= 24
            		&& this.barrelItemStacks[2] == null) {
            	// Malted grain soaking yields a liquid rather than wet grain: contents 223 for
            	// dark malt, otherwise 222, and meta keeps its level while gaining bit 8.
            	int meta = k.h(l, m, n);
            	
            	if (topItem == mod_Booze.maltedDarkGrain) {
            		this.contents = 223;
            	}
            	else {
            		this.contents = 222;
            	}
            	this.barrelItemStacks[0].b -= 24;
            	this.k.b(this.l, this.m, this.n, (meta | 8), 2);
            	if (callbackCommand != null) {
            		callbackCommand.updateFurnace(false, k, l, m, n);
            	}
            	success = true;
            	PacketHandler.sendUpdate(k, mod_Booze.barrel.cF, l, m, n, this.contents, meta | 8);
            }
            else if (this.isFermenting() && topItem == mod_Booze.grape && this.barrelItemStacks[0].b >= 12
            		&& this.barrelItemStacks[2] == null && this.barrelItemStacks[3] != null && this.barrelItemStacks[3].b() == yc.ba && this.barrelItemStacks[3].b >= 8) {
            	// Needs 8 yc.ba in slot 3. The grape subtype picks the code, and any unmatched
            	// subtype also gets 191; the block value becomes 13, which is bit 8 with level 5.
            	int subtype = this.barrelItemStacks[0].k();
            	
            	if (subtype == EnumGrape.VALIANT.subtype) {
            		this.contents = 191;
            	}
            	else if (subtype == EnumGrape.CHARDONNAY.subtype) {
            		this.contents = 238;
            	}
            	else if (subtype == EnumGrape.MERLOT.subtype) {
            		this.contents = 239;
            	}
            	else {
            		this.contents = 191;
            	}
            	
            	this.barrelItemStacks[0].b -= 12;
            	this.barrelItemStacks[3].b -= 8;            	
            	this.k.b(this.l, this.m, this.n, 13, 2);
            	if (callbackCommand != null) {
            		callbackCommand.updateFurnace(false, k, l, m, n);
            	}
            	success = true;
            	PacketHandler.sendUpdate(k, mod_Booze.barrel.cF, l, m, n, this.contents, 13);
            }
            else if (this.isFermenting() && topItem == mod_Booze.grape && this.barrelItemStacks[0].b >= 12
            		&& this.barrelItemStacks[2] == null) {
            	// **** Add check for water level 4 or 5
            	this.contents = 240;
            	
            	// Tried only after the slot 3 grape recipe fails, so fewer than 8 yc.ba yields
            	// 240, with the block value set to 10, which is bit 8 with level 2.
            	this.barrelItemStacks[0].b -= 12;
            	this.k.b(this.l, this.m, this.n, 10, 2);
            	if (callbackCommand != null) {
            		callbackCommand.updateFurnace(false, k, l, m, n);
            	}
            	success = true;
            	PacketHandler.sendUpdate(k, mod_Booze.barrel.cF, l, m, n, this.contents, 10);
            }
            // Apple Cider: 12 apples, 4 sugar
            else if (this.isFermenting() && topItem == yc.l && this.barrelItemStacks[0].b >= 12
            		&& this.barrelItemStacks[2] == null && this.barrelItemStacks[3] != null && this.barrelItemStacks[3].b() == yc.ba && this.barrelItemStacks[3].b >= 4) {
            	// **** Add check for water level 4 or 5
            	this.contents = 244;
            	
            	// Takes 12 yc.l from slot 0 and 4 yc.ba from slot 3, giving contents 244 and block
            	// value 13.
            	this.barrelItemStacks[0].b -= 12;
            	this.barrelItemStacks[3].b -= 4;            	
            	this.k.b(this.l, this.m, this.n, 13, 2);
            	if (callbackCommand != null) {
            		callbackCommand.updateFurnace(false, k, l, m, n);
            	}
            	success = true;
            	PacketHandler.sendUpdate(k, mod_Booze.barrel.cF, l, m, n, this.contents, 13);
            }
            // Mead: 30 sugar
            else if (this.isFermenting() && topItem == yc.ba && this.barrelItemStacks[0].b >= 30
            		&& this.barrelItemStacks[2] == null && this.barrelItemStacks[3] == null) {
            	// **** Add check for water level 4 or 5
            	this.contents = 241;
            	
            	// Takes 30 yc.ba from slot 0 and needs slot 3 empty, giving contents 241.
            	this.barrelItemStacks[0].b -= 30;
            	this.k.b(this.l, this.m, this.n, 13, 2);
            	if (callbackCommand != null) {
            		callbackCommand.updateFurnace(false, k, l, m, n);
            	}
            	success = true;
            	PacketHandler.sendUpdate(k, mod_Booze.barrel.cF, l, m, n, this.contents, 13);
            }
            // Sake: 12 grains, 1 malted grain
            else if (this.isSoaking() && topItem == yc.bO && this.barrelItemStacks[0].b >= 12
            		&& this.barrelItemStacks[2] == null && this.barrelItemStacks[3] != null && (this.barrelItemStacks[3].b() == mod_Booze.maltedGrain || this.barrelItemStacks[3].b() == mod_Booze.maltedDarkGrain)
            		&& this.barrelItemStacks[3].b >= 1) {
            	// Uses one malted grain per 12 yc.bO; 243 is among the bulk codes h() accepts, so
            	// later fermenting turns it into 242.
            	this.contents = 243;
            	
            	this.barrelItemStacks[0].b -= 12;
            	--this.barrelItemStacks[3].b;
            	this.k.b(this.l, this.m, this.n, 13, 2);
            	if (callbackCommand != null) {
            		callbackCommand.updateFurnace(false, k, l, m, n);
            	}
            	success = true;
            	PacketHandler.sendUpdate(k, mod_Booze.barrel.cF, l, m, n, this.contents, 13);
            }


            // Checked after every branch, including when none matched; an emptied source is
            // replaced by its t() container or null.
            if (this.barrelItemStacks[0].b <= 0) {
                yc containerItem = barrelItemStacks[0].b().t();
                barrelItemStacks[0] = (containerItem != null ? new ye(containerItem) : null);
            }
        }
        else if (this.isFermenting() && this.barrelItemStacks[2] == null) {
        	// Presumed successful and reset to false in the final else. Codes 224 and 225 need 5
        	// yc.ba, 227 needs 6 and 236 needs 12, while 226 and 243 need no additive.
        	success = true;

        	if (this.contents == 224 && this.barrelItemStacks[3] != null && this.barrelItemStacks[3].b() == yc.ba && this.barrelItemStacks[3].b >= 5) {
        			this.contents = 190;
        			this.barrelItemStacks[3].b -= 5;
        	}
        	else if (this.contents == 225 && this.barrelItemStacks[3] != null && this.barrelItemStacks[3].b() == yc.ba && this.barrelItemStacks[3].b >= 5) {
        			this.contents = 228;
        			this.barrelItemStacks[3].b -= 5;
        	}
        	else if (this.contents == 226) {
        		this.contents = 229;
        	}
        	else if (this.contents == 227 && this.barrelItemStacks[3] != null && this.barrelItemStacks[3].b() == yc.ba && this.barrelItemStacks[3].b >= 6) {
    			this.contents = 230;
    			this.barrelItemStacks[3].b -= 6;
        	}
        	else if (this.contents == 243) {
        		this.contents = 242;
        	}
        	// **** Add check for water level 6 or 7
        	else if (this.contents == 236 && this.barrelItemStacks[3] != null && this.barrelItemStacks[3].b() == yc.ba && this.barrelItemStacks[3].b >= 12) {
    			this.contents = 237;
    			this.barrelItemStacks[3].b -= 12;
        	}
        	else {
        		success = false;
        	}
        	if (success) {
	        	PacketHandler.sendUpdate(k, mod_Booze.barrel.cF, l, m, n, this.contents, 13);
        	}
        }

        // Runs on every path, so an additive stack emptied by any recipe becomes its t() container
        // or null.
        if (barrelItemStacks[3] != null && barrelItemStacks[3].b <= 0) {
            yc containerItem = barrelItemStacks[3].b().t();
            barrelItemStacks[3] = (containerItem != null ? new ye(containerItem) : null);
        }

        // A false result leaves the flags set, so h() keeps cookTime at the limit and retries.
        return success;
    }
    
    /**
     * Hands the barrel's contents to one neighbour at the same m, chosen from the four r.a/r.b
     * offsets, and then sets the barrel's contents and block value to 0.
     */
    public void transfer() {
    	int myMeta = k.h(l, m, n);

    	// Continues only if level (meta & 7) is 5, or level >= 3 with contents 222/223, or level
    	// >= 2 with contents 240. For example, level 4 with 222 continues, while level 4 with 191
    	// returns.
    	if ((myMeta & 7) != 5 && (((myMeta & 7) < 3 || (this.contents != 222 && this.contents != 223)) && ((myMeta & 7) < 2 || this.contents != 240))) {
    		return;
    	}
    	
        int dir;
        int x2 = 0;
        int z2 = 0;
        int vesselID = 0;
    	
    	for (dir = 0; dir <= 3; ++dir) {
    		x2 = l + r.a[dir];
    		z2 = n + r.b[dir];
    		
        	// If bucket of alcohol
        	if ((myMeta & 8) != 0 && (this.contents == 190 || this.contents == 228 || this.contents == 229 || this.contents == 237 || this.contents == 241 || this.contents == 242)) {
        		vesselID = mod_Booze.distilleryIdle.cF;
        		
	    		if (k.a(x2, m, z2) == vesselID) {
	    			TileEntityDistillery te = (TileEntityDistillery)this.k.r(x2, m, z2);
	    			if (te.level == 0) {
	    				break;
	    			}
	    		}
        	}
    	}
    	
    	// With no empty distillery, bit-8 barrels holding 222/223 look for a brew pot whose level
    	// is 0, and all others look for a carboy whose block value is 0.
    	if (vesselID == 0 || dir > 3) {
    		// Check for empty ferment vessel
	    	if ((myMeta & 8) != 0 && (this.contents == 222 || this.contents == 223)) {
	    		vesselID = mod_Booze.brewPotIdle.cF;
	    	}
	    	else {
	    		vesselID = mod_Booze.carboy.cF;
	    	}
	    	
	    	for (dir = 0; dir <= 3; ++dir) {
	    		x2 = l + r.a[dir];
	    		z2 = n + r.b[dir];
	    		
	    		if (k.a(x2, m, z2) == vesselID) {
	    			if (vesselID == mod_Booze.carboy.cF) {
		    			if (k.h(x2, m, z2) == 0) {
		    				break;
		    			}
	    			}
	    			else {
	    				TileEntityBrewpot te = (TileEntityBrewpot)this.k.r(x2, m, z2);
		    			if (te.level == 0) {
		    				break;
		    			}
	    			}
	    		}
	    	}
    	}
    	
    	// dir below 4 means the search stopped at a usable neighbour.
    	if (dir <= 3) {
    		// Straining wine, cider or mash into a brew pot uses up one cheesecloth
        	if (((myMeta & 8) != 0 && (this.contents == 191 || this.contents == 238 || this.contents == 239 || this.contents == 240 || this.contents == 244)) || vesselID == mod_Booze.brewPotIdle.cF) {
        		if (this.barrelItemStacks[1] != null && this.barrelItemStacks[1].b() == mod_Booze.cheesecloth) {
	        		--this.barrelItemStacks[1].b;
	        		if (this.barrelItemStacks[1].b <= 0) {
	        			yc containerItem = this.barrelItemStacks[1].b().t();
	        			this.barrelItemStacks[1] = (containerItem != null ? new ye(containerItem) : null);
	        		}
        		}
        		else {
        			return;
        		}
        	}
        	
        	// A null tile at the target is replaced by a new instance of the expected type before
        	// contents are copied.
        	asp te = this.k.r(x2, m, z2);
        	
        	if (vesselID == mod_Booze.carboy.cF) {
        		if (te == null) {
        			te = new TileEntityCarboy();
        		}
        		if (!(te instanceof TileEntityCarboy)) {
        			System.out.println("Carboy has wrong TileEntity");
        		}
        		else {
        			TileEntityCarboy carboyTE = (TileEntityCarboy)te;
        			// The carboy receives the barrel's contents and its full block value, level
        			// and bit 8 included, and is updated before the barrel is cleared, so the
        			// contents are read before being zeroed.
        			carboyTE.contents = this.contents;
	        		this.k.a(x2, m, z2, carboyTE);
	        		k.b(x2, m, z2, myMeta, 2);
	            	PacketHandler.sendUpdate(k, vesselID, x2, m, z2, this.contents, myMeta);
	        		this.contents = 0;
	        		k.a(l, m, n, this);
	        		k.b(this.l, this.m, this.n, 0, 2);
	        		PacketHandler.sendUpdate(k, mod_Booze.barrel.cF, l, m, n, this.contents, 0);
        		}
        	}
        	else if (vesselID == mod_Booze.brewPotIdle.cF) {
        		if (te == null) {
        			te = new TileEntityBrewpot();
        		}
        		if (!(te instanceof TileEntityBrewpot)) {
        			System.out.println("BrewPot has wrong TileEntity");
        		}
        		else {
        			TileEntityBrewpot brewpotTE = (TileEntityBrewpot)te;
        			// The brew pot takes the barrel's level, and its own block value gains bit 8
        			// while its other bits are kept.
        			brewpotTE.contents = this.contents;
        			brewpotTE.level = (myMeta & 7);
	        		this.k.a(x2, m, z2, brewpotTE);
	        		k.b(x2, m, z2, k.h(x2, m, z2) | 8, 2);
	            	PacketHandler.sendUpdate(k, vesselID, x2, m, z2, this.contents, brewpotTE.level);
	        		this.contents = 0;
	        		k.b(this.l, this.m, this.n, 0, 2);
	        		k.a(l, m, n, this);
	        		PacketHandler.sendUpdate(k, mod_Booze.barrel.cF, l, m, n, this.contents, 0);
        		}
        	}
        	else if (vesselID == mod_Booze.distilleryIdle.cF) {
        		if (te == null) {
        			te = new TileEntityDistillery();
        		}
        		if (!(te instanceof TileEntityDistillery)) {
        			System.out.println("Distillery has wrong TileEntity");
        		}
        		else {
        			TileEntityDistillery distilleryTE = (TileEntityDistillery)te;
        			// Mirrors the brew pot handoff: the level is copied, bit 8 is set on the
        			// distillery, and the barrel is cleared to 0.
        			distilleryTE.contents = this.contents;
        			distilleryTE.level = (myMeta & 7);
	        		this.k.a(x2, m, z2, distilleryTE);
	        		k.b(x2, m, z2, k.h(x2, m, z2) | 8, 2);
	            	PacketHandler.sendUpdate(k, vesselID, x2, m, z2, this.contents, distilleryTE.level);
	        		this.contents = 0;
	        		k.b(this.l, this.m, this.n, 0, 2);
	        		k.a(l, m, n, this);
	        		PacketHandler.sendUpdate(k, mod_Booze.barrel.cF, l, m, n, this.contents, 0);
        		}
        	}
    	}
    }

	@Override
	public boolean a(uf player) {
        // False when the tile at this position is no longer this object; otherwise
        // player.e at the block centre must be at most 64.
        return this.k.r(this.l, this.m, this.n) != this ? false : player.e((double)this.l + 0.5D, (double)this.m + 0.5D, (double)this.n + 0.5D) <= 64.0D;
	}
	
    public void setCallback(CallbackFurnace callback) {
        // callbackCommand is static, so this replaces the callback for every barrel.
        this.callbackCommand = callback;
    }

	@Override
	public void k_() {
    }

	@Override
	public void g() {
    }
	
	/**
     * Returns true if the given item may be placed in the given slot.
     */
    public boolean b(int slot, ye itemStack) {
        // Slot 2 rejects every item, slot 1 accepts only yeast per isItemYeast, and slots 0 and 3
        // accept anything.
        return slot == 2 ? false : (slot == 1 ? isItemYeast(itemStack) : true);
    }
	
	/**
     * Returns an array containing the indices of the slots that can be accessed by automation on the given side of this
     * block.
     */
    public int[] c(int side)
    {
        return side == 0 ? slotsBottom : (side == 1 ? slotsTop : slotsSides);
    }
    
    /**
     * Returns true if automation can insert the given item in the given slot from the given side. Args: Slot, item,
     * side
     */
    public boolean a(int slot, ye itemStack, int side) {
        // Side is ignored; insertion uses the same per-slot rule as b(slot, stack).
        return this.b(slot, itemStack);
    }
    
    /**
     * Returns true if automation can extract the given item in the given slot from the given side. Args: Slot, item,
     * side
     */
    @Override
    public boolean b(int slot, ye itemStack, int side) {
    	// Extraction is refused only from side 0 and slot 1, unless the stack's d equals yc.ay.cv.
    	// For example, side 0 with slot 2 is allowed.
    	return side != 0 || slot != 1 || itemStack.d == yc.ay.cv;
    }
}
