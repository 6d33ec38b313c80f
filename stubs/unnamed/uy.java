// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A container: slots (c) and listeners (e) that get its progress values. */
public class uy {
	public final List c = new ArrayList();
	public final List e = new ArrayList();

	protected we a(we slot) {
		slot.slotNumber = c.size();
		c.add(slot);
		return slot;
	}

	/** Adds a listener, which then gets the current values. */
	public void a(vi listener) {
		e.add(listener);
	}

	/** Sends changed values to the listeners. */
	public void b() { }

	/** Takes a progress value the server sent. */
	public void b(int id, int value) { }

	public boolean a(uf player) { return true; }

	/** Shift-click on a slot. */
	public ye b(uf player, int slot) { return null; }

	/** Moves the stack into slots from..to-1 (backwards if asked), merging first; true if any moved. */
	protected boolean a(ye stack, int from, int to, boolean backwards) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && stack.b > 0; pass++) {
			for (int n = 0; n < to - from && stack.b > 0; n++) {
				we slot = (we) c.get(backwards ? to - 1 - n : from + n);
				ye there = slot.d();
				if (pass == 0 && there != null && there.isItemEqual(stack) && there.b < there.getMaxStackSize()) {
					int amount = Math.min(stack.b, there.getMaxStackSize() - there.b);
					there.b += amount;
					stack.b -= amount;
					slot.f();
					moved = true;
				} else if (pass == 1 && there == null && slot.a(stack)) {
					slot.c(stack.m());
					stack.b = 0;
					moved = true;
				}
			}
		}
		return moved;
	}
}
