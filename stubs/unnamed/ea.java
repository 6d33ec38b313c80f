// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** A custom payload packet: channel a, length b, data c. */
public class ea {
	public String a;
	public int b;
	public byte[] c;

	public ea(String channel, byte[] data) {
		a = channel;
		c = data;
		b = data.length;
	}
}
