// Stand-in for the game's temple pieces: the swamp hut, the desert and the jungle pyramid as hollow boxes of planks, sandstone and cobblestone.
package unnamed;

import java.util.Random;

public class TemplePieces {
    static void registerPieces() {
        MapGenStructureIO.registerComponent(SwampHut.class, "TeSH");
        MapGenStructureIO.registerComponent(DesertPyramid.class, "TeDP");
        MapGenStructureIO.registerComponent(JunglePyramid.class, "TeJP");
    }

    public static class SwampHut extends ShellPiece {
        public SwampHut() {
        }

        public SwampHut(Random rand, int x, int z) {
            super(x, 64, z, 7, 7, 9, Blocks.PLANKS);
        }
    }

    public static class DesertPyramid extends ShellPiece {
        public DesertPyramid() {
        }

        public DesertPyramid(Random rand, int x, int z) {
            super(x, 64, z, 21, 15, 21, Blocks.SANDSTONE);
        }
    }

    public static class JunglePyramid extends ShellPiece {
        public JunglePyramid() {
        }

        public JunglePyramid(Random rand, int x, int z) {
            super(x, 64, z, 12, 10, 15, Blocks.COBBLESTONE);
        }
    }
}
