// Stand-in for the game's large spruce: grown by the plain tree stand-in (JungleTreeGenerator).
package unnamed;

public class MegaSpruceTreeFeature extends JungleTreeGenerator {
    public MegaSpruceTreeFeature(boolean notify, boolean redwood) {
        // Both arguments are ignored here, unlike the game's.
        super(notify, 8, 1, 1, false);
    }
}
