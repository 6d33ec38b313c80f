/*
 * Upper part of the distillery: a non-full block with a stepped shape that hands clicks to the
 * distillery block directly below it. After super.a(world, x, y, z) it picks a facing from its
 * four neighbours and passes it to world.b, using the same rule as BlockDistillery. Its top and
 * bottom faces reuse the distillery's distilTop icon, and its other faces use the condenser icon
 * registered here.
 */
package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import unnamed.abw;
import unnamed.akc;
import unnamed.aqz;
import unnamed.Block;
import unnamed.asx;
import unnamed.ms;
import unnamed.mt;
import unnamed.nn;
import unnamed.uf;

public class BlockDistilTop extends Block
{
	protected ms condenser;
	
	protected BlockDistilTop(int blockId)
	{
		super(blockId, akc.f);
		a(l);
	}
	
	@Override
	public void a(abw world, int x, int y, int z, asx axisAlignedBB, List list, nn entity)
	{
		a(0.25F, 0.8125F, 0.25F, 0.75F, 1.0F, 0.75F);
		super.a(world, x, y, z, axisAlignedBB, list, entity);
		a(0.375F, 0.6875F, 0.375F, 0.625F, 0.8125F, 0.625F);
		super.a(world, x, y, z, axisAlignedBB, list, entity);
		a(0.3125F, 0.5F, 0.3125F, 0.6875F, 0.6875F, 0.6875F);
		super.a(world, x, y, z, axisAlignedBB, list, entity);
		a(0.25F, 0.375F, 0.25F, 0.75F, 0.5F, 0.75F);
		super.a(world, x, y, z, axisAlignedBB, list, entity);
		a(0.1875F, 0.3125F, 0.1875F, 0.8125F, 0.375F, 0.8125F);
		super.a(world, x, y, z, axisAlignedBB, list, entity);
		a(0.125F, 0.25F, 0.125F, 0.875F, 0.3125F, 0.875F);
		super.a(world, x, y, z, axisAlignedBB, list, entity);
		a(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.25F, 0.9375F);
		super.a(world, x, y, z, axisAlignedBB, list, entity);
		g();
	}
	
	@Override
	public void g()
	{
		// Same width as the base section but full height, so it covers all seven sections at once.
		a(0.0625F, 0.0F, 0.0625F, 0.9375F, 1.0F, 0.9375F);
	}
	
	@Override
	public boolean c()
    {
        return false;
    }
	
	@Override
    public int d()
    {
        return mod_Booze.distiltopModelID;
    }
	
	@Override
    public boolean b()
    {
        return false;
    }
	
	@Override
	public void a(abw world, int x, int y, int z)
	{
		super.a(world, x, y, z);
		this.setDefaultDirection(world, x, y, z);
	}
	
	/**
	 * Sets the orientation based on surrounding blocks
	 */
	private void setDefaultDirection(abw world, int x, int y, int z)
	{
		if(!world.I)
		{
			int northId = world.a(x, y, z - 1);
			int southId = world.a(x, y, z + 1);
			int westId = world.a(x - 1, y, z);
			int eastId = world.a(x + 1, y, z);
			// The default is 3, and the four tests run in order, with later ones overwriting
			// earlier ones. Example: aqz.t true for north and west but false for south and east
			// gives 3, then 5.
			byte faceDir = 3;
			
			if(aqz.t[northId] && !aqz.t[southId])
            {
                faceDir = 3;
            }
			
			if(aqz.t[southId] && !aqz.t[northId])
            {
				faceDir = 2;
            }
			
			if(aqz.t[westId] && !aqz.t[eastId])
            {
				faceDir = 5;
            }
			
			if(aqz.t[eastId] && !aqz.t[westId])
            {
				faceDir = 4;
            }
			
			world.b(x, y, z, faceDir, 2);
		}
	}
	
	/**
     * Returns the block texture based on the side being looked at.  Args: side
     */
	@Override
	@SideOnly(Side.CLIENT)
	public ms a(int side, int meta)
    {
        // Only sides 0 and 1 borrow the distillery's top icon; every side face shows this.cW.
        if(side != 0 && side != 1)
        {
            return this.cW;
        }
        else
        {
        	return mod_Booze.distilleryIdle.distilTop;
        }
    }
	
	@Override
	public boolean a(abw world, int x, int y, int z, uf player, int side, float hitX, float hitY, float hitZ)
    {
        if(!world.I)
        {
    		int blockBelow = world.a(x, y-1, z);
    		// Forwarding to distilleryIdle also works when the block below is the active variant,
    		// because BlockDistillery's click handler never reads isActive. Passing y-1 makes it
    		// act on the distillery's own tile entity. With anything else below, the click returns
    		// true and does nothing.
    		if(blockBelow == mod_Booze.distilleryIdle.cF || blockBelow == mod_Booze.distilleryActive.cF)
        	{
    			return mod_Booze.distilleryIdle.a(world, x, y-1, z, player, side, hitX, hitY, hitZ);
            }
        }
        return true;
    }
	
	@Override
	@SideOnly(Side.CLIENT)
	public void a(mt iconRegister)
    {
        // The same icon is stored in both condenser and this.cW.
        condenser = this.cW = iconRegister.a("booze:distilCondenser");
    }
}
