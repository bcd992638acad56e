// Stand-in for the game's village pieces: the start as a cobblestone well, no weighted houses and no roads.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VillagePieces {
    static {
        MapGenStructureIO.registerComponent(Start.class, "ViStart");
    }

    public static List getStructureVillageWeightedPieceList(Random rand, int size) {
        return new ArrayList();
    }

    public static class Start extends ShellPiece {
        public List pendingPrimary = new ArrayList();
        public List pendingSecondary = new ArrayList();

        public Start() {
        }

        public Start(BiomeProvider biomes, int type, Random rand, int x, int z, List pieces, int size) {
            super(x, 64, z, 6, 4, 6, Blocks.COBBLESTONE);
        }
    }

    public static class Road extends ShellPiece {
    }
}
