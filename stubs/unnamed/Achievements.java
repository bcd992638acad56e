// Stand-in for the game's achievements: those the furnace's output slot and breeding award.
package unnamed;

public class Achievements {
    public static final TextComponentEntry acquireIron = new TextComponentEntry();
    public static final TextComponentEntry cookFish = new TextComponentEntry();
    public static final TextComponentEntry breedAnimal = new TextComponentEntry();
}
