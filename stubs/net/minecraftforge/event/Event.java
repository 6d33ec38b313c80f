// Stand-in of Forge (for the game's 1.6.2) for running the Booze mod; not Forge's code.
package net.minecraftforge.event;

public class Event {
	public boolean isCancelable() {
		return false;
	}
}
