/*
 * Implements a hop plant block that climbs straight up along solid blocks or lattices with the
 * matching side bit. It stays only while attached at a side, under another hop block or under a
 * solid block. Metadata packs a height count in the low two bits and a fruit stage in bits two and
 * three. updateTick calls getGrowthRate, which scores tilled soil under the bottom of the vine
 * column, to set how often the vine climbs, and advances the fruit stage separately. Shears on a
 * stage-3 block drop a hop item, either when the block is broken through harvestBlock or on right
 * click through onBlockActivated, which also removes the block.
 */
package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import unnamed.Block;
import unnamed.arm;
import unnamed.Direction;
import unnamed.EntityItem;
import unnamed.EntityPlayer;
import unnamed.IBlockAccess;
import unnamed.Icon;
import unnamed.IconRegister;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.World;

public class BlockHopVine extends arm
{
    @SideOnly(Side.CLIENT)
    protected Icon hop;

    public BlockHopVine(int blockID)
    {
    	super(blockID);
        setCreativeTab(null);
    }

    @Override
    public int getRenderType() 
    {
        return mod_Booze.hopvineModelID;
    }
    
    // specify block boundaries based on which blocks this vine is attached on 

    @Override
    public void setBlockBoundsBasedOnState (IBlockAccess blockAccess, int x, int y, int z)
    {
        // Unlike the grape vine, attached sides set the bounds directly with no column walk; each
        // attached face adds a 1/16 slab, and several faces merge into one box.
        float minX = 1, minY = 1, minZ = 1, maxX = 0, maxY = 0, maxZ = 0;
        boolean connected = false;
        int blockID;
        
        if (isSolidBlock(blockID = blockAccess.getBlockId(x - 1, y, z)) ||
            (blockID == mod_Booze.blockLattice.blockID && (blockAccess.getBlockMetadata(x - 1, y, z) & 2) != 0))
        {
            maxX = Math.max(maxX, 0.0625F);
            minX = 0; minY = 0; maxY = 1; minZ = 0; maxZ = 1;
            connected = true;
        }

        if (isSolidBlock(blockID = blockAccess.getBlockId(x + 1, y, z)) ||
            (blockID == mod_Booze.blockLattice.blockID && (blockAccess.getBlockMetadata(x + 1, y, z) & 1) != 0))
        {
            minX = Math.min(minX, 1 - 0.0625F);
            maxX = 1; minY = 0; maxY = 1; minZ = 0; maxZ = 1;
            connected = true;
        }

        if (isSolidBlock(blockID = blockAccess.getBlockId(x, y, z - 1)) ||
            (blockID == mod_Booze.blockLattice.blockID && (blockAccess.getBlockMetadata(x, y, z - 1) & 8) != 0))
        {
            maxZ = Math.max(maxZ, 0.0625F);
            minZ = 0; minX = 0; maxX = 1; minY = 0; maxY = 1;
            connected = true;
        }

        if (isSolidBlock(blockID = blockAccess.getBlockId(x, y, z + 1)) ||
        	(blockID == mod_Booze.blockLattice.blockID && (blockAccess.getBlockMetadata(x, y, z + 1) & 4) != 0))
        {
            minZ = Math.min(minZ, 1 - 0.0625F);
            maxZ = 1; minX = 0; maxX = 1; minY = 0; maxY = 1;
            connected = true;
        }

        if (!connected && isSolidBlock(blockAccess.getBlockId(x, y + 1, z)))
        {
            minY = Math.min(minY, 1 - 0.0625F);
            maxY = 1; minX = 0; maxX = 1; minZ = 0; maxZ = 1;
        }
        
        setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
    }
    
    /**
     * Same rule as the grape vine: non-air, drawn as a normal cube, and of a material that blocks
     * movement.
     */
    private boolean isSolidBlock(int blockID)
    {
        if(blockID == 0) return false;
        Block block = blocksList[blockID];
        return block.renderAsNormalBlock() && block.blockMaterial.blocksMovement();
    }
    
    /**
     * Same placement test as BlockGrapeVine.canPlaceIn: an empty target below a solid block or any
     * lattice, or with an attachment on a face at right angles to dir.
     */
    private boolean canPlaceIn(World world, int x, int y, int z, int dir)
    {
        if (world.getBlockId(x, y, z) != 0)
        {
            return false;
        }
        else
        {
            int blockID = world.getBlockId(x, y + 1, z);
            if(isSolidBlock(blockID) || blockID == mod_Booze.blockLattice.blockID)
            {
                return true;
            }
            else if(Direction.offsetZ[dir] != 0)
            {
                blockID = world.getBlockId(x - 1, y, z);
                if(blockID == mod_Booze.blockLattice.blockID)
                {
                    int meta = world.getBlockMetadata(x - 1, y, z);
                    if((meta & 2) != 0) 
                    {
                        return true;
                    }
                }
                if(isSolidBlock(blockID))
                {
                    return true;
                }
                blockID = world.getBlockId(x + 1, y, z);
                if(blockID == mod_Booze.blockLattice.blockID)
                {
                    int meta = world.getBlockMetadata(x + 1, y, z);
                    if((meta & 1) != 0) 
                    {
                        return true;
                    }
                }
                if(isSolidBlock(blockID))
                {
                    return true;
                }
            }
            if(Direction.offsetX[dir] != 0)
            {
                blockID = world.getBlockId(x, y, z - 1);
                if(blockID == mod_Booze.blockLattice.blockID)
                {
                    int meta = world.getBlockMetadata(x, y, z - 1);
                    if((meta & 8) != 0) 
                    {
                        return true;
                    }
                }
                if(isSolidBlock(blockID))
                {
                    return true;
                }
                blockID = world.getBlockId(x, y, z + 1);
                if(blockID == mod_Booze.blockLattice.blockID)
                {
                    int meta = world.getBlockMetadata(x, y, z + 1);
                    if((meta & 4) != 0) 
                    {
                        return true;
                    }
                }
                if(isSolidBlock(blockID))
                {
                    return true;
                }
            }
            return false;
        }
    }
    
    /**
     * Returns true when a side neighbor is solid or is a lattice whose bitmask[dir] bit faces this
     * block, or when the block above is another hop block or solid. connections tracks sides by 1
     * << dir while bitmask[dir] gives the lattice bit to test; only whether connections ends
     * nonzero matters.
     */
    private boolean isSupported(World world, int x, int y, int z)
    {
    	int[] bitmask = {  4, 2,  8, 1 };
    	int connections = 15;
    	for (int dir = 0; dir <= 3; dir ++)
    	{
    		int bit = 1 << dir;
        	int blockID = world.getBlockId(x + Direction.offsetX[dir], y, z + Direction.offsetZ[dir]);
            if(!isSolidBlock(blockID) && 
               (blockID != mod_Booze.blockLattice.blockID || 
                (world.getBlockMetadata(x + Direction.offsetX[dir], y, z + Direction.offsetZ[dir]) & bitmask[dir]) == 0))
            {
                connections &= ~bit;
            }
    	}
    	if (connections != 0)
    		return true;
    	
        int blockAbove = world.getBlockId(x, y + 1, z);
        if((blockAbove == this.blockID) || isSolidBlock(blockAbove))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public void onNeighborBlockChange(World world, int x, int y, int z, int blockID) 
    {
        // Server-side only: an unsupported block drops as an item with its metadata and is set to
        // id 0.
        if (!world.isRemote && !isSupported(world, x, y, z)) 
        {
            this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlock(x, y, z, 0);
        }
    }
    
    /**
     * Scores soil in the 3x3 area under the column. The base is 1; tilled field adds 1 (3 when
     * isFertile returns true) at the center, and a quarter of that for each of the eight
     * neighbors. For example, a fertile center with plain neighbors gives 4, and nine fertile
     * cells give 1 + 3 + 8 * 0.75 = 10.
     */
    private float getGrowthRate(World world, int x, int y, int z)
    {
        float growthRate = 1;
        int belowY;

        // find the soil below the lowest hop vine block
        for (belowY = y - 1; belowY > 1 && world.getBlockId(x, belowY, z) == this.blockID; belowY --);
        
        // belowY now holds the first non-hop block under the column, or 1 if the column reaches
        // that low.
        for (int xp = x - 1; xp <= x + 1; xp ++)
        {
        	for (int zp = z - 1; zp <= z + 1; zp ++)
        	{
                int blockID = world.getBlockId(xp, belowY, zp);
                float bonus = 0;
                if (blockID == Block.tilledField.blockID)
                {
                    bonus = 1;
                    if (blocksList[blockID].isFertile(world, xp, belowY, zp))
                        bonus = 3;
                }
                if (xp != x || zp != z)
                	bonus /= 4; // neighbor blocks give less bonus
                growthRate += bonus;
        	}
        }
    	return growthRate;
    }
    
    public void updateTick(World world, int x, int y, int z, Random rand)
    {
        if (!world.isRemote)
        {
        	float growthRate;
            if (world.getBlockLightValue(x, y + 1, z) >= 9)
            {
            	int meta = world.getBlockMetadata(x, y, z);
            	growthRate = getGrowthRate(world, x, y, z);
                // The chance is 1 in (int)(25 / growthRate) + 1: rate 1 gives 1 in 26, rate 4
                // gives 1 in 7, and rate 10 gives 1 in 3.
                if (rand.nextInt((int) (25.0F / growthRate) + 1) == 0)
                {
                	// Climbing stops once the count in the low two bits reaches 3.
                	if ((meta & 3) < 3)
                	{
                		int newmeta = meta & 3;
                		// grow upwards
                        if (y < 255 && world.isAirBlock(x, y + 1, z))
                        {
                        	// The count rises only when climbing from an odd y, so a vine rooted
                        	// at y 10 with count 0 climbs to y 16, where the count reaches 3.
                        	if ((y & 1) == 1) newmeta ++;
                            int blockID;
                        	// The block above must have a solid or facing-lattice neighbor of its
                        	// own, or the vine does not climb.
                        	if (isSolidBlock(blockID = world.getBlockId(x - 1, y + 1, z)) ||
                                blockID == mod_Booze.blockLattice.blockID && (world.getBlockMetadata(x - 1, y + 1, z) & 2) != 0 ||
                                isSolidBlock(blockID = world.getBlockId(x + 1, y + 1, z)) ||
                                blockID == mod_Booze.blockLattice.blockID && (world.getBlockMetadata(x + 1, y + 1, z) & 1) != 0 ||
                                isSolidBlock(blockID = world.getBlockId(x, y + 1, z - 1)) ||
                                blockID == mod_Booze.blockLattice.blockID && (world.getBlockMetadata(x, y + 1, z - 1) & 8) != 0 ||
                                isSolidBlock(blockID = world.getBlockId(x, y + 1, z + 1)) ||
                                blockID == mod_Booze.blockLattice.blockID && (world.getBlockMetadata(x, y + 1, z + 1) & 4) != 0
                            ) // has to be attached to something
                        	{
                        		world.setBlock(x, y + 1, z, this.blockID, newmeta, 2);
                        	}
                        }
                	}
                }
                // As for grapes, one tick in 8 raises the fruit stage by 4 until it reaches 3; new
                // blocks start at stage 0 because they copy only the count.
                if (world.rand.nextInt(8) == 0 && (meta >> 2) < 3) {
                	meta += 4;
                	world.setBlockMetadataWithNotify (x, y, z, meta, 2);
                }
            }
        }
    }

    @Override
    public void harvestBlock(World world, EntityPlayer player, int x, int y, int z, int meta)
    {
        if (!world.isRemote)
        {
            ItemStack currentItem = player.getCurrentEquippedItem();
            // A stage-3 hop broken with shears drops a hop and has its stage bits reset;
            // super.harvestBlock then runs with the reduced meta, so the default harvest always
            // follows, with or without shears.
            if(currentItem !=null && currentItem.itemID == Item.shears.itemID && (meta >> 2) == 3) 
            {
            	float fruitX = world.rand.nextFloat() * 0.8F + 0.1F;
            	float fruitY = world.rand.nextFloat() * 0.8F + 0.1F;
            	float fruitZ = world.rand.nextFloat() * 0.8F + 0.1F;
            	EntityItem fruit = new EntityItem(world,x + fruitX,y + fruitY,z + fruitZ,new ItemStack(mod_Booze.hop,1));
            	world.spawnEntityInWorld(fruit);
                meta = meta & 3;
                world.setBlockMetadataWithNotify(x, y, z, meta, 2);
            }
            super.harvestBlock(world, player, x, y, z, meta);
        }
    }
    
    /**
     * Shears on a stage-3 block spawn one hop and then clear the block to id 0, so picking by
     * right click removes the vine block. Returns true whether or not anything happened.
     */
    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        // harvest before block can be destroyed here (see harvestBlock above):
        if (!world.isRemote)
        {
	    	int meta = world.getBlockMetadata(x, y, z);
            ItemStack currentItem = player.getCurrentEquippedItem();
            if(currentItem !=null && currentItem.itemID == Item.shears.itemID && (meta >> 2) == 3) 
            {
            	float fruitX = world.rand.nextFloat() * 0.8F + 0.1F;
            	float fruitY = world.rand.nextFloat() * 0.8F + 0.1F;
            	float fruitZ = world.rand.nextFloat() * 0.8F + 0.1F;
            	EntityItem fruit = new EntityItem(world,x + fruitX,y + fruitY,z + fruitZ,new ItemStack(mod_Booze.hop,1));
            	world.spawnEntityInWorld(fruit);
            	world.setBlock(x, y, z, 0);
            }
        }
        return true;
    }

    // shears are handled in harvestBlock and onBlockActivated instead
    public boolean isShearable(ItemStack item, World world, int x, int y, int z)
    {
        return false;
    }

    @SideOnly(Side.CLIENT)
    
    public void registerIcons(IconRegister iconRegister)
    {
        // The hop icon is registered alongside the vine texture used as the block icon.
        hop = iconRegister.registerIcon("booze:hop");
        blockIcon = iconRegister.registerIcon("vine");
    }
}
