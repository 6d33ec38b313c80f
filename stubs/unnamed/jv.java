// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class jv extends EntityPlayerMP {
	public jv(World world, String username) { super(world, username); }
}
