// Stand-in of the Mithril mod's main class, for running the Booze mod: its static fields only.
// That mod is not loaded here, so they stay null.
package mithril;

import unnamed.aqz;
import unnamed.yc;

public class mod_Mithril {
	public static aqz garlic;
	public static yc garlicClove;
}
