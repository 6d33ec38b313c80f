// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class uf extends EntityPlayer {
	public uf(World world, String username) { super(world, username); }
	public uf(World world, String username, int entityId) { super(world, username, entityId); }
}
