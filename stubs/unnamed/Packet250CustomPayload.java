// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class Packet250CustomPayload extends ea {
	public Packet250CustomPayload(String channel, byte[] data) { super(channel, data); }
}
