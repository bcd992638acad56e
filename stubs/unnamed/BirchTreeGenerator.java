// Stand-in for the game's  5, 2, 2, false:birch tree: grown by the plain tree stand-in (JungleTreeGenerator).
package unnamed;

public class BirchTreeGenerator extends JungleTreeGenerator {
    public BirchTreeGenerator(boolean notify, boolean tall) {
        super(notify, tall ? 7 : 5, 2, 2, false);
    }
}
