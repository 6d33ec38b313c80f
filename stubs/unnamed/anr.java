// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.Random;

import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.IPlantable;

/** Flower: a small plant that stays only on soil that sustains it, and drops when it cannot. */
public class anr extends Block implements IPlantable {
	public anr(int id) {
		this(id, Material.plants);
	}

	protected anr(int id, Material material) {
		super(id, material);
		setBlockBounds(0.3F, 0.0F, 0.3F, 0.7F, 0.6F, 0.7F);
		t[id] = false;
	}

	protected boolean g_(int soilId) { return canThisPlantGrowOnID(soilId); }
	protected boolean canThisPlantGrowOnID(int soilId) {
		return soilId == grass.blockID || soilId == dirt.blockID || soilId == tilledField.blockID;
	}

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
	public AxisAlignedBB getCollisionBoundingBoxFromPool(World world, int x, int y, int z) { return null; }
	@Override
	public boolean isOpaqueCube() { return false; }
	@Override
	public boolean renderAsNormalBlock() { return false; }
	@Override
	public int getRenderType() { return 1; }

	public EnumPlantType getPlantType(abw world, int x, int y, int z) { return EnumPlantType.Plains; }
	public int getPlantID(abw world, int x, int y, int z) { return blockID; }
	public int getPlantMetadata(abw world, int x, int y, int z) { return world.getBlockMetadata(x, y, z); }
}
