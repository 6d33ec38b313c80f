// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.ArrayList;
import java.util.Random;

import net.minecraftforge.common.EnumPlantType;

/** Crop: grows through metadata 0..7 on farmland; ripe (7) it drops the crop, else the seed. */
public class BlockCrops extends anr {
	public BlockCrops(int id) {
		super(id);
		setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.25F, 1.0F);
	}

	protected int getSeedItemID() { return yc.V.cv; }
	protected int getCropItemID() { return yc.V.cv; }

	@Override
	protected boolean canThisPlantGrowOnID(int soilId) { return soilId == tilledField.blockID; }

	@Override
	public void updateTick(World world, int x, int y, int z, Random rand) {
		super.updateTick(world, x, y, z, rand);
		int meta = world.getBlockMetadata(x, y, z);
		if (world.getBlockId(x, y, z) == blockID && meta < 7 && rand.nextInt(25) == 0) {
			world.setBlockMetadataWithNotify(x, y, z, meta + 1, 2);
		}
	}

	@Override
	public int idDropped(int meta, Random rand, int fortune) { return meta == 7 ? getCropItemID() : getSeedItemID(); }

	@Override
	public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int meta, int fortune) {
		ArrayList<ItemStack> drops = super.getBlockDropped(world, x, y, z, meta, fortune);
		if (meta >= 7) {
			for (int n = 0; n < 3 + fortune; n++) {
				if (world.rand.nextInt(15) <= meta) {
					drops.add(new ye(getSeedItemID(), 1, 0));
				}
			}
		}
		return drops;
	}

	@Override
	public int getRenderType() { return 6; }

	@Override
	public EnumPlantType getPlantType(abw world, int x, int y, int z) { return EnumPlantType.Crop; }
}
