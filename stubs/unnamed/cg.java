// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** NBT list of compounds. */
public class cg {
	protected final List<by> tags = new ArrayList<by>();

	public void a(by tag) { appendTag(tag); }
	public void appendTag(by tag) { tags.add(tag); }
	public by b(int index) { return tagAt(index); }
	public by tagAt(int index) { return tags.get(index); }
	public int c() { return tagCount(); }
	public int tagCount() { return tags.size(); }

	public NBTTagList copy() {
		NBTTagList copy = new NBTTagList();
		for (by tag : tags) {
			copy.tags.add(tag.copy());
		}
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof cg && ((cg) other).tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}
}
