// Stand-in for the game's mineshaft generator: it starts none here.
package unnamed;

public class MineshaftGenerator extends StructureGenerator {
    @Override
    public String getStructureName() {
        return "Mineshaft";
    }

    @Override
    protected boolean isFeatureChunk(int chunkX, int chunkZ) {
        return false;
    }

    @Override
    protected StructureStart getStructureStart(int chunkX, int chunkZ) {
        return null;
    }
}
