// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The atlas of block (blocks/) or item (items/) icons. A name "domain:NAME" must have its PNG at
 * /assets/domain/textures/KIND/NAME.png on the class path; a missing one fails loudly. Names
 * without a domain are the game's own textures, which come with the game.
 */
public class TextureMap implements mt {
	private final String kind;
	public final Map<String, ms> icons = new HashMap<String, ms>();

	public TextureMap(String kind) {
		this.kind = kind;
	}

	public ms a(final String name) {
		ms icon = icons.get(name);
		if (icon == null) {
			int colon = name.indexOf(':');
			if (colon > 0) {
				String path = "/assets/" + name.substring(0, colon) + "/textures/" + kind + "/" + name.substring(colon + 1) + ".png";
				if (TextureMap.class.getResource(path) == null) {
					throw new IllegalStateException("Missing texture " + path + " for icon " + name);
				}
			}
			icon = new ms() {
				public String getIconName() { return name; }

				@Override
				public String toString() { return name; }
			};
			icons.put(name, icon);
		}
		return icon;
	}
}
