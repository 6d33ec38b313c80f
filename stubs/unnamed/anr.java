// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.ArrayList;
import java.util.Random;

import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.IPlantable;

/**
 * Crop (BlockCrops below it adds only its constructor): a small plant that stays only on soil that
 * sustains it, and drops when it cannot; it grows through metadata 0..7 on farmland and, ripe (7),
 * drops its crop (k()) and seeds (j()), else its seed.
 */
public class anr extends Block implements IPlantable {
	public anr(int id) {
		this(id, Material.plants);
	}

	protected anr(int id, Material material) {
		super(id, material);
		setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.25F, 1.0F);
		t[id] = false;
	}

	protected int j() { return getSeedItemID(); }
	protected int getSeedItemID() { return yc.V.cv; }
	protected int k() { return getCropItemID(); }
	protected int getCropItemID() { return yc.V.cv; }

	protected boolean g_(int soilId) { return canThisPlantGrowOnID(soilId); }
	protected boolean canThisPlantGrowOnID(int soilId) { return soilId == tilledField.blockID; }

	@Override
	public boolean canPlaceBlockAt(World world, int x, int y, int z) {
		return super.canPlaceBlockAt(world, x, y, z) && g_(world.getBlockId(x, y - 1, z));
	}

	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int neighbourId) {
		checkAndDropBlock(world, x, y, z);
	}

	@Override
	public void updateTick(World world, int x, int y, int z, Random rand) {
		checkAndDropBlock(world, x, y, z);
		int meta = world.getBlockMetadata(x, y, z);
		if (world.getBlockId(x, y, z) == blockID && meta < 7 && rand.nextInt(25) == 0) {
			world.setBlockMetadataWithNotify(x, y, z, meta + 1, 2);
		}
	}

	/** Drops the plant and clears its place when it can no longer stay there. */
	protected final void checkAndDropBlock(World world, int x, int y, int z) {
		if (!f((abw) world, x, y, z)) {
			c((abw) world, x, y, z, world.getBlockMetadata(x, y, z), 0);
			world.setBlockToAir(x, y, z);
		}
	}

	@Override
	public boolean canBlockStay(World world, int x, int y, int z) {
		aqz soil = s[world.getBlockId(x, y - 1, z)];
		return soil != null && soil.canSustainPlant(world, x, y - 1, z, ForgeDirection.UP, this);
	}

	@Override
	public int idDropped(int meta, Random rand, int fortune) { return meta == 7 ? k() : j(); }

	@Override
	public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int meta, int fortune) {
		ArrayList<ItemStack> drops = super.getBlockDropped(world, x, y, z, meta, fortune);
		if (meta >= 7) {
			for (int n = 0; n < 3 + fortune; n++) {
				if (world.rand.nextInt(15) <= meta) {
					drops.add(new ye(j(), 1, 0));
				}
			}
		}
		return drops;
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBoxFromPool(World world, int x, int y, int z) { return null; }
	@Override
	public boolean isOpaqueCube() { return false; }
	@Override
	public boolean renderAsNormalBlock() { return false; }
	@Override
	public int getRenderType() { return 6; }

	public EnumPlantType getPlantType(abw world, int x, int y, int z) { return EnumPlantType.Crop; }
	public int getPlantID(abw world, int x, int y, int z) { return blockID; }
	public int getPlantMetadata(abw world, int x, int y, int z) { return world.getBlockMetadata(x, y, z); }
}
