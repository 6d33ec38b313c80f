/*
 * Lays out the brewpot screen and keeps its values in step. Brewpot slots 0 to 2 come first, then
 * player inventory at 3 to 29 and hotbar at 30 to 38. cookTime, burnTime, currentItemBurnTime and
 * contents travel to listeners as ids 0 to 3. b() sends only the ones that differ from the cached
 * copy, and b(int, int) applies them on the client.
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

public class ContainerBrewpot extends uy
{

	public TileEntityBrewpot brewpot;
	private int lastCookTime = 0;
	private int lastBurnTime = 0;
	private int lastItemBurnTime = 0;
	private int lastContents = 0;

	public ContainerBrewpot(ud inventoryPlayer, TileEntityBrewpot tileEntity)
	{
		brewpot = tileEntity;
		a(new we(tileEntity, 0, 56, 17));
		a(new we(tileEntity, 1, 56, 53));
		a(new vq(inventoryPlayer.d, tileEntity, 2, 116, 35));
		for (int row = 0; row < 3; ++row)
		{
			for (int col = 0; col < 9; ++col)
			{
				// col + row * 9 + 9 maps rows to player slots 9 to 35, e.g. row 1, column 0 is
				// player slot 18, drawn at (8, 102).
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
		crafting.a(this, 0, brewpot.cookTime);
		crafting.a(this, 1, brewpot.burnTime);
		crafting.a(this, 2, brewpot.currentItemBurnTime);
		crafting.a(this, 3, brewpot.contents);
	}

	public void b()
	{
		super.b();
		for (int i = 0; i < e.size(); ++i)
		{
			vi crafting = (vi)e.get(i);
			if (lastCookTime != brewpot.cookTime)
			{
				crafting.a(this, 0, brewpot.cookTime);
			}
			if (lastBurnTime != brewpot.burnTime)
			{
				crafting.a(this, 1, brewpot.burnTime);
			}
			if (lastItemBurnTime != brewpot.currentItemBurnTime)
			{
				crafting.a(this, 2, brewpot.currentItemBurnTime);
			}
			if (lastContents != brewpot.contents)
			{
				crafting.a(this, 3, brewpot.contents);
			}
		}
		lastCookTime = brewpot.cookTime;
		lastBurnTime = brewpot.burnTime;
		lastItemBurnTime = brewpot.currentItemBurnTime;
		lastContents = brewpot.contents;
	}

	@SideOnly(Side.CLIENT)
	public void b(int id, int value)
	{
		if (id == 0)
		{
			brewpot.cookTime = value;
		}
		else if (id == 1)
		{
			brewpot.burnTime = value;
		}
		else if (id == 2)
		{
			brewpot.currentItemBurnTime = value;
		}
		else if (id == 3)
		{
			brewpot.contents = value;
		}
	}

	public boolean a(uf player)
	{
		return brewpot.a(player);
	}

	public ye b(uf player, int slotNo)
	{
		ye newStack = null;
		we slot = (we)c.get(slotNo);
		if (slot != null && slot.e())
		{
			ye slotStack = slot.d();
			newStack = slotStack.m();

			// Slot 2 sends its stack to container slots 3 to 38 with the flag true, and slots 0
			// and 1 target the same range without it.
			if (slotNo == 2)
			{
				if (!a(slotStack, 3, 39, true))
				{
					return null;
				}

				slot.a(slotStack, newStack);
			}
			else
			{
				// Player-side stacks are tested in order: canSmelt against the current
				// brewpot.contents sends them to slot 0, fuel sends them to slot 1, and anything
				// else moves between inventory and hotbar. Because of the contents check, the same
				// item can route differently as the pot's contents change.
				if (slotNo == 1 || slotNo == 0)
				{
					if (!a(slotStack, 3, 39, false))
					{
						return null;
					}
				}
				else if (TileEntityBrewpot.canSmelt(slotStack, brewpot.contents))
				{
					if (!a(slotStack, 0, 1, false))
					{
						return null;
					}
				}
				else if (TileEntityBrewpot.isItemFuel(slotStack))
				{
					if (!a(slotStack, 1, 2, false))
					{
						return null;
					}
				}
				else if (slotNo >= 3 && slotNo < 30)
				{
					if (!a(slotStack, 30, 39, false))
					{
						return null;
					}
				}
				else if (slotNo >= 30 && slotNo < 39 && !a(slotStack, 3, 30, false))
				{
					return null;
				}
			}

			// A b of 0 after the move empties the slot; otherwise slot.f() is called on the
			// changed stack.
			if (slotStack.b == 0)
			{
				slot.c(null);
			}
			else
			{
				slot.f();
			}

			if (slotStack.b == newStack.b)
			{
				return null;
			}

			slot.a(player, slotStack);
		}

		return newStack;
	}

}
