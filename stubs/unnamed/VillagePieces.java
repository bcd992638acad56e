// Stand-in for the game's village pieces: the start as a cobblestone well with two houses of planks beside it, no weighted pieces and no roads.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VillagePieces {
    static void registerPieces() {
        MapGenStructureIO.registerComponent(Start.class, "ViStart");
        MapGenStructureIO.registerComponent(House.class, "ViH");
    }

    /**
     * This always returns an empty list; the game's gives weighted house pieces scaled by size.
     */
    public static List getStructureVillageWeightedPieceList(Random rand, int size) {
        return new ArrayList();
    }

    public static class Start extends ShellPiece {
        public List pendingPrimary = new ArrayList();
        public List pendingSecondary = new ArrayList();

        public Start() {
        }

        /**
         * Only x and z are used, and y is fixed at 64.
         */
        public Start(BiomeProvider biomes, int type, Random rand, int x, int z, List pieces, int size) {
            super(x, 64, z, 6, 4, 6, Blocks.COBBLESTONE);
        }

        /**
         * A house on each side of the well.
         */
        @Override
        public void buildComponent(StructureComponent start, List pieces, Random rand) {
            pieces.add(new House(this.boundingBox.minX - 8, this.boundingBox.minZ));
            pieces.add(new House(this.boundingBox.maxX + 3, this.boundingBox.minZ));
        }
    }

    public static class House extends ShellPiece {
        public House() {
        }

        public House(int x, int z) {
            super(x, 64, z, 5, 5, 5, Blocks.PLANKS);
        }
    }

    public static class Road extends ShellPiece {
    }
}
