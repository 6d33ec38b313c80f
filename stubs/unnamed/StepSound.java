// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class StepSound {
	public final String name;

	public StepSound(String name) {
		this.name = name;
	}

	public String getPlaceSound() { return "step." + name; }

	public float getVolume() { return 1.0F; }

	public float getPitch() { return 1.0F; }
}
