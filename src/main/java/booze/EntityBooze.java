package booze;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Iterator;
import java.util.List;

import unnamed.abw;
import unnamed.asx;
import unnamed.ata;
import unnamed.by;
import unnamed.ni;
import unnamed.of;
import unnamed.uq;
import unnamed.ye;

public class EntityBooze extends uq implements IEntityAdditionalSpawnData
{
	private ye boozeStack;

	public EntityBooze(abw world, of thrower, int subtype)
	{
		// The subtype becomes the damage of a single booze item.
		this(world, thrower, new ye(mod_Booze.booze, 1, subtype));
	}

	public EntityBooze(abw world, of thrower, ye itemStack)
	{
		super(world, thrower);
		boozeStack = itemStack;
	}

	@SideOnly(Side.CLIENT)
	public EntityBooze(abw world, double x, double y, double z, int subtype)
	{
		this(world, x, y, z, new ye(mod_Booze.booze, 1, subtype));
	}

	public EntityBooze(abw world, double x, double y, double z, ye itemStack)
	{
		super(world, x, y, z);
		boozeStack = itemStack;
	}

	public EntityBooze(abw world)
	{
		super(world);
	}

	protected float e()
	{
		return 0.05F;
	}

	protected float c()
	{
		return 0.5F;
	}

	protected float d()
	{
		return -20.0F;
	}

	public void setBoozeDamage(int damage)
	{
		// A missing stack, as after the world-only constructor, is created as booze with damage
		// 0.
		if (boozeStack == null)
		{
			boozeStack = new ye(mod_Booze.booze, 1, 0);
		}
		boozeStack.b(damage);
	}

	public int getBoozeDamage()
	{
		if (boozeStack == null)
		{
			boozeStack = new ye(mod_Booze.booze, 1, 0);
		}
		return boozeStack.k();
	}

	public void writeSpawnData(ByteArrayDataOutput data)
	{
		data.writeInt(getBoozeDamage());
	}

	public void readSpawnData(ByteArrayDataInput data)
	{
		setBoozeDamage(data.readInt());
	}

	/**
	 * Called when this entity hits a block or entity.
	 */
	protected void a(ata hit)
	{
		if (!q.I)
		{
			// Candidates from boundingBox are narrowed by the distance check below.
			asx boundingBox = E.b(4.0D, 2.0D, 4.0D);
			List entities = q.a(of.class, boundingBox);

			if (entities != null && !entities.isEmpty())
			{
				Iterator entityi = entities.iterator();

				while (entityi.hasNext())
				{
					of entitylivingbase = (of)entityi.next();
					double distance = e(entitylivingbase);

					if (distance < 16.0D)
					{
						// The modifier falls from 1 at distance 0 to 0 at 16. For example, a
						// distance of 4 gives 1 − 2/4 = 0.5, and the entity hit directly always
						// gets 1.
						double modifier = 1.0D - Math.sqrt(distance) / 4.0D;

						if (entitylivingbase == hit.g)
						{
							modifier = 1.0D;
						}

						if (!entitylivingbase.F())
						{
							entitylivingbase.d(5);
						}
					}
				}
			}
			q.e(2002, (int)Math.round(u), (int)Math.round(v), (int)Math.round(w), ni.i.H | 16384);
			x();
		}
	}

	/**
	 * Reads subclass entity data from NBT.
	 */
	public void a(by nbttagcompound)
	{
		super.a(nbttagcompound);

		// A Booze compound restores the full stack. Otherwise the int boozeValue becomes the
		// damage of a new booze stack.
		if (nbttagcompound.b("Booze"))
		{
			boozeStack = ye.a(nbttagcompound.l("Booze"));
		}
		else
		{
			setBoozeDamage(nbttagcompound.e("boozeValue"));
		}

		// A stack that fails to load ends in x(), as after an impact.
		if (boozeStack == null)
		{
			x();
		}
	}

	/**
	 * Writes subclass entity data to NBT.
	 */
	public void b(by nbttagcompound)
	{
		super.b(nbttagcompound);

		// Only the Booze compound is written, never boozeValue.
		if (boozeStack != null)
		{
			nbttagcompound.a("Booze", boozeStack.b(new by()));
		}
	}
}
