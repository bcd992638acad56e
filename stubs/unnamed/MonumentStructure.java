// Stand-in for the game's ocean monument generator: it starts none here.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MonumentStructure extends StructureGenerator {
    public List getSpawnList() {
        return new ArrayList();
    }

    @Override
    public String getStructureName() {
        return "Monument";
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
