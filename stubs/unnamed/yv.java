// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.IPlantable;

/** Food that is also a seed: used on the top of a block that sustains it, it plants its crop above. */
public class yv extends xx implements IPlantable {
	private final int cropId;

	public yv(int id, int healAmount, float saturation, int cropId, int soilId) {
		super(id, healAmount, saturation, false);
		this.cropId = cropId;
	}

	@Override
	public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		if (side != 1 || !player.a(x, y, z, side, ye.of(stack)) || !player.a(x, y + 1, z, side, ye.of(stack))) {
			return false;
		}
		aqz soil = aqz.s[world.getBlockId(x, y, z)];
		if (soil != null && soil.canSustainPlant(world, x, y, z, ForgeDirection.UP, this) && world.isAirBlock(x, y + 1, z)) {
			world.setBlock(x, y + 1, z, cropId);
			--stack.b;
			return true;
		}
		return false;
	}

	public EnumPlantType getPlantType(abw world, int x, int y, int z) { return EnumPlantType.Crop; }
	public int getPlantID(abw world, int x, int y, int z) { return cropId; }
	public int getPlantMetadata(abw world, int x, int y, int z) { return 0; }
}
