// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** NBT compound: named tags; obfuscated and readable accessors reach the same map. */
public class by {
	protected final Map<String, Object> tags = new LinkedHashMap<String, Object>();

	public boolean b(String key) { return hasKey(key); }
	public boolean hasKey(String key) { return tags.containsKey(key); }

	public void a(String key, byte value) { setByte(key, value); }
	public void setByte(String key, byte value) { tags.put(key, value); }
	public void a(String key, short value) { setShort(key, value); }
	public void setShort(String key, short value) { tags.put(key, value); }
	public void a(String key, int value) { setInteger(key, value); }
	public void setInteger(String key, int value) { tags.put(key, value); }
	public void a(String key, String value) { setString(key, value); }
	public void setString(String key, String value) { tags.put(key, value); }
	public void a(String key, boolean value) { setBoolean(key, value); }
	public void setBoolean(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); }
	public void a(String key, cg value) { setTag(key, value); }
	public void setTag(String key, cg value) { tags.put(key, value); }
	public void a(String key, by value) { setCompoundTag(key, value); }
	public void setCompoundTag(String key, by value) { tags.put(key, value); }

	private Number number(String key) {
		Object value = tags.get(key);
		// A tag of another type reads as 0 here, where the game throws; a missing key gives 0 in
		// both.
		return value instanceof Number ? (Number) value : 0;
	}

	public byte c(String key) { return getByte(key); }
	public byte getByte(String key) { return number(key).byteValue(); }
	public short d(String key) { return getShort(key); }
	public short getShort(String key) { return number(key).shortValue(); }
	public int e(String key) { return getInteger(key); }
	public int getInteger(String key) { return number(key).intValue(); }
	public String i(String key) { return getString(key); }
	public String getString(String key) { Object value = tags.get(key); return value instanceof String ? (String) value : ""; }
	public boolean n(String key) { return getBoolean(key); }
	public boolean getBoolean(String key) { return getByte(key) != 0; }

	public by l(String key) { return getCompoundTag(key); }
	public NBTTagCompound getCompoundTag(String key) {
		Object value = tags.get(key);
		// Returns a copy, so edits to it do not reach the stored tag, unlike the game, which
		// returns the stored compound itself; getTagList below does the same with lists.
		return value instanceof by ? ((by) value).copy() : new NBTTagCompound();
	}

	public cg m(String key) { return getTagList(key); }
	public NBTTagList getTagList(String key) {
		Object value = tags.get(key);
		return value instanceof cg ? ((cg) value).copy() : new NBTTagList();
	}

	/** A deep copy, made of readable-named tags. */
	public by b() { return copy(); }
	public NBTTagCompound copy() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, Object> entry : tags.entrySet()) {
			copy.tags.put(entry.getKey(), copyValue(entry.getValue()));
		}
		return copy;
	}

	static Object copyValue(Object value) {
		if (value instanceof by) {
			return ((by) value).copy();
		}
		if (value instanceof cg) {
			return ((cg) value).copy();
		}
		return value;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof by && ((by) other).tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		return tags.toString();
	}
}
