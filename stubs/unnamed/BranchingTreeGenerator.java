// Stand-in for the game's large jungle tree: grown by the plain tree stand-in (JungleTreeGenerator).
package unnamed;

public class BranchingTreeGenerator extends JungleTreeGenerator {
    /**
     * extraHeight is ignored here, where the game's tree adds random height.
     */
    public BranchingTreeGenerator(boolean notify, int baseHeight, int extraHeight, int woodMeta, int leavesMeta) {
        super(notify, baseHeight, woodMeta, leavesMeta, false);
    }
}
