/*
 * Keeps the carboy's cookTime and contents in step between server and client screens, sent as ids
 * 0 and 1 and applied by b(int, int). No slots are added, so the screen holds no items. b() sends
 * only the values that changed since its last call.
 */
package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.ud;
import unnamed.uf;
import unnamed.uy;
import unnamed.vi;

public class ContainerCarboy extends uy
{

	public TileEntityCarboy carboy;
	private int lastCookTime = 0;
	private int lastContents = 0;

	public ContainerCarboy(ud inventoryPlayer, TileEntityCarboy tileEntity)
	{
		carboy = tileEntity;
	}

	public void a(vi crafting)
	{
		super.a(crafting);
		crafting.a(this, 0, carboy.cookTime);
		crafting.a(this, 1, carboy.contents);
	}

	public void b()
	{
		super.b();
		for (int i = 0; i < e.size(); ++i)
		{
			vi crafting = (vi)e.get(i);
			if (lastCookTime != carboy.cookTime)
			{
				crafting.a(this, 0, carboy.cookTime);
			}
			if (lastContents != carboy.contents)
			{
				crafting.a(this, 1, carboy.contents);
			}
		}
		// Caching after the loop lets every listener see the change.
		lastCookTime = carboy.cookTime;
		lastContents = carboy.contents;
	}

	@SideOnly(Side.CLIENT)
	public void b(int id, int value)
	{
		if (id == 0)
		{
			carboy.cookTime = value;
		}
		if (id == 1)
		{
			carboy.contents = value;
		}
	}

	public boolean a(uf player)
	{
		return carboy.a(player);
	}

}
