package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraftforge.common.ForgeDirection;

import unnamed.abw;
import unnamed.aqz;
import unnamed.uf;
import unnamed.ww;
import unnamed.ye;
import unnamed.yv;

public class ItemGrape extends yv
{
	public ItemGrape(int itemID)
	{
		super(itemID, 2, 0.1F, mod_Booze.grapevineBlockID, aqz.aF.cF);
		a(true);
		e(0);
		//only need a common name because it's a single item used to plant multiple varieties
		this.b("grape");
		if(mod_Booze.customTextures) {
			this.d("booze:customgrape");
		}
		else {
			this.d("booze:grape");
		}
	}

	public boolean a(ye par1ItemStack, uf par2EntityPlayer, abw par3World, int par4, int par5, int par6, int par7, float par8, float par9, float par10)
	{
		// Only side value 1 is accepted, and the crop goes one block above the clicked block.
		if (par7 != 1)
		{
			return false;
		}
		else if (par2EntityPlayer.a(par4, par5, par6, par7, par1ItemStack) && par2EntityPlayer.a(par4, par5 + 1, par6, par7, par1ItemStack))
		{
			int i1 = par3World.a(par4, par5, par6);
			aqz block = aqz.s[i1];

			// The block below decides through canSustainPlant, and the space above must pass c().
			if (block != null && block.canSustainPlant(par3World, par4, par5, par6, ForgeDirection.UP, this) && par3World.c(par4, par5 + 1, par6))
			{
				int drinkableType = par1ItemStack.k() & 255;
				// Out-of-range types plant the first grape, while colour and name fall back to
				// VALIANT.
				if(drinkableType >= EnumGrape.values().length) {
					drinkableType = 0;
				}
				par3World.f(par4, par5 + 1, par6, EnumGrape.values()[drinkableType].cropId, 0, 2); //grape block
				// The count drops only after the crop is placed.
				--par1ItemStack.b;
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}

	@SideOnly(Side.CLIENT)
	public int getColorFromDamage(int damage)
	{
		if((damage & 255) < EnumGrape.values().length) {
			return EnumGrape.values()[damage & 255].color;
		}
		else {
			return EnumGrape.VALIANT.color;
		}
	}

	@SideOnly(Side.CLIENT)
	public int a(ye itemstack, int renderpass) {
		return this.getColorFromDamage(itemstack.k());
	}
	
	public String l(ye itemstack)
	{
		int i = itemstack.k();
		if((i & 255) < EnumGrape.values().length) {
			return EnumGrape.values()[i & 255].name + " Grape";
		}
		else {
			// The fallback name has no " Grape" suffix.
			return EnumGrape.VALIANT.name;
		}
	}

	@SideOnly(Side.CLIENT)
	public void a(int itemID, ww alltab, List itemList)
	{
		// Every variety is listed, including subtype 0.
		for (EnumGrape grape : EnumGrape.values() )
		{
			itemList.add(new ye(itemID, 1, grape.subtype));
		}
	}
}
