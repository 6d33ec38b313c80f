/*
 * Implements a climbing grape plant block that must cling to a solid block, to a lattice with the
 * matching side bit set, or to a vine or solid block above it. Its metadata packs two counters:
 * the low two bits hold a length count that limits spreading, and bits two and three hold a fruit
 * stage from 0 to 3. updateTick spreads new vine blocks up, sideways and down, and separately
 * advances the fruit stage. harvestBlock and onBlockActivated turn a stage-3 block into a dropped
 * grape item when shears are held. canBlockStay also rejects positions whose biome rainfall,
 * temperature or height fall outside the EnumGrape entry chosen by subtype, and
 * onNeighborBlockChange drops the block when that check fails.
 */
package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import unnamed.BiomeGenBase;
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

public class BlockGrapeVine extends arm
{
    /**
     * Client-only icon, filled in registerIcons from one of two grape textures.
     */
    @SideOnly(Side.CLIENT)
    protected Icon grape;
    
    /**
     * Index into EnumGrape.values() for the climate limits in canBlockStay, and the damage value
     * of the grape item dropped at harvest.
     */
    protected int subtype;
    
    /**
     * Upper bound for the low two metadata bits; a block whose count has reached 3 stops
     * spreading, and the blocks it places inherit its count.
     */
    private static final int maxGrapeVineLength = 3;
    
    public BlockGrapeVine(int blockID, int subtype)
    {
    	super(blockID);
        // A null tab keeps the block out of the creative inventory.
        setCreativeTab(null);
        this.subtype = subtype;
        setHardness(0.2F);
        setStepSound(soundGrassFootstep);
        setUnlocalizedName("booze:grapeVine");
    }
    
    @Override
    public int getRenderType() 
    {
        // Returns the model id stored on mod_Booze instead of a built-in render type.
        return mod_Booze.grapevineModelID;
    }
    
    // specify block boundaries based on which blocks this vine is attached on 

    public void setBlockBoundsBasedOnState (IBlockAccess blockAccess, int x, int y, int z)
    {
        // Bounds start inverted (min 1, max 0) so that each attached side can widen them with
        // Math.min and Math.max. The side mask uses 1 for -X, 2 for +X, 4 for -Z and 8 for +Z. A
        // lattice neighbor only counts when its own metadata has the bit for the face turned
        // toward this block.
        float minX = 1, minY = 1, minZ = 1, maxX = 0, maxY = 0, maxZ = 0;
        boolean connected = false;
        int sides = 0;
        int blockID;
        
        // check block -X side
        if (isSolidBlock(blockID = blockAccess.getBlockId(x - 1, y, z)) ||
            (blockID == mod_Booze.blockLattice.blockID && (blockAccess.getBlockMetadata(x - 1, y, z) & 2) != 0))
        {
            sides |= 1;
            connected = true;
        }

        // check block +X side
        if (isSolidBlock(blockID = blockAccess.getBlockId(x + 1, y, z)) ||
            (blockID == mod_Booze.blockLattice.blockID && (blockAccess.getBlockMetadata(x + 1, y, z) & 1) != 0))
        {
            sides |= 2;
            connected = true;
        }

        // check block -Z side
        if (isSolidBlock(blockID = blockAccess.getBlockId(x, y, z - 1)) ||
            (blockID == mod_Booze.blockLattice.blockID && (blockAccess.getBlockMetadata(x, y, z - 1) & 8) != 0))
        {
            sides |= 4;
            connected = true;
        }

        // check block +Z side
        if (isSolidBlock(blockID = blockAccess.getBlockId(x, y, z + 1)) ||
        	(blockID == mod_Booze.blockLattice.blockID && (blockAccess.getBlockMetadata(x, y, z + 1) & 4) != 0))
        {
            sides |= 8;
            connected = true;
        }

        // if this block is attached only to another vine block,
        // check if that vine block in turn is attached on some side
        if (!connected)
        {
            // Walks up the column of same-id blocks above and ORs in a side bit wherever u returns
            // true for a neighbor of one of them, so a hanging block takes the shape of the vine
            // it hangs from.
            blockID = blockAccess.getBlockId(x, y, z);
            for (int checkY = y + 1; blockAccess.getBlockId(x, checkY, z) == blockID; checkY ++)
            {
                if (blockAccess.u(x - 1, checkY, z)) sides |= 1;
                if (blockAccess.u(x + 1, checkY, z)) sides |= 2;
                if (blockAccess.u(x, checkY, z - 1)) sides |= 4;
                if (blockAccess.u(x, checkY, z + 1)) sides |= 8;
            }
            // no attachment found: use all four sides
            if (sides == 0) sides = 15;
        }
        
        // Each set side adds a slab 1/16 thick on that face, spanning the full height and depth.
        // Several sides merge into one box: for example, sides 1 and 4 give a box from 0 to 1 on
        // both X and Z, not an L shape.
        if ((sides & 1) != 0)
        {
            maxX = Math.max(maxX, 0.0625F);
            minX = 0; minY = 0; maxY = 1; minZ = 0; maxZ = 1;
        }
        
        if ((sides & 2) != 0)
        {
            minX = Math.min(minX, 1 - 0.0625F);
            maxX = 1; minY = 0; maxY = 1; minZ = 0; maxZ = 1;
        }
        
        if ((sides & 4) != 0)
        {
            maxZ = Math.max(maxZ, 0.0625F);
            minX = 0; maxX = 1; minY = 0; maxY = 1; minZ = 0;
        }
        
        if ((sides & 8) != 0)
        {
            minZ = Math.min(minZ, 1 - 0.0625F);
            maxZ = 1;
            minX = 0; maxX = 1; minY = 0; maxY = 1;
        }

        // if the vine block only has vine neighbors and is not attached
        // to anything else, check for solid blocks above
        if (!connected && isSolidBlock(blockAccess.getBlockId(x, y + 1, z)))
        {
            // A solid block above stretches the box to its top face with full X and Z extent.
            minY = Math.min(minY, 1 - 0.0625F);
            maxY = 1;
            minX = 0; maxX = 1; minZ = 0; maxZ = 1;
        }
        
        setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
    }
    
    /**
     * Counts as solid only a non-air block that renders as a normal cube and whose material blocks
     * movement; id 0 is rejected before the blocksList lookup.
     */
    private boolean isSolidBlock(int blockID)
    {
        if(blockID == 0) return false;
        Block block = blocksList[blockID];
        return block.renderAsNormalBlock() && block.blockMaterial.blocksMovement();
    }
    
    /**
     * Decides whether a sideways growth step may fill the air block at x, y, z. It succeeds under
     * any lattice or under a solid block. Otherwise it needs an attachment on one of the two faces
     * at right angles to the growth direction dir, which indexes Direction.offsetX and offsetZ.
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
            // Any lattice above is accepted here regardless of its metadata, unlike the side
            // checks below.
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
    
    public boolean canBlockStay(World world, int x, int y, int z)
    {
    	// Pairs each Direction index with the lattice metadata bit that must face this block,
    	// matching the side bits used in setBlockBoundsBasedOnState.
    	int[] bitmask = {  4, 2,  8, 1 };
        BiomeGenBase biome = world.getBiomeGenForCoords(x, z);
        // A biome outside either climate range of the subtype's EnumGrape entry, or a y below its
        // minHeight, fails regardless of attachment.
        if(biome.rainfall < EnumGrape.values()[subtype].rainMin ||
           biome.rainfall > EnumGrape.values()[subtype].rainMax ||
           biome.temperature < EnumGrape.values()[subtype].tempMin ||
           biome.temperature > EnumGrape.values()[subtype].tempMax ||
           y < EnumGrape.values()[subtype].minHeight)
        {
            return false;
        }
        else
        {
            // Starts with all four bits set and clears each side that has neither a solid block
            // nor a lattice with the facing bit; any remaining bit means the vine is attached.
            int connections = 15;
            for(int dir = 0; dir <= 3; dir++)
            {
            	int bit = bitmask[dir];
                int x1 = x + Direction.offsetX[dir];
                int z1 = z + Direction.offsetZ[dir];
                int blockID = world.getBlockId(x1, y, z1);
                if(!isSolidBlock(blockID) && 
                	(blockID != mod_Booze.blockLattice.blockID || (world.getBlockMetadata(x1, y, z1) & bit) == 0))
                {
                    connections &= ~bit;
                }
            }
            int blockAbove;
            // With no side attachment the block can still hang beneath another block of this id or
            // under a solid block; the assignment to blockAbove runs only when connections is 0.
            if((connections != 0) || ((blockAbove = world.getBlockId(x, y + 1, z)) == this.blockID) || isSolidBlock(blockAbove))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    public void onNeighborBlockChange(World world, int x, int y, int z, int blockID) 
    {
        // Runs only on the server; the dropped item carries the current metadata before the block
        // is cleared to air.
        if (!world.isRemote && !canBlockStay(world, x, y, z)) 
        {
            this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockToAir(x, y, z);
        }
    }
    
    public void updateTick(World world, int x, int y, int z, Random rand)
    {
        if (!world.isRemote)
        {
            // All growth waits for a light level of at least 9 at the block above.
            if (world.getBlockLightValue(x, y + 1, z) >= 9)
            {
                int meta = world.getBlockMetadata(x, y, z);
                // About one tick in 28 tries to spread, and only while the length count is below
                // 3.
                if (rand.nextInt(28) == 0 && (meta & 3) < maxGrapeVineLength)
                {
                    // Direction 1 grows up, 2 to 5 grow sideways through Direction index direction
                    // - 2, and 0 grows down. A 1 whose upward step is blocked also falls through
                    // to the downward branch. The new block gets only the length bits, so it
                    // starts at fruit stage 0.
                    int direction = world.rand.nextInt(6);
                    int newmeta = meta & 3;
                    
                    if (direction == 1 && y < 255 && world.isAirBlock(x, y + 1, z))
                    {
                        // Climbing always adds one to the count: for example, meta 6 (count 2,
                        // stage 1) places a block with meta 3, which can no longer spread.
                        newmeta ++;
                        int blockID;
                        
                        // The new top block must itself have a solid or facing-lattice neighbor;
                        // otherwise nothing is placed this tick.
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
                    else if (direction >= 2 && direction <= 5)
                    {
                    	// Sideways steps add to the count only from columns where x + z is odd, so
                    	// horizontal spread uses up the count at about half the rate of climbing.
                    	if (((x + z) & 1) == 1) newmeta ++;
                    	int dir = direction - 2;
                    	int xNew = x + Direction.offsetX[dir];
                    	int zNew = z + Direction.offsetZ[dir];
                        if (canPlaceIn(world, xNew, y, zNew, dir))
                        {
                        	world.setBlock(xNew, y, zNew, this.blockID, newmeta, 2);
                        }
                    }
                    else if (y > 1 && world.isAirBlock(x, y - 1, z))
                    {
                        // Hanging growth copies the count unchanged, so downward spread is limited
                        // only by air below and by y staying above 1.
                        world.setBlock(x, y - 1, z, this.blockID, newmeta, 2);
                    }
                }
                // Independently of spreading, one tick in 8 advances the fruit stage by adding 4
                // until bits two and three reach 3; for example, meta 2 becomes 6, then 10, then
                // 14.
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
            // With shears, an unripe block is cleared without calling super.harvestBlock. A
            // stage-3 block instead drops one grape of this subtype and has its stage bits reset
            // at this position. Any other tool falls back to the default harvest.
            if(currentItem !=null && currentItem.itemID == Item.shears.itemID) 
            {
                if ((meta >> 2) != 3)
                {
                    world.setBlock(x, y, z, 0);
                }
                else
                {
                	// Each offset lies between 0.1 and 0.9, so the item appears inside the block's
                	// cell.
                	float fruitX = world.rand.nextFloat() * 0.8F + 0.1F;
                	float fruitY = world.rand.nextFloat() * 0.8F + 0.1F;
                	float fruitZ = world.rand.nextFloat() * 0.8F + 0.1F;
                	EntityItem fruit = new EntityItem(world,x + fruitX,y + fruitY,z + fruitZ,new ItemStack(mod_Booze.grape, 1, subtype));
                	world.spawnEntityInWorld(fruit);
                    meta = meta & 3;
                    world.setBlockMetadataWithNotify(x, y, z, meta, 2);
                }
            }
            else
            {
                super.harvestBlock(world, player, x, y, z, meta);
            }
        }
    }
    
    /**
     * Lets a right click with shears pick a stage-3 block without breaking it: one grape is
     * spawned and meta & 3 is written back, keeping the length count and restarting the fruit
     * stage at 0. Returns true in every case, including on the client.
     */
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        // harvest before block can be destroyed here (see harvestBlock above):
        if (!world.isRemote)
        {
            ItemStack currentItem = player.getCurrentEquippedItem();
            if(currentItem !=null && currentItem.itemID == Item.shears.itemID) 
            {
                int meta = world.getBlockMetadata(x, y, z);
                if ((meta >> 2) == 3)
                {
                	float fruitX = world.rand.nextFloat() * 0.8F + 0.1F;
                	float fruitY = world.rand.nextFloat() * 0.8F + 0.1F;
                	float fruitZ = world.rand.nextFloat() * 0.8F + 0.1F;
                	EntityItem fruit = new EntityItem(world,x + fruitX,y + fruitY,z + fruitZ,new ItemStack(mod_Booze.grape, 1, subtype));
                	world.spawnEntityInWorld(fruit);
                    meta = meta & 3;
                    world.setBlockMetadataWithNotify(x, y, z, meta, 2);
                }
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
        // The mod_Booze.customTextures flag chooses which texture fills the grape icon; the block
        // itself uses the vine texture.
        if (mod_Booze.customTextures)
        	grape = iconRegister.registerIcon("booze:customgrape");
        else
        	grape = iconRegister.registerIcon("booze:grape");
        blockIcon = iconRegister.registerIcon("vine");
    }
}
