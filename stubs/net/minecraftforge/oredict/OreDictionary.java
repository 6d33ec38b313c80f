// Stand-in of Forge (for the game's 1.6.2) for running the Booze mod; not Forge's code.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ye;

public class OreDictionary {
	private static final Map<String, ArrayList<ye>> ores = new HashMap<String, ArrayList<ye>>();

	public static void registerOre(String name, ye ore) {
		getOres(name).add(ore.m());
	}

	public static ArrayList<ye> getOres(String name) {
		ArrayList<ye> list = ores.get(name);
		if (list == null) {
			list = new ArrayList<ye>();
			ores.put(name, list);
		}
		return list;
	}
}
