/*
 * Runs a barrel block whose state is split between the low three bits of its meta value (a count
 * from 0 to 5) and the contents field of a TileEntityBarrel. On the server, a right-click changes
 * the count and contents depending on the held item, and otherwise opens the barrel GUI. g(world,
 * i, j, k) also raises the count on a 1-in-20 draw. Each new tile entity gets this block as its
 * callback, so updateFurnace reaches updateBlockState. That method re-sets the block while
 * keepInventory stops the removal handler from spilling items.
 */
package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import mithril.CallbackFurnace;

import unnamed.abw;
import unnamed.akc;
import unnamed.amw;
import unnamed.aqz;
import unnamed.asp;
import unnamed.asx;
import unnamed.by;
import unnamed.jv;
import unnamed.ms;
import unnamed.mt;
import unnamed.nn;
import unnamed.ss;
import unnamed.uf;
import unnamed.wh;
import unnamed.wj;
import unnamed.yc;
import unnamed.ye;

public class BlockBarrel extends amw implements CallbackFurnace
{
    /**
     * Static, so it is shared by every barrel. It is true only inside updateBlockState, around the
     * block replacement, so the removal handler skips both the item spill and its super call.
     */
    private static boolean keepInventory = false;
    /**
     * Used only to scatter items dropped on removal.
     */
    private Random rand = new Random();
	
	@SideOnly(Side.CLIENT)
    protected ms barrelSide;
	
    @SideOnly(Side.CLIENT)
    protected ms barrelBottom;
    
    @SideOnly(Side.CLIENT)
    protected ms beer;
    
    @SideOnly(Side.CLIENT)
    protected ms wine;
    
    @SideOnly(Side.CLIENT)
    protected ms chardonnay;
    

    public BlockBarrel(int blockID)
    {
        super(blockID, akc.d);
    }

    @Override
    @SideOnly(Side.CLIENT)

    /**
     * From the specified side and block metadata retrieves the blocks texture. Args: side, metadata
     */
    public ms a(int side, int metadata)
    {
        // Sides 0 and 1 take aqz.bL's icon for the same side and metadata. Every other side uses
        // the superclass result.
        if (side == 0 || side == 1)
        {
            return aqz.bL.a(side, metadata);
        }

        return super.a(side, metadata);
    }
    
	@Override
	public void a(abw world, int i, int j, int k, asx axisAlignedBB, List list, nn entity)
	{
		// Five ranges are set, each followed by the super call with the same arguments. The first
		// spans 0 to 0.0625 on the second axis. The other four are 0.125-thick slabs at the low
		// and high ends of the first and third axes.
		this.a(0.0f, 0.0f, 0.0f, 1.0f, 0.0625f, 1.0f);
		super.a(world, i, j, k, axisAlignedBB, list, entity);
		
		float thickness = 0.125f;
		this.a(0.0f, 0.0f, 0.0f, thickness, 1.0f, 1.0f);
		super.a(world, i, j, k, axisAlignedBB, list, entity);
		this.a(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, thickness);
		super.a(world, i, j, k, axisAlignedBB, list, entity);
		this.a(1.0f - thickness, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
		super.a(world, i, j, k, axisAlignedBB, list, entity);
		this.a(0.0f, 0.0f, 1.0f - thickness, 1.0f, 1.0f, 1.0f);
		super.a(world, i, j, k, axisAlignedBB, list, entity);
		
		// Passes the unit range 0 to 1 again, so the last slab set above is not left in place.
		g();
	}
	
	@Override
	public void g()
	{
		a(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
	}
	
	
	/**
	 * Acts only for uf entities, at a meta above 8, when contents is 191 or 239. For example, meta
	 * 9 qualifies and meta 8 does not. Worn slots are scanned in order, and only the first piece
	 * equal to yc.aa gets b(stack, 6970061) before the loop breaks.
	 */
	public void a(abw world, int i, int j, int k, nn entity)
    {
		if(entity instanceof uf)
		{
			int meta = world.h(i, j, k);
			if(meta > 8)
			{
				TileEntityBarrel tileEntity = (TileEntityBarrel)world.r(i, j, k);
				if(tileEntity.contents == 191 || tileEntity.contents == 239)
				{
					ye[] wornArmor = ((uf)entity).bn.b;
					wh armorPiece = null;
					for(int iter = 0; iter < wornArmor.length; iter++)
					{
						// Null slots and items that are not wh become null here, so the cast runs
						// only on wh items.
						armorPiece = wornArmor[iter] == null || !(wornArmor[iter].b() instanceof wh) ? null : (wh)wornArmor[iter].b();
						if(armorPiece == yc.aa)
						{
							armorPiece.b(((uf)entity).bn.b[iter], 6970061);
							break;
						}
					}
				}
			}
		}
    }

    public boolean c()
    {
        return false;
    }

    /**
     * The type of render function that is called for this block
     */
    @Override
    public int d()
    {
        return mod_Booze.barrelModelID;
    }

    @Override
    public boolean b()
    {
        return false;
    }

    /**
     * Called upon block activation (right click on the block.)
     */
    public boolean a(abw world, int x, int y, int z, uf player, int side, float hitX, float hitY, float hitZ)
    {
        // Everything below runs only when world.I is false. Otherwise the click still returns true
        // and nothing changes.
        if (!world.I)
        {
            ye currentItem = player.bn.h();
            TileEntityBarrel tileEntity = (TileEntityBarrel)world.r(x, y, z);
            int meta = world.h(x, y, z);
            
            if(currentItem != null)
            {
            	// Each item branch returns true, so the GUI opens only when no item is held or
            	// none of the branches matched.
            	if(currentItem.d == yc.az.cv)
            	{
            		// Accepts a count of 0 with any contents, or contents 205 with a count below
            		// 5. For example, meta 3 with contents 205 becomes 4, while meta 5 is refused,
            		// which caps the count at 5.
            		if((meta & 7) == 0 || ((meta & 7) < 5 && tileEntity.contents == 205))
        			{
        				// Unless player.bG.d is set, the held slot player.bn.c is replaced with a
        				// new yc.ay stack.
        				if(!player.bG.d)
        				{
        					player.bn.a(player.bn.c, new ye(yc.ay));
        				}
        				
        				if(tileEntity.contents != 205)
        				{
	        				tileEntity.contents = 205;
	        				world.a(x, y, z, tileEntity);
        				}
        				// meta + 1 cannot carry out of the low three bits, because they are at
        				// most 4 here, so any higher bits survive.
        				world.b(x, y, z, meta+1, 3);
        			}
            		
            		return true;
            	}
            	else if(currentItem.d == yc.ay.cv)
            	{
        			// Needs a nonzero count and contents 205. Any other state just returns true
        			// with no change.
        			if((meta & 7) > 0 && tileEntity.contents == 205)
        			{
        				ye stack = new ye(yc.az, 1);
        				// If player.bn.a(stack) returns false, the stack is spawned at the block
        				// centre, 1.5 above y. Otherwise jv players get a(player.bo).
        				if(!player.bn.a(stack))
        				{
        				world.d(new ss(world, x + 0.5D, y + 1.5D, z + 0.5D, stack));
        				}
        				else if(player instanceof jv)
        				{
        					((jv)player).a(player.bo);
        				}
        				
        				// Uses one held item per click and empties the slot when the stack reaches
        				// zero.
        				currentItem.b--;
        				if(currentItem.b <= 0)
        				{
        					player.bn.a(player.bn.c, null);
        				}
        				
        				meta--;
        				
        				// When the count reaches 0, contents is reset to 0 and meta is forced to
        				// 0, which also clears any higher bits. For example, meta 1 with contents
        				// 205 becomes meta 0 with contents 0.
        				if((meta & 7) == 0)
        				{
        					tileEntity.contents = 0;
            				world.a(x, y, z, tileEntity);
            				meta = 0;
        				}
        				world.b(x, y, z, meta, 3);
        			}
        			return true;
            	}
            	else if(currentItem.d == yc.bv.cv)
            	{
            		// Needs at least 64 held and meta exactly 5. It trades 64 held items for a
            		// 64-stack of yc.bu_2, then zeroes both meta and contents. A held stack of 63,
            		// or meta 13, does nothing but still returns true.
            		if(currentItem.b >= 64 && meta == 5)
            		{
            			ye stack = new ye(yc.bu_2, 64);
        				if(!player.bn.a(stack))
        				{
        				world.d(new ss(world, x + 0.5D, y + 1.5D, z + 0.5D, stack));
        				}
        				else if(player instanceof jv)
        				{
        					((jv)player).a(player.bo);
        				}
        				
        				currentItem.b-=64;
        				
        				if(currentItem.b <= 0)
        				{
        					player.bn.a(player.bn.c, null);
        				}
        				
        				world.b(x, y, z, 0, 3);
        				tileEntity.contents = 0;
        				world.a(x, y, z, tileEntity);
            		}
            		return true;
            	}
            	else if(meta > 0 && meta <= 7 && currentItem.b() instanceof wh && ((wh)currentItem.b()).d() == wj.a)
            	{
                	wh tool = (wh)currentItem.b();
                	tool.c(currentItem);
                	
                	world.b(x, y, z, meta - 1, 3);
                	return true;
            	}
            }
        	
            if(meta > 0 && meta <= 7)
            {
        		// A nonzero count with contents 0 is marked 205 before the GUI opens, the same as
        		// the aging step in g.
        		if(tileEntity.contents == 0)
        		{
            		tileEntity.contents = 205;
            		world.a(x, y, z, tileEntity);
        		}
            }
            
            player.openGui(mod_Booze.instance, mod_Booze.barrelGUIid, world, x, y, z);
        }

        return true;
    }

    public asp b(abw world)
    {
        // The callback lets the tile entity's updateFurnace calls reach updateBlockState.
        TileEntityBarrel tileEntity = new TileEntityBarrel();
        tileEntity.setCallback(this);
    	return tileEntity;
    }

    /**
     * Called whenever the block is removed.
     */
    @Override
    public void a(abw world, int i, int j, int k, int blockID, int metadata)
    {
        if (!keepInventory)
        {
            TileEntityBarrel te = (TileEntityBarrel)world.r(i, j, k);

            if (te != null)
            {
                // For each non-null slot, one point within 0.1 to 0.9 of the block is picked. The
                // stack is then split into chunks until its own count hits zero. For example, 25
                // might drop as 17 and then 8.
                for (int slot = 0; slot < te.j_(); slot++)
                {
                    ye itemstack = te.a(slot);

                    if (itemstack == null)
                    {
                        continue;
                    }

                    float offsetX = rand.nextFloat() * 0.8F + 0.1F;
                    float offsetY = rand.nextFloat() * 0.8F + 0.1F;
                    float offsetZ = rand.nextFloat() * 0.8F + 0.1F;

                    while (itemstack.b > 0)
                    {
                        // nextInt(21) + 10 gives a value from 10 to 30, clamped below to what is
                        // left.
                        int dropAmount = rand.nextInt(21) + 10;

                        if (dropAmount > itemstack.b)
                        {
                            dropAmount = itemstack.b;
                        }

                        itemstack.b -= dropAmount;
                        ss entityitem = new ss(world, (float)i + offsetX, (float)j + offsetY, (float)k + offsetZ, new ye(itemstack.d, dropAmount, itemstack.k()));

                        // When p() is true, the q().b() value, cast to by, is passed to the new
                        // entity's d().d.
                        if (itemstack.p())
                        {
                            entityitem.d().d((by)itemstack.q().b());
                        }

                        float motionScale = 0.05F;
                        // Each axis gets a Gaussian sample times 0.05, and y also gets 0.2 added.
                        entityitem.x = (float)rand.nextGaussian() * motionScale;
                        entityitem.y = (float)rand.nextGaussian() * motionScale + 0.2F;
                        entityitem.z = (float)rand.nextGaussian() * motionScale;
                        world.d(entityitem);
                    }
                }
            }

            super.a(world, i, j, k, blockID, metadata);
        }
    }
    
    public void g(abw world, int i, int j, int k)
    {
    	// Passes only when nextInt(20) returns 1.
    	if(world.s.nextInt(20) == 1)
    	{
			int meta = world.h(i, j, k);
			// meta below 5 also means the higher bits are clear, so aging stops at 5. Only
			// contents 0 or 205 advance, and 0 becomes 205.
			if(meta < 5)
			{
				
				TileEntityBarrel tileEntity = (TileEntityBarrel)world.r(i, j, k);
				if(tileEntity.contents == 0 || tileEntity.contents == 205)
				{
					// Increment aging
					world.b(i, j, k, meta + 1, 3);
					
					if(tileEntity.contents == 0)
					{
						tileEntity.contents = 205;
					}
				}
			}
    	}
    }
    
    /**
     * Re-sets the barrel block while keeping its inventory and metadata
     */
    public static void updateBlockState(boolean isActive, abw world, int i, int j, int k)
    {
        // Reads meta and the tile entity before the replacement, then writes the meta back and
        // reinstalls the tile entity after calling s(), so the barrel's state survives. The
        // isActive argument is not read.
        int metadata = world.h(i, j, k);
        asp tileEntity = world.r(i, j, k);
        keepInventory = true;

        world.c(i, j, k, mod_Booze.barrel.cF);

        keepInventory = false;
        world.b(i, j, k, metadata, 3);

        if (tileEntity != null)
        {
            tileEntity.s();
            world.a(i, j, k, tileEntity);
        }
    }

    @Override
    public void updateFurnace(boolean isActive, abw world, int i, int j, int k)
    {
        updateBlockState(isActive, world, i, j, k);
    }

    @Override
    public void onInventoryChanged(boolean isBurning, yc ore, abw world, int i, int j, int k)
    {
    }

    /**
     * Get the block's drop from the passed metadata.
     */
    public int a(int fortune, Random random, int flags)
    {
        // Always drops itemBarrel, whatever the arguments.
        return mod_Booze.itemBarrel.cv;
    }
	
	/**
     * From an x, y, and z coordinate, retrieves the itemID corresponding to the 
     * block (simulating middle-click behavior)
     */
    @SideOnly(Side.CLIENT)

    public int d(abw world, int x, int y, int z)
    {
        return mod_Booze.itemBarrel.cv;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void a(mt iconRegister)
    {
        // The side icon is stored both in barrelSide and in cW.
        this.barrelSide = this.cW = iconRegister.a("booze:barrelSide");
        this.barrelBottom = iconRegister.a("booze:barrelBottom");
        this.beer = iconRegister.a("booze:beer");
        this.wine = iconRegister.a("booze:wine");
        this.chardonnay = iconRegister.a("booze:chardonnay");
    }
}
