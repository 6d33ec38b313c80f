package booze;

public enum EnumBooze  //subtype, name, alcohol percentage, base color
{
	/**
	 * Each subtype equals its ordinal, 0–16, and is used as booze item damage, so reordering
	 * shifts both. Alcohol is a percentage.
	 */
	WATER(0, "water", 0F, 0x345fda),
	WINE(1, "wine", 11F, 0xa82326),
	BEER(2, "beer", 4.5F, 0xf88300),
	STOUT(3, "stout", 4.5F, 0x4c3a2f),
	ALE(4, "ale", 2.5F, 0xf88300),
	HEATHERALE(5, "scotchbeer", 5F, 0x4c3a2f),
	BRANDY(6, "brandy", 40F, 0xa43309),
	WHISKEY(7, "whiskey", 40F, 0xcb5e00),
	SCOTCH(8, "scotch", 40F, 0xf1b55d),
	RUM(9, "rum", 40F, 0x892c00),
	VODKA(10, "vodka", 40F, 0xffffff),
	CHARDONNAY(11, "chardonnay", 11F, 0xb7a535),
	MERLOT(12, "merlot", 11F, 0xa82326),
	CONCENTRATE(13, "concentrate", 12F, 0xa82326),
	ROMAN(14, "roman", 4F, 0xa82326),
	CIDER(15, "cider", 7F, 0xb7a535),
	APPLEJACK(16, "applejack", 40F, 0xcb5e00);

	int subtype;
	String name;
	float alcohol; 
	int color;

	EnumBooze(int subtype, String name, float alcohol, int color) {
		this.subtype = subtype; 
		this.name = name;
		this.alcohol = alcohol;
		this.color = color;
	}
}
