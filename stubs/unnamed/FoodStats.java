// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class FoodStats {
	public int foodLevel = 20;
	public float saturationLevel = 5.0F;

	/** Adds food (capped at 20) and saturation (capped at the food level). */
	public void a(int food, float saturationModifier) {
		foodLevel = Math.min(foodLevel + food, 20);
		saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel);
	}
}
