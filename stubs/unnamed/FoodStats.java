// Stand-in for the game's hunger level.
package unnamed;

public class FoodStats {
    private int foodLevel = 20;

    public int getFoodLevel() {
        return this.foodLevel;
    }

    public void addStats(int foodLevel, float saturation) {
        // Saturation is ignored here; the game stores it too.
        this.foodLevel = Math.min(20, this.foodLevel + foodLevel);
    }
}
