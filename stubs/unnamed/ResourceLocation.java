// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

/** "domain:path", or a path in the game's own domain. */
public class ResourceLocation {
	public final String domain;
	public final String path;

	public ResourceLocation(String domain, String path) {
		this.domain = domain;
		this.path = path;
	}

	public ResourceLocation(String location) {
		int colon = location.indexOf(':');
		this.domain = colon > 0 ? location.substring(0, colon) : "minecraft";
		this.path = colon > 0 ? location.substring(colon + 1) : location;
	}

	@Override
	public String toString() { return domain + ":" + path; }
}
