/*
 * Carboy block that is filled, drained and bottled by clicking on it with held items, with every
 * change written back as a new meta through world.b. The low three bits of meta hold a fill level,
 * reaching 5 at most through the add path. Any meta above 7 means the contents and cookTime stored
 * in TileEntityCarboy decide what is bottled, checked against the TileEntityCarboy cook-time
 * thresholds. When bottling empties the carboy, the tile entity's contents are reset to 0. A click
 * that none of these paths consumes opens the carboy GUI instead.
 */
package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import unnamed.abw;
import unnamed.akc;
import unnamed.amw;
import unnamed.asp;
import unnamed.asx;
import unnamed.jv;
import unnamed.ms;
import unnamed.mt;
import unnamed.nn;
import unnamed.ss;
import unnamed.uf;
import unnamed.yc;
import unnamed.ye;

public class BlockCarboy extends amw
{
	private static boolean keepInventory = false;
	@SideOnly(Side.CLIENT)
	protected ms carboySide;
	@SideOnly(Side.CLIENT)
	protected ms carboyTop;
	
	public BlockCarboy(int blockID)
	{
		super(blockID, akc.s);
		// These six values match the ones passed last in the shape method below, so the block ends
		// each pass through it with its built-in values.
		a(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.75F, 0.9375F);
	}
	
	@Override
	public void a(abw world, int x, int y, int z, asx axisAlignedBB, List list, nn entity)
	{
		// The narrow upper part (0.375–0.625 across, 0.75–1.0 high) is offered to super.a first,
		// then the wide body (0.0625–0.9375 across, 0–0.75 high). The body's values go last so
		// they stay in place afterwards.
		a(0.375F, 0.75F, 0.375F, 0.625F, 1.0F, 0.625F);
		super.a(world, x, y, z, axisAlignedBB, list, entity);
		a(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.75F, 0.9375F);
		super.a(world, x, y, z, axisAlignedBB, list, entity);
	}
	
	@Override
	public boolean c()
    {
        return false;
    }
	
	@Override
    public int d()
    {
        // Rendering uses the model id held in mod_Booze rather than a standard one.
        return mod_Booze.carboyModelID;
    }
	
	@Override
    public boolean b()
    {
        return false;
    }
	
	@Override
    public boolean a(abw world, int x, int y, int z, uf player, int side, float hitX, float hitY, float hitZ)
    {

		// All item handling and the GUI run only when world.I is false; otherwise the click
		// returns true with nothing changed.
		if(!world.I)
		{
			ye currentItem = player.bn.h();
			if(currentItem != null)
			{
				int meta = world.h(x, y, z);
				if(currentItem.d == yc.az.cv) //Adding water
				{
					// The level rises by one per click and stops at 5. A click at 5 or above
					// changes nothing but still returns true, so the GUI does not open.
					if(meta < 5)
					{
						// When player.bG.d is true the held item is not swapped, so the level
						// rises without using it up.
						if(!player.bG.d)
						{
							player.bn.a(player.bn.c, new ye(yc.ay));
						}
						world.b(x, y, z, meta+1, 2);
					}
					return true;
				}
				else if(currentItem.d == yc.ay.cv) //Removing water
				{
					// Only unflagged levels 1–7 can be drained. At 0, or with meta above 7, this
					// branch returns nothing and control falls through to open the GUI.
					if(meta > 0 && meta <= 7)
					{
						ye emptyStack = new ye(yc.az, 1);
						// If player.bn.a does not accept the returned item, it is spawned 1.5
						// above the block's centre instead.
						if(!player.bn.a(emptyStack))
						{
							world.d(new ss(world, (double)x+0.5D, (double)y+1.5D, (double)z+0.5D, emptyStack));
				        }
						else if(player instanceof jv)
						{
							((jv)player).a(player.bo);
						}
						
						currentItem.b--;
						if(currentItem.b <= 0)
						{
							player.bn.a(player.bn.c, null);
						}
						world.b(x, y, z, meta - 1, 2);
						return true;
					}
				}
				else if(currentItem.d == yc.bv.cv)
				{
					// Needs at least 64 held at level 5 or at least 13 at any level from 1. The
					// masked level is tested, so flagged meta such as 13 (8+5) qualifies as level
					// 5.
					if((currentItem.b >= 64 && (meta&7) == 5) || (currentItem.b >= 13 && (meta&7) >= 1))
					{
						boolean fullStack = currentItem.b >= 64 && (meta&7) == 5;
						int qty = fullStack ? 64 : 13;
						int levelDecrement = 1;
						ye result = null;
						// Unflagged meta always bottles plain yc.bu_2 without reading the tile
						// entity.
						if(meta <= 7)
						{
							result = new ye(yc.bu_2, qty);
						}
						else
						{
							TileEntityCarboy tileEntity = (TileEntityCarboy)world.r(x, y, z);
							// A batch that has started must reach its threshold: cookTimeWine for
							// 191, 238, 239 and 240, cookTimeCider for 244, and cookTimeBeer for
							// all others except 205. With cookTime 0 only 205 may be bottled. Each
							// early return leaves meta and the held stack untouched.
							if(tileEntity.cookTime > 0)
							{
								if(tileEntity.contents == 191 || tileEntity.contents == 238 || tileEntity.contents == 239 || tileEntity.contents == 240)
								{
									if(tileEntity.cookTime < TileEntityCarboy.cookTimeWine)
									{
										return true;
									}
								}
								else if(tileEntity.contents == 244)
								{
									if(tileEntity.cookTime < TileEntityCarboy.cookTimeCider)
									{
										return true;
									}
								}
								else if(tileEntity.contents != 205 && tileEntity.cookTime < TileEntityCarboy.cookTimeBeer)
								{
									return true;
								}
							}
							else if(tileEntity.contents != 205)
							{
								return true;
							}
							
							// Contents 0 and 205 give yc.bu_2, and each other listed value maps to
							// one EnumBooze subtype of mod_Booze.booze. Unlisted values leave
							// result null.
							if(tileEntity.contents == 0 || tileEntity.contents == 205)
							{
								result = new ye(yc.bu_2, qty);
							}
							else if(tileEntity.contents == 191)
							{
								result = new ye(mod_Booze.booze, qty, EnumBooze.WINE.subtype);
							}
							else if(tileEntity.contents == 238)
							{
								result = new ye(mod_Booze.booze, qty, EnumBooze.CHARDONNAY.subtype);
							}
							else if(tileEntity.contents == 239)
							{
								result = new ye(mod_Booze.booze, qty, EnumBooze.MERLOT.subtype);
							}
							else if(tileEntity.contents == 244)
							{
								result = new ye(mod_Booze.booze, qty, EnumBooze.CIDER.subtype);
							}
							else if(tileEntity.contents == 190)
							{
								result = new ye(mod_Booze.booze, qty, EnumBooze.BEER.subtype);
							}
							else if(tileEntity.contents == 228)
							{
								result = new ye(mod_Booze.booze, qty, EnumBooze.STOUT.subtype);
							}
							else if(tileEntity.contents == 229)
							{
								result = new ye(mod_Booze.booze, qty, EnumBooze.ALE.subtype);
							}
							else if(tileEntity.contents == 230)
							{
								result = new ye(mod_Booze.booze, qty, EnumBooze.HEATHERALE.subtype);
							}
							else if(tileEntity.contents == 240)
							{
								// For 240, holding 26 or more with level 2 or more takes 26 and
								// two levels. This overrides even a fullStack 64, so 64 held at
								// level 5 still gives 26 and leaves meta 8+3.
								if(currentItem.b >= 26 && (meta&7) >= 2)
								{
									qty = 26;
									levelDecrement = 2;
								}
								result = new ye(mod_Booze.booze, qty, EnumBooze.CONCENTRATE.subtype);
							}
						}
						
						if(result != null)
						{
							if(!player.bn.a(result))
							{
								world.d(new ss(world, (double)x+0.5D, (double)y+1.5D, (double)z+0.5D, result));
					        }
							else if(player instanceof jv)
							{
								((jv)player).a(player.bo);
							}
						}
						else
						{
							// Contents not bottled (washes) take no bottles and no level.
							return true;
						}
						
						// A 64-item stack that took 64 bottles at a full level of 5 empties the
						// carboy; concentrate's 26 take only two levels. Setting 0 clears the
						// contents marker too.
						if(qty == 64)
						{
							meta = 0;
						}
						else
						{
							// Example: meta 13 minus 1 is 12, level 4 with the flag kept. Meta 9
							// minus 1, or meta 10 minus 2, gives 8, the flag with no level left,
							// so it becomes 0.
							meta -= levelDecrement;
							if(meta == 8)
							{
								meta = 0;
							}
						}
						
						// The held stack is reduced only after the result has been handed over or
						// dropped, and its slot is cleared once it reaches zero.
						currentItem.b -= qty;
						if(currentItem.b <= 0)
						{
							player.bn.a(player.bn.c, null);
						}
						world.b(x, y, z, meta, 2);
						// Once empty, the contents are reset so the next batch ferments from the
						// start.
						if(meta == 0)
						{
							((TileEntityCarboy)world.r(x, y, z)).contents = 0;
						}
						return true;
					}
				}
			}

			// Reached with an empty hand, an unrecognised item, a drain refused at level 0 or
			// flagged meta, or too few yc.bv items.
			player.openGui(mod_Booze.instance, mod_Booze.carboyGUIid, world, x, y, z);
        }
        return true;
    }

	@Override
	public asp b(abw world)
	{
		// Each placed carboy gets its own TileEntityCarboy, which holds the contents and cookTime
		// read during bottling.
		return new TileEntityCarboy();
	}
	
	/**
	 * Re-sets the carboy block at the given position while keeping its metadata and tile entity
	 */
	public static void updateBlockState(boolean isActive, abw world, int x, int y, int z)
	{
	    // The metadata and tile entity are read before world.c and handed back afterwards, with
	    // tileEntity.s() called on the saved object before it goes to world.a.
	    int metadata = world.h(x, y, z);
	    asp tileEntity = world.r(x, y, z);
	    BlockCarboy.keepInventory = true;
	    world.c(x, y, z, mod_Booze.carboy.cF);
	    BlockCarboy.keepInventory = false;
	    world.b(x, y, z, metadata, 2);

	    if (tileEntity != null)
	    {
	        tileEntity.s();
	        world.a(x, y, z, tileEntity);
	    }
	}
	
	/**
     * Returns the ID of the items to drop on destruction.
     */
	@Override
	public int a(int meta, Random random, int fortune)
    {
        return mod_Booze.itemCarboy.cv;
    }

    /**
     * Returns the carboy item ID for this block.
     */
	@Override
    @SideOnly(Side.CLIENT)
    public int d(abw world, int x, int y, int z)
    {
        // Returns the same item id as the drop method above, so both stay in step.
        return mod_Booze.itemCarboy.cv;
    }
	
	@Override
	@SideOnly(Side.CLIENT)
    public void a(mt iconRegister)
    {
        // carboySide is stored in this.cW as well, while carboyTop is kept only in its own field.
        this.carboySide = this.cW = iconRegister.a("booze:carboySide");
        this.carboyTop = iconRegister.a("booze:carboyTop");
    }
}
