/*
 * Defines a single grape item whose damage low 8 bits pick an EnumGrape variety. The variety
 * decides which crop it plants, its tint and its display name. Unknown varieties fall back to
 * index 0 when planting and to VALIANT for colour and name.
 */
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

	public boolean a(ye itemStack, uf player, abw world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// Planting works only on side 1. Both positions must pass player.a, the block below must
		// sustain a plant facing UP, and world.c must accept the space above.
		if (side != 1)
		{
			return false;
		}
		else if (player.a(x, y, z, side, itemStack) && player.a(x, y + 1, z, side, itemStack))
		{
			aqz block = aqz.s[world.a(x, y, z)];

			if (block != null && block.canSustainPlant(world, x, y, z, ForgeDirection.UP, this) && world.c(x, y + 1, z))
			{
				// Example: damage 7 with fewer than 8 EnumGrape values plants the crop of variety
				// 0.
				int drinkableType = itemStack.k() & 255;
				if(drinkableType >= EnumGrape.values().length) {
					drinkableType = 0;
				}
				world.f(x, y + 1, z, EnumGrape.values()[drinkableType].cropId, 0, 2); //grape block
				--itemStack.b;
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
		int damage = itemstack.k();
		if((damage & 255) < EnumGrape.values().length) {
			// An unknown type returns VALIANT's bare name, without the " Grape" suffix.
			return EnumGrape.values()[damage & 255].name + " Grape";
		}
		else {
			return EnumGrape.VALIANT.name;
		}
	}

	@SideOnly(Side.CLIENT)
	public void a(int itemID, ww alltab, List itemList)
	{
		// Unlike ItemBooze, every variety is listed here, subtype 0 included.
		for (EnumGrape grape : EnumGrape.values() )
		{
			itemList.add(new ye(itemID, 1, grape.subtype));
		}
	}
}
