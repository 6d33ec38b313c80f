// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class of extends EntityLivingBase {
	public of(World world) { super(world); }
	public of(World world, int entityId) { super(world, entityId); }
}
