// Stand-in for the game's flat chunk provider: every chunk the layers of a flat preset (the first commit's BlockSelector) with its biome; nothing is populated.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FlatChunkGenerator implements ChunkGenerator {
    private final World world;
    private final BlockSelector preset;

    public FlatChunkGenerator(World world, String options) {
        this.world = world;
        this.preset = BlockSelector.parse(options);
    }

    @Override
    public Chunk2 provideChunk(int chunkX, int chunkZ) {
        BlockStorage storage = new BlockStorage();
        for (Object layer : this.preset.getEntries()) {
            BlockEntry entry = (BlockEntry) layer;
            for (int y = entry.getOffset(); y < entry.getOffset() + entry.getCount(); y++) {
                for (int x = 0; x < 16; x++) {
                    for (int z = 0; z < 16; z++) {
                        storage.setState(x, y, z, entry.getBlock());
                    }
                }
            }
        }
        Chunk2 chunk = new Chunk2(this.world, storage, chunkX, chunkZ);
        java.util.Arrays.fill(chunk.getBiomeArray(), (byte) this.preset.getDefaultValue());
        return chunk;
    }

    @Override
    public boolean chunkExists(int chunkX, int chunkZ) {
        return true;
    }

    /**
     * Nothing is decorated here; the game's flat generator adds the preset's lakes, dungeons and
     * structures.
     */
    @Override
    public void populate(ChunkGenerator provider, int chunkX, int chunkZ) {
    }

    @Override
    public boolean populateStructures(ChunkGenerator provider, Chunk2 chunk, int chunkX, int chunkZ) {
        return false;
    }

    @Override
    public boolean saveChunks(boolean saveAll, MessageSink progress) {
        return true;
    }

    @Override
    public void saveExtraData() {
    }

    @Override
    public boolean unloadQueuedChunks() {
        return false;
    }

    @Override
    public boolean canSave() {
        return true;
    }

    @Override
    public String makeString() {
        return "FlatLevelSource";
    }

    /**
     * Always empty here, so no creatures spawn, where the game returns the biome's list for the
     * type.
     */
    @Override
    public List getPossibleCreatures(CreatureType type, BlockPos pos) {
        return new ArrayList();
    }

    /**
     * Always null here, where the game looks up a stronghold when the preset has one.
     */
    @Override
    public BlockPos getNearestStructurePos(World world, String structureName, BlockPos pos) {
        return null;
    }

    @Override
    public int getLoadedChunkCount() {
        return 0;
    }

    @Override
    public void recreateStructures(Chunk2 chunk, int chunkX, int chunkZ) {
    }

    @Override
    public Chunk2 provideChunkAt(BlockPos pos) {
        return this.provideChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }
}
