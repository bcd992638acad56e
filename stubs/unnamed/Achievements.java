// Stand-in for the game's achievement list.
package unnamed;

public class Achievements {
    public static final TextComponentEntry breedAnimal = new TextComponentEntry();
}
