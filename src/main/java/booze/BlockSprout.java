package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Random;

import net.minecraftforge.common.ForgeDirection;

import unnamed.World;
import unnamed.BlockCrops;
import unnamed.Block;
import unnamed.Icon;
import unnamed.IconRegister;
import unnamed.ItemStack;

/**
 * Crop that grows on tilled soil through metadata stages 0 to 7. Stage 7 is the ripe one.
 */
public class BlockSprout extends BlockCrops
{
	/** Block index in texture file */
	private static final int ripeBlockIndexInTexture = 203;
	
	/** Growth happens on average once every this many ticks */
	protected static int chance;

	public BlockSprout(int blockID)
	{
		super(blockID);
	}
	
	public Icon getIcon(int side, int metadata)
	{
		// Stages 0 to 6 borrow the grass icon at meta >> 1: 0–1 map to 0, 2–3 to 1, and 4–5 to 2.
		// Stage 6 is forced to 5, so it also maps to 2. Only stage 7 and above use this block's
		// own icon.
		if (metadata < 7)
		{
			if (metadata == 6)
			{
				metadata = 5;
			}
			return Block.grass.getIcon(side, metadata >> 1);
		}
		else
		{
			return this.blockIcon;
		}
	}

    /**
     * Returns the ID of the items to use as this plant's seed.
     */
	@Override
    protected int getSeedItemID()
    {
        return mod_Booze.wetGrain.itemID;
    }

	/**
     * returns the ID of the items the crop produces
     */
    protected int getCropItemID()
    {
        return mod_Booze.sprout.itemID;
    }

    protected boolean canThisPlantGrowOnID(int blockId)
    {
        return blockId == Block.tilledField.blockID;
    }
    
    /**
     * Can this block stay at this position.  Similar to canPlaceBlockAt except gets checked often with plants.
     */
    @Override
    public boolean canBlockStay(World world, int x, int y, int z)
    {
        // The soil block decides with canSustainPlant. An id with no block registered means the
        // sprout cannot stay.
        Block soil = blocksList[world.getBlockId(x, y - 1, z)];
        return soil == null ? false : soil.canSustainPlant(world, x, y - 1, z, ForgeDirection.UP, this);
    }

    /**
     * Ticks the block if it's been scheduled
     */
    public void updateTick(World world, int x, int y, int z, Random rand)
    {
        // This check may remove the block; then it does not grow.
        super.checkAndDropBlock(world, x, y, z);
        if (world.getBlockId(x, y, z) != blockID) return;
        int meta = world.getBlockMetadata(x, y, z);

        // Each tick has a 1 in chance probability of advancing one stage, stopping at 7. chance
        // must be positive, because Random.nextInt throws otherwise.
        if (meta < 7 && rand.nextInt(chance) == 0)
        {
            ++meta;
            world.setBlockMetadataWithNotify(x, y, z, meta, 2);
        }
    }
    
    @Override
    public void dropBlockAsItemWithChance(World world, int x, int y, int z, int metadata, float chance, int fortune)
    {
        if (!world.isRemote)
        {
        	// Drops are computed with fortune lowered by 3. The parameter chance hides the static
        	// field here, and each stack is rolled against it separately.
        	ArrayList<ItemStack> items = getBlockDropped(world, x, y, z, metadata, fortune - 3);
        	for (ItemStack item : items)
        	{
                if (world.rand.nextFloat() <= chance)
                {
                    this.dropBlockAsItem(world, x, y, z, item);
                }
        	}
        }
    }
    
	@SideOnly(Side.CLIENT)
	@Override
	public void registerIcons(IconRegister iconRegister)
	{
		this.blockIcon = iconRegister.registerIcon("booze:sprout");
	}
}
