/*
 * Distillery block in an idle and an active variant, distinguished only by the isActive flag fixed
 * at construction. Its TileEntityDistillery gets this block as callback, and updateFurnace goes
 * through updateBlockState. That call swaps the world block between mod_Booze.distilleryIdle and
 * distilleryActive, carrying the metadata and tile entity across. Around the swap it sets
 * keepInventory, which makes the six-argument a skip dropping the slots. Clicking with enough
 * yc.bv items bottles the tile entity's contents by level and contents code, and other clicks open
 * the distillery GUI. The low three bits of meta hold the facing read by textures and particles.
 */
package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import mithril.CallbackFurnace;

import unnamed.abw;
import unnamed.acf;
import unnamed.akc;
import unnamed.amw;
import unnamed.aqz;
import unnamed.asg;
import unnamed.asp;
import unnamed.by;
import unnamed.jv;
import unnamed.ls;
import unnamed.ms;
import unnamed.mt;
import unnamed.of;
import unnamed.ss;
import unnamed.uf;
import unnamed.yc;
import unnamed.ye;

public class BlockDistillery extends amw implements CallbackFurnace
{
	/**
	 * Fixed per instance, so isBlockBurning, textures and particles report a state only by which
	 * variant sits in the world.
	 */
	private final boolean isActive;
	/**
	 * Static, so the flag set during a swap is seen by whichever variant's six-argument a runs.
	 */
	private static boolean keepInventory = false;
	/**
	 * Used only to scatter dropped slot contents.
	 */
	private Random rand = new Random();
	
	@SideOnly(Side.CLIENT)
	protected ms distilActive;
	@SideOnly(Side.CLIENT)
	protected ms distilIdle;
	@SideOnly(Side.CLIENT)
	protected ms distilTop;
	@SideOnly(Side.CLIENT)
	protected ms distilSide;
	
	public BlockDistillery(int blockId, boolean active)
	{
		super(blockId, akc.f);
		isActive = active;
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
			// The same facing rule as BlockDistilTop: the default is 3, and an east–west result
			// overrides a north–south one.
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
	public ms b_(acf blockAccess, int x, int y, int z, int side)
    {
        // The top face has its own icon, the bottom defers to aqz.aG, and the side matching meta&7
        // shows the active or idle front.
        if(side == 1)
        {
            return this.distilTop;
        }
        
        else if(side == 0)
        {
            return aqz.aG.b_(blockAccess, x, y, z, side);
        }
        
        else
        {
            int faceDir = blockAccess.h(x, y, z) & 7;
            return side != faceDir ? this.distilSide : (this.isActive ? this.distilActive : this.distilIdle);
        }
    }

    /**
     * Returns the block texture based on the side being looked at.  Args: side
     */
    @Override
    @SideOnly(Side.CLIENT)
    public ms a(int side, int meta)
    {
        if(side == 1)
        {
            return this.distilTop;
        }
        else if(side == 0)
        {
            return aqz.aG.a(side, meta);
        }
        else
        {
            int faceDir = meta & 7;
            // The extra case shows the front on side 3 when meta&7 is 0, so meta 0 still has a
            // front face.
            return side != faceDir && (side != 3 || faceDir != 0) ? this.distilSide : (this.isActive ? this.distilActive : this.distilIdle);
        }
    }
    
    @SideOnly(Side.CLIENT)
    public void b(abw world, int x, int y, int z, Random rand)
    {
        // Particles appear only for the active variant, placed just outside the front face.
        if(isActive)
        {
            int meta = world.h(x, y, z);
            int faceDir = meta & 7;
            float baseX = (float)x + 0.5F;
            float flameY = (float)y + 0.0F + rand.nextFloat() * 6.0F / 16.0F;
            float baseZ = (float)z + 0.5F;
            // The offset pushes particles 0.02 past the face, and spread runs from -0.3 to 0.3
            // along it. Example: x=10, z=10, faceDir 4 gives flameX 9.98 and flameZ between 10.2
            // and 10.8. Facings 0 and 1 leave both at the block centre.
            float offset = 0.52F;
            float spread = rand.nextFloat() * 0.6F - 0.3F;
            float flameX = baseX;
            float flameZ = baseZ;
            
            if(faceDir == 4)
            {
                flameX = baseX - offset;
                flameZ = baseZ + spread;
            }
            else if(faceDir == 5)
            {
                flameX = baseX + offset;
                flameZ = baseZ + spread;
            }
            else if(faceDir == 2)
            {
                flameX = baseX + spread;
                flameZ = baseZ - offset;
            }
            else if(faceDir == 3)
            {
                flameX = baseX + spread;
                flameZ = baseZ + offset;
            }
            
            world.a("smoke", flameX, flameY, flameZ, 0.0D, 0.0D, 0.0D);
            world.a("flame", flameX, flameY, flameZ, 0.0D, 0.0D, 0.0D);
        }
    }
	
	@Override
	public boolean a(abw world, int x, int y, int z, uf player, int side, float hitX, float hitY, float hitZ)
    {
        if(!world.I)
        {
			ye currentItem = player.bn.h();
			if(currentItem != null)
			{
				TileEntityDistillery te = (TileEntityDistillery)world.r(x, y, z);
				if(currentItem.d == yc.bv.cv)
				{
					// 64 held at level 5 passes for any contents. Otherwise 233–235 need 16, 245
					// needs 12, 231 and 232 need 8, and any contents of 240 or above need 26,
					// including values such as 244 that yield no result.
					if((currentItem.b >= 64 && te.level == 5) || (currentItem.b >= 16 && te.contents >= 233 && te.contents <= 235) || (currentItem.b >= 12 && te.contents == 245) || (currentItem.b >= 8 && (te.contents == 231 || te.contents == 232)) || (currentItem.b >= 26 && te.contents >= 240))
					{
						// Values that keep this 64 are 0, 205 and the fermented drinks; spirits
						// and concentrate overwrite it, so 64 bottles of brandy at level 5 take
						// only 16.
						int qty = 64;
						ye result = null;
						if(te.contents == 0 || te.contents == 205) //Water
						{
							result = new ye(yc.bu_2, qty);
						}
						else if(te.contents == 191) //Wine
						{
							result = new ye(mod_Booze.booze, qty, EnumBooze.WINE.subtype);
						}
						else if(te.contents == 238) //Chardonnay
						{
							result = new ye(mod_Booze.booze, qty, EnumBooze.CHARDONNAY.subtype);
						}
						else if(te.contents == 239) //Merlot
						{
							result = new ye(mod_Booze.booze, qty, EnumBooze.MERLOT.subtype);
						}
						else if(te.contents == 240) //Wine concentrate
						{
							qty = 26;
							result = new ye(mod_Booze.booze, qty, EnumBooze.CONCENTRATE.subtype);
						}
						else if(te.contents == 190) //Beer
						{
							result = new ye(mod_Booze.booze, qty, EnumBooze.BEER.subtype);
						}
						else if(te.contents == 228) //Stout
						{
							result = new ye(mod_Booze.booze, qty, EnumBooze.STOUT.subtype);
						}
						else if(te.contents == 229) //Ale
						{
							result = new ye(mod_Booze.booze, qty, EnumBooze.ALE.subtype);
						}
						else if(te.contents == 230) //Heather ale
						{
							result = new ye(mod_Booze.booze, qty, EnumBooze.HEATHERALE.subtype);
						}
						else if(te.contents == 232) //Scotch
						{
							qty = 8;
							result = new ye(mod_Booze.booze, qty, EnumBooze.SCOTCH.subtype);
						}
						else if(te.contents == 233) //Brandy
						{
							qty = 16;
							result = new ye(mod_Booze.booze, qty, EnumBooze.BRANDY.subtype);
						}
						else if(te.contents == 234) //Rum
						{
							qty = 16;
							result = new ye(mod_Booze.booze, qty, EnumBooze.RUM.subtype);
						}
						else if(te.contents == 235) //Vodka
						{
							qty = 16;
							result = new ye(mod_Booze.booze, qty, EnumBooze.VODKA.subtype);
						}
						else if(te.contents == 245) //Applejack
						{
							qty = 12;
							result = new ye(mod_Booze.booze, qty, EnumBooze.APPLEJACK.subtype);
						}
						else if(te.contents == 231) //Whiskey
						{
							// With 16 or more held and level 2 or more, whiskey takes 16 and
							// lowers the level here as well as below. Example: level 3 with 20
							// held gives 16 bottles and ends at level 1.
							if(currentItem.b >= 16 && te.level >= 2)
							{
								qty = 16;
								te.level--;
							}
							else
							{
								qty = 8;
							}
							result = new ye(mod_Booze.booze, qty, EnumBooze.WHISKEY.subtype);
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
							// Contents not bottled here (washes, cider) take no bottles and no level.
							return true;
						}
						
						// Only 64 bottles taken at a full level of 5 empty the distillery; spirits
						// and concentrate take one level.
						if(qty == 64)
						{
							te.level = 0;
						}
						else
						{
							te.level--;
							// The level never goes below 0, so contents cleared at 0 stay
							// consistent.
							if(te.level < 0)
							{
								te.level = 0;
							}
						}
						if(te.level == 0)
						{
							te.contents = 0;
						}
						
						// A stack with items left is set back into slot player.bn.c; an emptied
						// one is cleared.
						currentItem.b -= qty;
						if(currentItem.b <= 0)
						{
							player.bn.a(player.bn.c, null);
						}
						else
						{
							player.bn.a(player.bn.c, currentItem);
						}
						
						// The modified tile entity is passed back to world.a after level and
						// contents have changed.
						world.a(x, y, z, te);
						
						return true;
					}
				}
			}
			
            player.openGui(mod_Booze.instance, mod_Booze.distilleryGUIid, world, x, y, z);
        }
        return true;
    }

	@Override
	public asp b(abw world)
	{
		TileEntityDistillery tileEntity = new TileEntityDistillery();
		// The tile entity reports heat changes through updateFurnace on this block.
		tileEntity.setCallback(this);
		return tileEntity;
	}
	
	/**
     * Called when the block is placed in the world.
     */
    public void a(abw world, int x, int y, int z, of entityLiving, ye itemStack)
    {
        // The value is masked to 0–3 and mapped to facing 2, 5, 3 or 4, the same values
        // setDefaultDirection writes.
        int direction = ls.c((double)(entityLiving.A * 4.0F / 360.0F) + 0.5D) & 3;

        if(direction == 0)
        {
            world.b(x, y, z, 2, 2);
        }

        if(direction == 1)
        {
            world.b(x, y, z, 5, 2);
        }

        if(direction == 2)
        {
            world.b(x, y, z, 3, 2);
        }

        if(direction == 3)
        {
            world.b(x, y, z, 4, 2);
        }
        
        // A stack for which itemStack.u() holds passes itemStack.s() on as the GUI display name.
        if(itemStack.u())
        {
            ((TileEntityDistillery)world.r(x, y, z)).setGuiDisplayName(itemStack.s());
        }
    }
    
    @Override
    public void a(abw world, int x, int y, int z, int blockID, int metadata)
    {
        // While keepInventory is true the whole method is skipped, super.a included, so a variant
        // swap neither scatters the slots nor runs the parent handling.
        if(!keepInventory)
        {
            TileEntityDistillery te = (TileEntityDistillery)world.r(x, y, z);

            if(te != null)
            {
                for(int slot = 0; slot < te.j_(); ++slot)
                {
                    ye stack = te.a(slot);
                    
                    if(stack != null)
                    {
                        float dropX = this.rand.nextFloat() * 0.8F + 0.1F;
                        float dropY = this.rand.nextFloat() * 0.8F + 0.1F;
                        float dropZ = this.rand.nextFloat() * 0.8F + 0.1F;
                        
                        while(stack.b > 0)
                        {
                            // Each slot is split into chunks of 10–30. Example: 45 items might
                            // drop as 30 and then 15, since the last chunk is capped at what
                            // remains.
                            int count = this.rand.nextInt(21) + 10;

                            if(count > stack.b)
                            {
                                count = stack.b;
                            }

                            stack.b -= count;
                            ss entityItem = new ss(world, (double)((float)x + dropX), (double)((float)y + dropY), (double)((float)z + dropZ), new ye(stack.d, count, stack.k()));

                            // When stack.p() holds, every chunk gets the value from stack.q().b(),
                            // not only the first.
                            if(stack.p())
                            {
                            	entityItem.d().d((by)stack.q().b());
                            }

                            float speed = 0.05F;
                            // Small Gaussian horizontal speeds with a fixed 0.2 upward bias spread
                            // the chunks apart.
                            entityItem.x = (double)((float)this.rand.nextGaussian() * speed);
                            entityItem.y = (double)((float)this.rand.nextGaussian() * speed + 0.2F);
                            entityItem.z = (double)((float)this.rand.nextGaussian() * speed);
                            world.d(entityItem);
                        }
                    }
                }
            }

            super.a(world, x, y, z, blockID, metadata);
        }
    }
	
	/**
	 * Update which block ID the distillery is using depending on whether or not it is burning
	 */
	public static void updateBlockState(boolean isActive, abw world, int x, int y, int z)
	{
	    // Metadata and tile entity are saved before world.c and restored afterwards. keepInventory
	    // is true only for the duration of world.c.
	    int metadata = world.h(x, y, z);
	    asp tileEntity = world.r(x, y, z);
	    BlockDistillery.keepInventory = true;

	    if (isActive)
	    {
	        world.c(x, y, z, mod_Booze.distilleryActive.cF);
	    }
	    else
	    {
	        world.c(x, y, z, mod_Booze.distilleryIdle.cF);
	    }

	    BlockDistillery.keepInventory = false;
	    world.b(x, y, z, metadata, 2);

	    if (tileEntity != null)
	    {
	        tileEntity.s();
	        world.a(x, y, z, tileEntity);
	    }
	}

	@Override
	public void updateFurnace(boolean heat, abw world, int x, int y, int z)
	{
		// The heat flag alone chooses which variant is placed; this instance's isActive is not
		// consulted.
		updateBlockState(heat, world, x, y, z);
	}

	@Override
	public void onInventoryChanged(boolean isBurning, yc ore, abw world, int x, int y, int z)
	{
		
	}

	public boolean isBlockBurning(abw world, int x, int y, int z)
	{
		// Ignores the position and reports the flag fixed when this variant was constructed.
		return isActive;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
    public void a(mt iconRegister)
    {
        // Both variants register all four icons, and isActive picks between distilActive and
        // distilIdle when textures are chosen.
        distilActive = iconRegister.a("booze:distilActive");
        distilIdle = iconRegister.a("booze:distilIdle");
        distilTop = iconRegister.a("booze:distilTop");
        distilSide = iconRegister.a("booze:distilSide");
    }
}
