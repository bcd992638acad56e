// Stand-in for the game's stronghold generator: it starts none here.
package unnamed;

public class StrongholdGenerator extends StructureGenerator {
    @Override
    public String getStructureName() {
        return "Stronghold";
    }

    @Override
    protected boolean isFeatureChunk(int chunkX, int chunkZ) {
        return false;
    }

    @Override
    protected StructureStart getStructureStart(int chunkX, int chunkZ) {
        return null;
    }

    public BlockPos findNearestStronghold(World worldIn, BlockPos pos) {
        // Always null here, where the game searches its strongholds for the closest one.
        return null;
    }
}
