// Stand-in for the game's structure generator base: starts the structures of the chunks it chooses near the chunk being made, places their pieces when a chunk is populated and finds the structure at a position.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public abstract class StructureGenerator extends MapGenerator {
    protected final Map<Long, StructureStart> structureMap = new HashMap<Long, StructureStart>();

    public abstract String getStructureName();

    protected abstract boolean isFeatureChunk(int chunkX, int chunkZ);

    protected abstract StructureStart getStructureStart(int chunkX, int chunkZ);

    @Override
    protected void generateChunk(World worldIn, int sourceChunkX, int sourceChunkZ, int chunkX, int chunkZ, BlockStorage storage) {
        Long key = (long) sourceChunkX << 32 | sourceChunkZ & 0xFFFFFFFFL;
        if (!this.structureMap.containsKey(key)) {
            this.rand.nextInt();
            if (this.isFeatureChunk(sourceChunkX, sourceChunkZ)) {
                this.structureMap.put(key, this.getStructureStart(sourceChunkX, sourceChunkZ));
            }
        }
    }

    /**
     * Places the pieces of every structure that reach into the 16x16 area populated from the
     * chunk; true when one did.
     */
    public boolean generateStructure(World worldIn, Random rand, ChunkPos pos) {
        int x = (pos.chunkXPos << 4) + 8;
        int z = (pos.chunkZPos << 4) + 8;
        boolean placed = false;
        for (StructureStart start : this.structureMap.values()) {
            if (start.isValid() && start.getBoundingBox() != null && start.getBoundingBox().intersectsXZ(x, z, x + 15, z + 15)) {
                start.generateStructure(worldIn, rand, new BoundingBox(x, 1, z, x + 15, 512, z + 15));
                placed = true;
            }
        }
        return placed;
    }

    /**
     * The structure whose pieces contain the position, or null.
     */
    protected StructureStart getStructureStart(BlockPos pos) {
        for (StructureStart start : this.structureMap.values()) {
            if (start.isValid() && start.getBoundingBox() != null && start.getBoundingBox().contains(pos)) {
                for (Object component : start.components) {
                    if (((StructureComponent) component).getBoundingBox().contains(pos)) {
                        return start;
                    }
                }
            }
        }
        return null;
    }

    public boolean isInsideStructure(BlockPos pos) {
        return this.getStructureStart(pos) != null;
    }

    public boolean isPositionInStructure(World worldIn, BlockPos pos) {
        for (StructureStart start : this.structureMap.values()) {
            if (start.isValid() && start.getBoundingBox() != null && start.getBoundingBox().contains(pos)) {
                return true;
            }
        }
        return false;
    }
}
