// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class nn extends Entity {
	public nn(World world) { super(world); }
	public nn(World world, int entityId) { super(world, entityId); }
}
