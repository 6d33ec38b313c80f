/*
 * Lays out the barrel screen and keeps its values in step. The barrel's four slots take indices 0
 * to 3, the player's 27 inventory slots take 4 to 30 and the 9 hotbar slots take 31 to 39, and the
 * shift-click method routes stacks by those ranges. cookTime and contents travel as ids 0 and 1,
 * and b(int, int) writes them back into the client-side barrel.
 */
package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.ud;
import unnamed.uf;
import unnamed.uy;
import unnamed.vi;
import unnamed.vq;
import unnamed.we;
import unnamed.ye;

public class ContainerBarrel extends uy
{

	public TileEntityBarrel barrel;
	private int lastCookTime = 0;
	private int lastContents = 0;

	public ContainerBarrel(ud inventoryPlayer, TileEntityBarrel tileEntity)
	{
		barrel = tileEntity;
		a(new we(tileEntity, 0, 56, 17));
		a(new we(tileEntity, 1, 56, 53));
		a(new vq(inventoryPlayer.d, tileEntity, 2, 116, 35));
		a(new we(tileEntity, 3, 34, 17));
		for (int row = 0; row < 3; ++row)
		{
			for (int col = 0; col < 9; ++col)
			{
				// Rows map to player slots 9 to 35, e.g. row 2, column 8 is player slot 35, drawn
				// at (152, 120).
				a(new we(inventoryPlayer, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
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
		crafting.a(this, 0, barrel.cookTime);
		crafting.a(this, 1, barrel.contents);
	}

	public void b()
	{
		super.b();
		for (int i = 0; i < e.size(); ++i)
		{
			vi crafting = (vi)e.get(i);
			if (lastCookTime != barrel.cookTime)
			{
				crafting.a(this, 0, barrel.cookTime);
			}
			if (lastContents != barrel.contents)
			{
				crafting.a(this, 1, barrel.contents);
			}
		}
		// The last values are cached only after every listener has been checked, so each one
		// receives the same change.
		lastCookTime = barrel.cookTime;
		lastContents = barrel.contents;
	}

	@SideOnly(Side.CLIENT)
	public void b(int id, int value)
	{
		if (id == 0)
		{
			barrel.cookTime = value;
		}
		if (id == 1)
		{
			barrel.contents = value;
		}
	}

	public boolean a(uf player)
	{
		return barrel.a(player);
	}

	public ye b(uf player, int slotNo)
	{
		ye newStack = null;
		we slot = (we)c.get(slotNo);
		if (slot != null && slot.e())
		{
			ye slotStack = slot.d();
			newStack = slotStack.m();

			// Slot 2 sends its stack to every player slot, 4 to 39, with the final flag true, and
			// slots 0, 1 and 3 target the same range without it. Player-side stacks go to slot 0,
			// 1 or 3 by canSmelt, isItemYeast or isItemSugar, or else move between inventory and
			// hotbar.
			if (slotNo == 2)
			{
				if (!a(slotStack, 4, 40, true))
				{
					return null;
				}

				slot.a(slotStack, newStack);
			}
			else if ((slotNo == 1) || (slotNo == 0) || (slotNo == 3))
			{
				if (!a(slotStack, 4, 40, false))
				{
					return null;
				}
			}
			else if (TileEntityBarrel.canSmelt(slotStack))
			{
				if (!a(slotStack, 0, 1, false))
				{
					return null;
				}
			}
			else if (TileEntityBarrel.isItemYeast(slotStack))
			{
				if (!a(slotStack, 1, 2, false))
				{
					return null;
				}
			}
			else if (TileEntityBarrel.isItemSugar(slotStack))
			{
				if (!a(slotStack, 3, 4, false))
				{
					return null;
				}
			}
			else if (slotNo >= 4 && slotNo < 31)
			{
				if (!a(slotStack, 31, 40, false))
				{
					return null;
				}
			}
			else if (slotNo >= 31 && slotNo < 40 && !a(slotStack, 4, 31, false))
			{
				return null;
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
