// Stand-in for the game's ocean monument generator: one chunk in each 32x32 region may start a monument (the first commit's MonumentPieces.MonumentStart) where deep ocean is all around.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MonumentStructure extends StructureGenerator {
    private static final int SPACING = 32;
    private static final int SEPARATION = 5;

    static {
        MonumentPieces.registerPieces();
    }

    public List getSpawnList() {
        // Always empty here, where the game's monument gives its guardian spawn list.
        return new ArrayList();
    }

    @Override
    public String getStructureName() {
        return "Monument";
    }

    @Override
    protected boolean isFeatureChunk(int chunkX, int chunkZ) {
        int regionX = Math.floorDiv(chunkX, SPACING);
        int regionZ = Math.floorDiv(chunkZ, SPACING);
        java.util.Random random = this.world.getRandomWithSeed(regionX, regionZ, 10387313);
        int x = regionX * SPACING + (random.nextInt(SPACING - SEPARATION) + random.nextInt(SPACING - SEPARATION)) / 2;
        int z = regionZ * SPACING + (random.nextInt(SPACING - SEPARATION) + random.nextInt(SPACING - SEPARATION)) / 2;
        return chunkX == x && chunkZ == z && this.world.getBiomeProvider().areBiomesViable(chunkX * 16 + 8, chunkZ * 16 + 8, 29, Arrays.asList(Biome.DEEP_OCEAN));
    }

    @Override
    protected StructureStart getStructureStart(int chunkX, int chunkZ) {
        StructureStart start = new StructureStart(chunkX, chunkZ);
        EnumFacing facing = EnumFacing.byHorizontalIndex(this.rand.nextInt(4));
        start.components.add(new MonumentPieces.MonumentStart(this.rand, chunkX * 16 - 29, chunkZ * 16 - 29, facing));
        start.updateBoundingBox();
        return start;
    }
}
