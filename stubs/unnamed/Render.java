// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** An entity renderer: the client calls doRender for each entity of its class every frame. */
public abstract class Render {
	public abstract void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks);
}
