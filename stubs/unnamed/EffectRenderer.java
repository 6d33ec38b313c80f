// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Holds the live particles. */
public class EffectRenderer {
	public final List<beg> particles = new ArrayList<beg>();

	public void a(beg particle) { addEffect(particle); }
	public void addEffect(beg particle) { particles.add(particle); }
}
