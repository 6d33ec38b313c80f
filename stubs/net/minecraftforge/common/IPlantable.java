// Stand-in of Forge (for the game's 1.6.2) for running the Booze mod; not Forge's code.
package net.minecraftforge.common;

import unnamed.abw;

public interface IPlantable {
	EnumPlantType getPlantType(abw world, int x, int y, int z);

	int getPlantID(abw world, int x, int y, int z);

	int getPlantMetadata(abw world, int x, int y, int z);
}
