/*
 * A pot block that also holds the mod's heather and garlic, recording the planted item in block
 * metadata: 12 for heather, 13 for garlic, and other values mapped by the parent class aoj.
 * getMetaForItem and getPlantStack are the two directions of that mapping. Right-clicking writes
 * the metadata, and the pick, damage and drop methods read it back. Metadata 0 stands for an empty
 * pot.
 */
package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import unnamed.abw;
import unnamed.aoj;
import unnamed.aqz;
import unnamed.mt;
import unnamed.uf;
import unnamed.ye;

public class BoozeFlowerPot extends aoj {
	public BoozeFlowerPot(int blockID) {
		super(blockID);
	}

	@Override
	public int d()
	{
		return mod_Booze.flowerpotModelID;
	}

	public boolean a(abw world, int x, int y, int z, uf player, int side, float hitX, float hitY, float hitZ)
	{
		ye itemstack = player.bn.h();
		if(itemstack == null) return false;

		// Nonzero metadata means a plant is already in the pot, so a second one is refused.
		if(world.h(x, y, z) != 0)
		{
			return false;
		} 

		int meta = getMetaForItem(itemstack);
		if(meta > 0) {
			world.b(x, y, z, meta, 2);
			// The held stack is kept when player.bG.d is set or its decremented b is still
			// positive; otherwise the held slot is cleared.
			if(player.bG.d || --itemstack.b > 0)
				return true;
			player.bn.a(player.bn.c, null);
			return true;
		} else {
			return false;
		}

	}

	@SideOnly(Side.CLIENT)
	public int d(abw world, int x, int y, int z)
	{
		ye itemstack = getPlantStack(world.h(x, y, z));
		return itemstack == null ? mod_Booze.itemFlowerPot.cv : itemstack.d;
	}

	public int h(abw world, int x, int y, int z) {
		ye itemstack = getPlantStack(world.h(x, y, z));
		return itemstack == null ? 0 : itemstack.k();
	}


	@Override
	public void a(abw world, int x, int y, int z, int meta, float chance, int fortune) {
		super.a(world, x, y, z, meta, chance, fortune);

		// Metadata 0 is an empty pot, so only the parent call's drops apply.
		if(meta > 0) {
			ye flower = getPlantStack(meta);

			if(flower != null) {
				b(world, x, y, z, flower);
			}
		}
	}

	public int a(int meta, Random random, int fortune) {
		return mod_Booze.itemFlowerPot.cv;
	}

	public static ye getPlantStack(int meta) {
		if(meta == 12)
			return new ye(mod_Booze.heather);
		if(meta == 13)
			return new ye(mod_Booze.garlic);

		return aoj.p_(meta);
	}

	public static int getMetaForItem(ye itemStack) {
		int itemID = itemStack.b().cv;
		if(itemID == mod_Booze.heather.cv) {
			return 12;
		}
		// Garlic maps to 13 by either garlic's cF or garlicClove's cv, and only while garlic is
		// not null.
		if(mod_Booze.garlic != null
				&& (itemID == mod_Booze.garlic.cF
				|| itemID == mod_Booze.garlicClove.cv)) {
			return 13;
		}
		return aoj.a(itemStack);
	}

	@Override
	@SideOnly(Side.CLIENT)
	/**
	 * When this method is called, your block should register all the icons it needs with the given IconRegister. This
	 * is the only chance you get to register icons.
	 */
	public void a(mt iconRegister)
	{
		super.a(iconRegister);
		//We are registering all icons as flower pot reference this block so the icon will appear
		if(cF == aqz.ch.cF) {
			aqz.ch.a(iconRegister);
		}
	}
}
