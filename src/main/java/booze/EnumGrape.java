/*
 * Three grape varieties, each with a subtype, name, RGB color, crop block id, minimum height, and
 * rainfall and temperature ranges stored as min/max pairs.
 */
package booze;

public enum EnumGrape  //subtype, name, color, crop block id, minimum height, rainfall and temperature ranges
{

	VALIANT(0, "Valiant", 0x570097, mod_Booze.grapevineBlockID, 0, .2F, .8F, .05F, .8F),
	/**
	 * Chardonnay alone has a nonzero minimum height, 80.
	 */
	CHARDONNAY(1, "Chardonnay", 0xB7A535, mod_Booze.chardonnayBlockID, 80, .2F, .8F, .3F, .8F),
	MERLOT(2, "Merlot", 0x82717b, mod_Booze.merlotBlockID, 0, .4F, .9F, .3F, 1.2F);

	int subtype;
	String name;
	int color;
	/**
	 * These ids are read from mod_Booze when the enum initializes, so they must be set before
	 * EnumGrape is first used.
	 */
	int cropId;
	int minHeight;
	
	float rainMin;
	float rainMax;
	float tempMin;
	float tempMax;
	
	EnumGrape(int subtype, String name, int color, int cropId, int minHeight, float rainMin, float rainMax, float tempMin, float tempMax) {
		this.subtype = subtype; 
		this.name = name;
		this.color = color;
		this.cropId = cropId;
		this.minHeight = minHeight;
		
		this.rainMin = rainMin;
		this.rainMax = rainMax;
		this.tempMin = tempMin;
		this.tempMax = tempMax;
	}
}
