// Stand-in of Forge (for the game's 1.6.2) for running the Booze mod; not Forge's code.
package net.minecraftforge.common;

public enum EnumPlantType {
	Plains, Desert, Beach, Cave, Water, Nether, Crop
}
