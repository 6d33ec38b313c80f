package booze;

import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

import unnamed.abw;
import unnamed.uf;
import unnamed.xx;
import unnamed.ye;

/**
 * A food item that also plants cropId, but only on the block with id soilId.
 */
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

	public boolean a(ye par1ItemStack, uf par2EntityPlayer, abw par3World, int par4, int par5, int par6, int par7, float par8, float par9, float par10)
	{
		if (par7 != 1)
		{
			return false;
		}
		if (par2EntityPlayer.a(par4, par5, par6, par7, par1ItemStack) && par2EntityPlayer.a(par4, par5 + 1, par6, par7, par1ItemStack))
		{
			int blockID = par3World.a(par4, par5, par6);
			// Needs exactly soilId below, not any block that can sustain a plant.
			if (blockID == soilId && par3World.c(par4, par5 + 1, par6))
			{
				par3World.c(par4, par5 + 1, par6, cropId);
				--par1ItemStack.b;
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

	@Override
	public int getPlantMetadata(abw world, int x, int y, int z)
	{
		// Matches the crop placed by c() in a(), which sets no metadata.
		return 0;
	}
}
