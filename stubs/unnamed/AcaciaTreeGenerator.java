// Stand-in for the game's acacia: grown by the plain tree stand-in (JungleTreeGenerator).
package unnamed;

public class AcaciaTreeGenerator extends JungleTreeGenerator {
    public AcaciaTreeGenerator(boolean notify) {
        super(notify, 5, 4, 0, false);
    }
}
