// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** The client's player: the same entity id as its server player. */
public class bdi extends uf {
	public bdi(World world, String username, int entityId) { super(world, username, entityId); }
}
