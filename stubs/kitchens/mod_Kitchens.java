// Stand-in of the Kitchens mod's main class, for running the Booze mod: its static fields only.
// That mod is not loaded here, so they stay null.
package kitchens;

import unnamed.yc;

public class mod_Kitchens {
	public static yc cheesecloth;
	public static yc fruitWater;
	public static yc yeastWater;
	public static yc grainWater;
	public static yc mash;
	public static yc yeastCake;
	public static yc yeastDry;
}
