// Stand-in for the game's fortress pieces: the start piece as a hollow box of nether brick, with no further pieces.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FortressPieces {
    static void registerPieces() {
        MapGenStructureIO.registerComponent(StartPiece.class, "NeStart");
    }

    public static class StartPiece extends ShellPiece {
        public List pendingChildren = new ArrayList();

        public StartPiece() {
        }

        public StartPiece(Random rand, int x, int z) {
            super(x, 64, z, 19, 10, 19, Blocks.NETHER_BRICK);
        }
    }
}
