// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class BiomeGenBase {
	public static final BiomeGenBase plains = new BiomeGenBase("Plains", 0.8F, 0.4F, 0.3F);

	public final String biomeName;
	public float temperature;
	public float rainfall;
	public float maxHeight;

	public BiomeGenBase(String name, float temperature, float rainfall, float maxHeight) {
		this.biomeName = name;
		this.temperature = temperature;
		this.rainfall = rainfall;
		this.maxHeight = maxHeight;
	}
}
