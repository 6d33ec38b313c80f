/*
 * Runs a brew pot block built in two variants, chosen by isActive, which differ in front icon and
 * in whether display particles appear. The low three bits of meta hold the facing side (2 to 5):
 * they are set from neighbouring blocks when the block is added, and from the placer when it is
 * placed. Bit 8 enables bubble particles. A TileEntityBrewpot holds level and contents.
 * Right-clicking with yc.az raises level up to 7 and sends it through PacketHandler; otherwise the
 * GUI opens. updateBlockState swaps between the brewPotActive and brewPotIdle ids while keeping
 * meta and the tile entity.
 */
package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import mithril.CallbackFurnace;

import unnamed.abw;
import unnamed.acf;
import unnamed.akc;
import unnamed.amw;
import unnamed.aqz;
import unnamed.asp;
import unnamed.asx;
import unnamed.atv;
import unnamed.beg;
import unnamed.by;
import unnamed.ls;
import unnamed.ms;
import unnamed.mt;
import unnamed.nn;
import unnamed.of;
import unnamed.ss;
import unnamed.uf;
import unnamed.yc;
import unnamed.ye;

public class BlockBrewPot extends amw implements CallbackFurnace
{
    /**
     * Fixed per instance; there is one instance for each of the two ids.
     */
    private final boolean isActive;
    /**
     * Static and shared. It is true only inside updateBlockState, so the id swap there spills no
     * items.
     */
    private static boolean keepInventory = false;
    private Random rand = new Random();
	
	@SideOnly(Side.CLIENT)
    protected ms brewpotActive;
	
    @SideOnly(Side.CLIENT)
    protected ms brewpotIdle;
    
    @SideOnly(Side.CLIENT)
    protected ms brewpotSide;
    
    @SideOnly(Side.CLIENT)
    protected ms brewpotBubble;
    

    public BlockBrewPot(int blockID, boolean isActive)
    {
        super(blockID, akc.f);
        this.isActive = isActive;
    }

    /**
     * Called when the block is added to the world; sets its initial facing
     */
    @Override
    public void a(abw world, int x, int y, int z)
    {
        super.a(world, x, y, z);
        setDefaultDirection(world, x, y, z);
    }

    /**
     * set a blocks direction
     */
    private void setDefaultDirection(abw world, int i, int j, int k)
    {
        // Starts at 3, and four checks on aqz.t for the neighbour ids follow in order, each
        // overriding the one before. West/east results therefore win over north/south. For
        // example, north and west set with south and east clear gives 5. This runs only when
        // world.I is false, and writes with flag 2.
        if (!world.I)
        {
            int northId = world.a(i, j, k - 1);
            int southId = world.a(i, j, k + 1);
            int westId = world.a(i - 1, j, k);
            int eastId = world.a(i + 1, j, k);
            byte faceDir = 3;

            if (aqz.t[northId] && !aqz.t[southId])
            {
                faceDir = 3;
            }

            if (aqz.t[southId] && !aqz.t[northId])
            {
                faceDir = 2;
            }

            if (aqz.t[westId] && !aqz.t[eastId])
            {
                faceDir = 5;
            }

            if (aqz.t[eastId] && !aqz.t[westId])
            {
                faceDir = 4;
            }

            world.b(i, j, k, faceDir, 2);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)

    /**
     * Returns the block texture based on the side being looked at.  Args: iBlockAccess, x, y, z, side
     */
    public ms b_(acf iBlockAccess, int x, int y, int z, int side)
    {
        // The top uses aqz.bL and the bottom uses aqz.aG. A side equal to the meta's low three
        // bits shows the active or idle front; other sides show brewpotSide.
        if (side == 1)
        {
            return aqz.bL.b_(iBlockAccess, x, y, z, side);
        }
        else if (side == 0)
        {
            return aqz.aG.b_(iBlockAccess, x, y, z, side);
        }
        else
        {
            int faceDir = iBlockAccess.h(x, y, z) & 7;
            return side != faceDir ? brewpotSide : (isActive ? brewpotActive : brewpotIdle);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)

    /**
     * From the specified side and block metadata retrieves the blocks texture. Args: side, metadata
     */
    public ms a(int side, int metadata)
    {
        if (side == 1)
        {
            return aqz.bL.a(side, metadata);
        }
        else if (side == 0)
        {
            return aqz.aG.a(side, metadata);
        }
        else
        {
            int faceDir = metadata & 7;
            // Same as b_, except that faceDir 0 also puts the front on side 3. With metadata 0,
            // side 3 shows the front and sides 2, 4 and 5 show brewpotSide.
            return side != faceDir && (side != 3 || faceDir != 0) ? brewpotSide : (isActive ? brewpotActive : brewpotIdle);
        }
    }
	
	@Override
	public void a(abw world, int i, int j, int k, asx axisAlignedBB, List list, nn entity)
	{
		// The first range reaches 0.4375 (7/16) on the second axis, followed by four walls 0.125
		// thick.
		this.a(0.0f, 0.0f, 0.0f, 1.0f, 0.4375f, 1.0f);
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
		
		// Passes the unit range again after the last wall.
		g();
	}
	
	@Override
	public void g()
	{
		a(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
	}
	
	@SideOnly(Side.CLIENT)
    /**
     * A randomly called display update to be able to add particles or other items for display
     */
    public void b(abw world, int x, int y, int z, Random rand)
    {
        // Only the active variant emits particles. flameY lies between y and y + 0.375. offset
        // 0.52 places the point just past the facing side, and sideOffset spreads it by up to ±0.3
        // along that side. For example, faceDir 4 gives x + 0.5 − 0.52. A faceDir outside 2 to 5
        // leaves the point at the centre.
        if (isActive)
        {
        	int meta = world.h(x, y, z);
            int faceDir = meta & 7;
            float baseX = (float)x + 0.5F;
            float flameY = (float)y + 0.0F + rand.nextFloat() * 6.0F / 16.0F;
            float baseZ = (float)z + 0.5F;
            float offset = 0.52F;
            float sideOffset = rand.nextFloat() * 0.6F - 0.3F;
            
            float flameX = baseX;
            float flameZ = baseZ;

            if (faceDir == 4)
            {
            	flameX = baseX - offset;
            	flameZ = baseZ + sideOffset;
            }
            else if (faceDir == 5)
            {
            	flameX = baseX + offset;
            	flameZ = baseZ + sideOffset;
            }
            else if (faceDir == 2)
            {
            	flameX = baseX + sideOffset;
            	flameZ = baseZ - offset;
            }
            else if (faceDir == 3)
            {
            	flameX = baseX + sideOffset;
            	flameZ = baseZ + offset;
            }

            world.a("smoke", (double)flameX, (double)flameY, (double)flameZ, 0.0D, 0.0D, 0.0D);
            world.a("flame", (double)flameX, (double)flameY, (double)flameZ, 0.0D, 0.0D, 0.0D);
            
        	// With bit 8 set, a point within ±0.3 of the centre is picked, at height y + (level +
        	// 8)/16. Level 7, also used when there is no tile entity, gives y + 15/16; level 0
        	// gives y + 0.5.
        	if((meta & 8) != 0)
        	{	
        		baseX = (float)x + 0.5F + rand.nextFloat() * 0.6F - 0.3F;
        		baseZ = (float)z + 0.5F + rand.nextFloat() * 0.6F - 0.3F;
        		
        		TileEntityBrewpot tileEntity = (TileEntityBrewpot)world.r(x, y, z);
        		int level;
        		if(tileEntity == null)
        		{
        			level = 7;
        		}
        		else
        		{
        			level = tileEntity.level;
        		}
                beg bubble = new BoilFX(world, (double)baseX, (double)y + (((double)(level + 8)) / 16.0d), (double)baseZ, 0.0D, 0.0D, 0.0D);
                atv.w().k.a(bubble);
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
        return mod_Booze.brewpotModelID;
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
        if (!world.I)
        {
            ye currentItem = player.bn.h();
            TileEntityBrewpot tileEntity = (TileEntityBrewpot)world.r(x, y, z);
            
            if(currentItem != null)
            {
            	// yc.az is accepted only while level is below 7, so level tops out at 7. At 7 the
            	// click falls through to the GUI. Unless player.bG.d is set, the held slot becomes
            	// a yc.ay stack.
            	if(currentItem.d == yc.az.cv && tileEntity.level < 7)
            	{
        			if(!player.bG.d)
        			{
        				player.bn.a(player.bn.c, new ye(yc.ay));
        			}
        			tileEntity.level++;
        			world.a(x, y, z, tileEntity);
        			
        			// The id sent matches this variant, along with the tile entity's current
        			// contents and level.
        			int blockID = isActive ? mod_Booze.brewPotActive.cF : mod_Booze.brewPotIdle.cF;
        			PacketHandler.sendUpdate(world, blockID, x, y, z, tileEntity.contents, tileEntity.level);
        			
        			return true;
            	}
            	
            }
            
            player.openGui(mod_Booze.instance, mod_Booze.brewpotGUIid, world, x, y, z);
        }

        return true;
    }

    public asp b(abw world)
    {
        TileEntityBrewpot tileEntity = new TileEntityBrewpot();
        tileEntity.setCallback(this);
    	return tileEntity;
    }

    /**
     * Called when the block is placed in the world.
     */
    public void a(abw world, int i, int j, int k, of entityLiving, ye itemStack)
    {
        // The ls.c result for A × 4/360 + 0.5 is masked with 3, so it stays in 0 to 3 even when
        // negative. The values map to sides as 0→2, 1→5, 2→3 and 3→4.
        int facing = ls.c((double)(entityLiving.A * 4.0F / 360.0F) + 0.5D) & 3;

        if (facing == 0)
        {
            world.b(i, j, k, 2, 2);
        }

        if (facing == 1)
        {
            world.b(i, j, k, 5, 2);
        }

        if (facing == 2)
        {
            world.b(i, j, k, 3, 2);
        }

        if (facing == 3)
        {
            world.b(i, j, k, 4, 2);
        }

        // When u() is true, the stack's s() value is passed to setGuiDisplayName.
        if (itemStack.u())
        {
            ((TileEntityBrewpot)world.r(i, j, k)).setGuiDisplayName(itemStack.s());
        }
    }

    /**
     * Called whenever the block is removed.
     */
    @Override
    public void a(abw world, int i, int j, int k, int blockID, int metadata)
    {
        // Skipped, including the super call, while keepInventory is true.
        if (!keepInventory)
        {
            TileEntityBrewpot brewpot = (TileEntityBrewpot)world.r(i, j, k);

            if (brewpot != null)
            {
                // For each non-null slot, one point within 0.1 to 0.9 of the block is picked. The
                // stack is drained in place, in chunks, until its count reaches zero.
                for (int slot = 0; slot < brewpot.j_(); slot++)
                {
                    ye itemstack = brewpot.a(slot);

                    if (itemstack == null)
                    {
                        continue;
                    }

                    float offsetX = rand.nextFloat() * 0.8F + 0.1F;
                    float offsetY = rand.nextFloat() * 0.8F + 0.1F;
                    float offsetZ = rand.nextFloat() * 0.8F + 0.1F;

                    while (itemstack.b > 0)
                    {
                        // Gives 10 to 30 items per chunk, capped at what remains.
                        int dropAmount = rand.nextInt(21) + 10;

                        if (dropAmount > itemstack.b)
                        {
                            dropAmount = itemstack.b;
                        }

                        itemstack.b -= dropAmount;
                        ss entityitem = new ss(world, (float)i + offsetX, (float)j + offsetY, (float)k + offsetZ, new ye(itemstack.d, dropAmount, itemstack.k()));

                        if (itemstack.p())
                        {
                            entityitem.d().d((by)itemstack.q().b());
                        }

                        float motionScale = 0.05F;
                        // A Gaussian sample times 0.05 per axis, with 0.2 added on y.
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

    /**
     * Update which block ID the furnace is using depending on whether or not it is burning
     */
    public static void updateBlockState(boolean isActive, abw world, int i, int j, int k)
    {
        // meta and the tile entity are read before world.c installs the other variant's id. meta
        // is then written back with flag 2, and the tile entity gets s() and is reinstalled, so
        // level and contents carry over.
        int metadata = world.h(i, j, k);
        asp tileEntity = world.r(i, j, k);
        keepInventory = true;

        if (isActive)
        {
            world.c(i, j, k, mod_Booze.brewPotActive.cF);
        }
        else
        {
            world.c(i, j, k, mod_Booze.brewPotIdle.cF);
        }

        keepInventory = false;
        world.b(i, j, k, metadata, 2);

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
    public int a(int fortune, Random rand, int flags)
    {
        // Both variants drop itemBrewPot.
        return mod_Booze.itemBrewPot.cv;
    }
	
	/**
     * From an x, y, and z coordinate, retrieves the itemID corresponding to the 
     * block (simulating middle-click behavior)
     */
    @SideOnly(Side.CLIENT)

    public int d(abw world, int x, int y, int z)
    {
        return mod_Booze.itemBrewPot.cv;
    }
    
    /**
     * Whether this brew pot is currently burning
     */
    public boolean isBlockBurning(abw world, int i, int j, int k)
    {
        // Returns this instance's constructor flag; the position is not read.
        return isActive;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void a(mt iconRegister)
    {
        // Loads the icons that b_ and a choose between for the front and the sides.
        this.brewpotActive = iconRegister.a("booze:brewpotActive");
        this.brewpotIdle = iconRegister.a("booze:brewpotIdle");
        this.brewpotSide = iconRegister.a("booze:brewpotSide");
        this.brewpotBubble = iconRegister.a("booze:bubble");
    }
}
