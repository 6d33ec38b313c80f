/*
 * Lays out the distillery screen and keeps its values in step. One distillery slot (index 0) sits
 * at (56, 53), then player inventory takes 1 to 27 and hotbar takes 28 to 36. cookTime, burnTime,
 * currentItemBurnTime and contents are sent as ids 0 to 3 when they change and are applied on the
 * client by b(int, int). Shift-clicks move stacks by those index ranges.
 */
package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.ud;
import unnamed.uf;
import unnamed.uy;
import unnamed.vi;
import unnamed.we;
import unnamed.ye;

public class ContainerDistillery extends uy
{

	public TileEntityDistillery distillery;
	private int lastCookTime = 0;
	private int lastBurnTime = 0;
	private int lastItemBurnTime = 0;
	private int lastContents = 0;

	public ContainerDistillery(ud inventoryPlayer, TileEntityDistillery tileEntity)
	{
		distillery = tileEntity;
		a(new we(tileEntity, 0, 56, 53));
		for (int row = 0; row < 3; ++row)
		{
			for (int col = 0; col < 9; ++col)
			{
				// Rows cover player slots 9 to 35, so each container index is the player slot
				// minus 8, e.g. player slot 9 becomes index 1.
				a(new we(inventoryPlayer, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
			}
		}
		for (int col = 0; col < 9; ++col)
		{
			a(new we(inventoryPlayer, col, 8 + col * 18, 142));
		}
	}

	public void a(vi crafting)
	{
		super.a(crafting);
		crafting.a(this, 0, distillery.cookTime);
		crafting.a(this, 1, distillery.burnTime);
		crafting.a(this, 2, distillery.currentItemBurnTime);
		crafting.a(this, 3, distillery.contents);
	}

	public void b()
	{
		super.b();
		for (int i = 0; i < e.size(); ++i)
		{
			vi crafting = (vi)e.get(i);
			if (lastCookTime != distillery.cookTime)
			{
				crafting.a(this, 0, distillery.cookTime);
			}
			if (lastBurnTime != distillery.burnTime)
			{
				crafting.a(this, 1, distillery.burnTime);
			}
			if (lastItemBurnTime != distillery.currentItemBurnTime)
			{
				crafting.a(this, 2, distillery.currentItemBurnTime);
			}
			if (lastContents != distillery.contents)
			{
				crafting.a(this, 3, distillery.contents);
			}
		}
		lastCookTime = distillery.cookTime;
		lastBurnTime = distillery.burnTime;
		lastItemBurnTime = distillery.currentItemBurnTime;
		lastContents = distillery.contents;
	}

	@SideOnly(Side.CLIENT)
	public void b(int id, int value)
	{
		if (id == 0)
		{
			distillery.cookTime = value;
		}
		else if (id == 1)
		{
			distillery.burnTime = value;
		}
		else if (id == 2)
		{
			distillery.currentItemBurnTime = value;
		}
		else if (id == 3)
		{
			distillery.contents = value;
		}
	}

	public boolean a(uf player)
	{
		return distillery.a(player);
	}

	public ye b(uf player, int slotNo)
	{
		ye newStack = null;
		we slot = (we)c.get(slotNo);
		if (slot != null && slot.e())
		{
			ye slotStack = slot.d();
			newStack = slotStack.m();

			// Slot 0 sends its stack to container slots 1 to 36 with the flag true.
			if (slotNo == 0)
			{
				if (!a(slotStack, 1, 37, true))
				{
					return null;
				}

				slot.a(slotStack, newStack);
			}
			else
			{
				// The fuel test reuses TileEntityBrewpot.isItemFuel, so any brewpot fuel routes to
				// slot 0 from either player area.
				if (TileEntityBrewpot.isItemFuel(slotStack))
				{
					if (!a(slotStack, 0, 1, false))
					{
						return null;
					}
				}
				else if (slotNo >= 1 && slotNo < 28)
				{
					if (!a(slotStack, 28, 37, false))
					{
						return null;
					}
				}
				else if (slotNo >= 28 && slotNo < 37 && !a(slotStack, 1, 28, false))
				{
					return null;
				}
			}

			if (slotStack.b == 0)
			{
				slot.c(null);
			}
			else
			{
				slot.f();
			}

			// An unchanged b means nothing moved, so null is returned.
			if (slotStack.b == newStack.b)
			{
				return null;
			}

			slot.a(player, slotStack);
		}

		return newStack;
	}

}
