// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Tile entity: the world sets its place under both names and ticks it through h(). */
public class TileEntity {
	private static final Map<String, Class<? extends TileEntity>> nameToClass = new HashMap<String, Class<? extends TileEntity>>();
	private static final Map<Class<? extends TileEntity>, String> classToName = new HashMap<Class<? extends TileEntity>, String>();

	public abw k;
	public abw worldObj;
	public int l, m, n;
	public int xCoord, yCoord, zCoord;
	private boolean invalid;

	public static void addMapping(Class<? extends TileEntity> type, String name) {
		if (nameToClass.containsKey(name)) {
			throw new IllegalArgumentException("Duplicate id: " + name);
		}
		nameToClass.put(name, type);
		classToName.put(type, name);
	}

	public static String getName(Class<? extends TileEntity> type) {
		return classToName.get(type);
	}

	/** A new tile entity of the saved kind, loaded from the tag; null for an unknown id. */
	public static TileEntity createAndLoadEntity(by tag) {
		Class<? extends TileEntity> type = nameToClass.get(tag.i("id"));
		if (type == null) {
			return null;
		}
		try {
			TileEntity te = type.getDeclaredConstructor().newInstance();
			te.a(tag);
			return te;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public void a(by tag) { readFromNBT(tag instanceof NBTTagCompound ? (NBTTagCompound) tag : tag.copy()); }
	public void readFromNBT(NBTTagCompound tag) {
		l = xCoord = tag.getInteger("x");
		m = yCoord = tag.getInteger("y");
		n = zCoord = tag.getInteger("z");
	}

	public void b(by tag) { writeToNBT(tag instanceof NBTTagCompound ? (NBTTagCompound) tag : tag.copy()); }
	public void writeToNBT(NBTTagCompound tag) {
		String name = classToName.get(getClass());
		if (name == null) {
			throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		}
		tag.setString("id", name);
		tag.setInteger("x", xCoord);
		tag.setInteger("y", yCoord);
		tag.setInteger("z", zCoord);
	}

	public void h() { updateEntity(); }
	public void updateEntity() { }

	public void e() { onInventoryChanged(); }
	public void onInventoryChanged() { }

	public void s() { validate(); }
	public void validate() { invalid = false; }
	public void invalidate() { invalid = true; }
	public boolean isInvalid() { return invalid; }
}
