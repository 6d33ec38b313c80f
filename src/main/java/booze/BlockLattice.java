package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraftforge.common.ForgeDirection;

import unnamed.World;
import unnamed.IBlockAccess;
import unnamed.Material;
import unnamed.Block;
import unnamed.AxisAlignedBB;
import unnamed.MathHelper;
import unnamed.IconRegister;
import unnamed.Entity;
import unnamed.EntityLivingBase;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.Item;
import unnamed.EntityItem;
import unnamed.CreativeTabs;

/**
 * Each lattice panel is one bit of the metadata: 1 is the panel at x=0, 2 at x=1, 4 at z=0 and 8
 * at z=1. Several bits can be set at once, giving several panels in one block.
 */
public class BlockLattice extends Block
{
	private Random rand = new Random();
	
	public BlockLattice(int blockID)  {
		super(blockID, Material.wood);
		setHardness(0.2F);
		setUnlocalizedName("booze:lattice");
		
		setStepSound(soundWoodFootstep);
		setCreativeTab(CreativeTabs.tabMisc);
	}
	
	@Override
	public void onBlockAdded(World world, int x, int y, int z) {
		super.onBlockAdded(world, x, y, z);
		setDefaultDirection(world, x, y, z);
	}
	
	/**
	 * Picks the initial side metadata from the neighbouring opaque blocks.
	 */
	private void setDefaultDirection(World world, int x, int y, int z) {
		if (!world.isRemote) {
			int northId = world.getBlockId(x, y, z - 1);
			int southId = world.getBlockId(x, y, z + 1);
			int westId = world.getBlockId(x - 1, y, z);
			int eastId = world.getBlockId(x + 1, y, z);
			byte faceDir = 3;
			int meta = 0;

			// Later checks overwrite earlier ones, so an east or west neighbour beats a north or
			// south one. If both opposite neighbours are opaque, or neither is, meta stays 0 and
			// no panel is set.
			if (opaqueCubeLookup[northId] && !opaqueCubeLookup[southId]) {
				faceDir = 3;
				meta = 8;
			}

			if (opaqueCubeLookup[southId] && !opaqueCubeLookup[northId]) {
				faceDir = 2;
				meta = 4;
			}

			if (opaqueCubeLookup[westId] && !opaqueCubeLookup[eastId]) {
				faceDir = 5;
				meta = 2;
			}

			if (opaqueCubeLookup[eastId] && !opaqueCubeLookup[westId]) {
				faceDir = 4;
				meta = 1;
			}

			world.setBlockMetadataWithNotify(x, y, z, meta, 2);
		}
	}
	
	/**
	 * Allows for the lattice to be collided with while not changing the BlockBounds.
	 */
    @Override
    public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB aabb, List list, Entity entity)
    {
        // 0.0625 is 1/16 of a block, so each panel is one sixteenth thick.
        float thick = 0.0625F; // Bounds of lattice block
        int meta = world.getBlockMetadata(x, y, z);

        // The superclass adds a box from the current bounds, so the bounds must be set before each
        // call. Every set bit adds its own thin box, and meta 0 adds none.
        if ((meta & 1) != 0)
        {
            setBlockBounds(0.0F, 0.0F, 0.0F, thick, 1.0F, 1.0F);
            super.addCollisionBoxesToList(world, x, y, z, aabb, list, entity);
        }

        if ((meta & 2) != 0)
        {
            setBlockBounds(1.0F - thick, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            super.addCollisionBoxesToList(world, x, y, z, aabb, list, entity);
        }

        if ((meta & 4) != 0)
        {
            setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, thick);
            super.addCollisionBoxesToList(world, x, y, z, aabb, list, entity);
        }

        if ((meta & 8) != 0)
        {
            setBlockBounds(0.0F, 0.0F, 1.0F - thick, 1.0F, 1.0F, 1.0F);
            super.addCollisionBoxesToList(world, x, y, z, aabb, list, entity);
        }

        // Bounds are shared by every lattice block, so they are put back to the full cube after
        // the temporary panel bounds.
        setBlockBoundsForItemRender();
    }
	
	/**
	 * Resets the block bounds to a full 1x1x1 cube.
	 */
	@Override
	public void setBlockBoundsForItemRender() {
		setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}
	
	/**
	 * Sets the block bounds based on the current metadata.
	 */
    public void setBlockBoundsBasedOnState(IBlockAccess blockAccess, int x, int y, int z)
    {
        float thick = 0.0625F;  // Bounds of lattice block
        int meta = blockAccess.getBlockMetadata(x, y, z);

        // Only a single-bit value gets a thin box. Combined masks such as 5 fall through to the
        // full cube.
        switch (meta)
        {
            case 1:
                setBlockBounds(0.0F, 0.0F, 0.0F, thick, 1.0F, 1.0F);
                break;

            case 2:
                setBlockBounds(1.0F - thick, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
                break;

            case 4:
                setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, thick);
                break;

            case 8:
                setBlockBounds(0.0F, 0.0F, 1.0F - thick, 1.0F, 1.0F, 1.0F);
                break;

            default:
                setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
    }
    
    /**
     * Reports every side as not solid, whichever panels are set.
     */
    public boolean isBlockSolidOnSide(World world, int x, int y, int z, ForgeDirection side)
    {
        return false;
    }
    
    /**
     * Returns the block as non-opaque.
     */
    public boolean isOpaqueCube() {
        return false;
    }
    
    /**
     * Returns the blocks RenderType as lattice from the models.
     */
    @Override
    public int getRenderType() {
        return mod_Booze.latticeModelID;
    }
    
    /**
     * Returns the block as non-default rendering.
     */
    @Override
    public boolean renderAsNormalBlock() {
        return false;
    }
    
    /**
     * Called when a player places a block. Used for facing the metadata
     * parameter.
     */
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase entityLiving, ItemStack itemStack) {
        // The index is the facing quarter from yaw, floor(yaw*4/360 + 0.5) & 3. Yaw 0 gives 0 (bit
        // 4), 90 gives 1 (bit 2), 180 gives 2 (bit 8) and 270 gives 3 (bit 1). The & 3 wraps
        // negative yaw, so -90 becomes 3.
        // The faced side replaces the panel onBlockAdded picked, so one item makes one panel.
        int[] bitmask = new int[] { 4, 2, 8, 1 };

        int dir = MathHelper.floor_double(entityLiving.rotationYaw * 4.0F / 360.0F + 0.5D) & 3;
        world.setBlockMetadataWithNotify(x, y, z, bitmask[dir], 2);
    }
    
    /**
     * Called when a player right clicks the block.
     */
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        ItemStack currentStack = player.inventory.getCurrentItem();

        if (currentStack == null) {
            return false;
        }

        Item currentItem = currentStack.getItem();

        // Only a held lattice stack with at least one item adds a side. Returning false leaves the
        // click to normal handling.
        if (currentItem == null || currentItem.itemID != mod_Booze.blockLattice.blockID || currentStack.b <= 0) {
            return false;
        }
        
        if (world.getBlockId(x, y, z) != mod_Booze.blockLattice.blockID) {
            return false;
        }

        int meta = world.getBlockMetadata(x, y, z);
        // This is the same yaw-to-bit mapping as onBlockPlacedBy; the lattice's bits are kept and
        // sideBit is ORed in.
        int dir = MathHelper.floor_double((double)(player.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
        int sideBit = (new int[] {4, 2, 8, 1})[dir];

        // If that side is already present nothing is placed or used up, but the click still counts
        // as handled.
        if ((meta & sideBit) == 0) {
            world.setBlockMetadataWithNotify(x, y, z, meta | sideBit, 2);
            world.playSoundEffect(x, y, z, stepSound.getPlaceSound(), 
            		(stepSound.getVolume() + 1.0F) / 2.0F, stepSound.getPitch() * 0.8F);

            if (!player.capabilities.isCreativeMode) {
                // Outside creative mode, each new side costs one item from the held stack.
                currentStack.b--;
                if (currentStack.b == 0) {
                    currentStack = null;
                }
                player.setInventorySlot(0, currentStack);
            }
        }
        return true;
    }
    
    /**
     * Breaks the block, dropping an extra lattice item for every side set in the
     * metadata beyond the first.
     */
    @Override
    public void breakBlock(World world, int x, int y, int z, int blockID, int metadata) {
        if (!world.isRemote) {
            int quantity = 0;

            // Counts the set bits among 1, 2, 4 and 8. For example, meta 13 gives 3, so the next
            // loop spawns 2 extra items.
            for (int bit = 1; bit < 16; bit <<= 1) {
                if ((metadata & bit) != 0) {
                    quantity++;
                }
            }

            for (int i = 1; i < quantity; i++) {
                ItemStack itemStack = new ItemStack(this);
                // An offset of 0.1 to 0.9 keeps each item's start point inside the block.
                float randPosition = rand.nextFloat() * 0.8F + 0.1F;
                float randPositionY = rand.nextFloat() * 0.8F + 0.1F;
                float randPositionZ = rand.nextFloat() * 0.8F + 0.1F;

                // Creates the lattice item and places it inside the game world.
                EntityItem itemEntity = new EntityItem(world, x + randPosition, y + randPositionY, z + randPositionZ, new ItemStack(itemStack.itemID, 1, 0));

                float randMotionFactor = 0.05F;

                itemEntity.motionX = (float) rand.nextGaussian() * randMotionFactor;
                // Small random sideways spread, plus a fixed 0.2 upward push.
                itemEntity.motionY = (float) rand.nextGaussian() * randMotionFactor + 0.2F;
                itemEntity.motionZ = (float) rand.nextGaussian() * randMotionFactor;
                world.spawnEntityInWorld(itemEntity);
            }
            super.breakBlock(world, x, y, z, blockID, metadata);
        }
    }
    
    /**
     * Registers the blocks texture from the MOD resources.
     */
    @SideOnly(Side.CLIENT)
	@Override
	public void registerIcons(IconRegister iconRegister) {
		this.blockIcon = iconRegister.registerIcon("booze:lattice");
	}
}
