// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class GameSettings {
	public float volume = 1.0F;
	public float gamma = 0.0F;
	public boolean viewBobbing = true;
	public int renderDistance = 0;
}
