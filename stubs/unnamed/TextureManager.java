// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/**
 * Binds textures by location. A location in a domain other than the game's must be a PNG on the
 * class path at /assets/domain/path; a missing one fails loudly.
 */
public class TextureManager {
	public ResourceLocation bound;

	public void a(bjo location) { bindTexture(location); }
	public void bindTexture(ResourceLocation location) {
		if (!location.domain.equals("minecraft") && TextureManager.class.getResource("/assets/" + location.domain + "/" + location.path) == null) {
			throw new IllegalStateException("Missing texture " + location);
		}
		bound = location;
	}
}
