/*
 * Defines a food item that plants a fixed crop block on a fixed soil block and reports that crop
 * to Forge through IPlantable. Both block ids come from the constructor.
 */
package booze;

import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

import unnamed.abw;
import unnamed.uf;
import unnamed.xx;
import unnamed.ye;

public class ItemWetGrain extends xx implements IPlantable
{
	private int cropId;
	private int soilId;
	
	public ItemWetGrain(int itemID, int healAmount, float saturation, int cropId, int soilId)
	{
		super(itemID, healAmount, saturation, false);
		this.cropId = cropId;
		this.soilId = soilId;
	}

	/**
	 * Places cropId above the clicked block only on side 1. Both positions must pass player.a, the
	 * clicked block's id must equal soilId and world.c must accept the space above. Then
	 * itemStack.b is decremented.
	 */
	public boolean a(ye itemStack, uf player, abw world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		if (side != 1)
		{
			return false;
		}
		if (player.a(x, y, z, side, itemStack) && player.a(x, y + 1, z, side, itemStack))
		{
			int blockID = world.a(x, y, z);
			if (blockID == soilId && world.c(x, y + 1, z))
			{
				world.c(x, y + 1, z, cropId);
				--itemStack.b;
				return true;
			}
			return false;
		}

		return false;
	}

	@Override
	public EnumPlantType getPlantType(abw world, int x, int y, int z)
	{
		return EnumPlantType.Crop;
	}

	@Override
	public int getPlantID(abw world, int x, int y, int z)
	{
		return cropId;
	}

	/**
	 * Reports metadata 0 for every position.
	 */
	@Override
	public int getPlantMetadata(abw world, int x, int y, int z)
	{
		return 0;
	}
}
