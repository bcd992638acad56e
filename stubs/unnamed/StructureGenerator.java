// Stand-in for the game's structure generator base: starts the structures of the chunks it chooses near the chunk being made, places their pieces when a chunk is populated, finds the structure at a position, and keeps its starts in the world's saved data under its name (read back there first).
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public abstract class StructureGenerator extends MapGenerator {
    protected final Map<Long, StructureStart> structureMap = new HashMap<Long, StructureStart>();

    public abstract String getStructureName();

    protected abstract boolean isFeatureChunk(int chunkX, int chunkZ);

    protected abstract StructureStart getStructureStart(int chunkX, int chunkZ);

    private MapGenStructureData structureData;
    private DataStorage structureStorage;

    @Override
    protected void generateChunk(World worldIn, int sourceChunkX, int sourceChunkZ, int chunkX, int chunkZ, BlockStorage storage) {
        this.initializeStructureData(worldIn);
        Long key = (long) sourceChunkX << 32 | sourceChunkZ & 0xFFFFFFFFL;
        if (!this.structureMap.containsKey(key)) {
            this.rand.nextInt();
            if (this.isFeatureChunk(sourceChunkX, sourceChunkZ)) {
                StructureStart start = this.getStructureStart(sourceChunkX, sourceChunkZ);
                this.structureMap.put(key, start);
                this.setStructureStart(sourceChunkX, sourceChunkZ, start);
            }
        }
    }

    /**
     * Once for each data storage the world has (the save's, once it is open): the starts saved
     * there are read back in place of those made, and those made before go into it.
     */
    private void initializeStructureData(World worldIn) {
        DataStorage storage = worldIn.getMapStorage();
        // The game reads its saved starts only the first time; here they are read again whenever
        // the world hands out a different storage object.
        if (storage == this.structureStorage) {
            return;
        }
        this.structureStorage = storage;
        this.structureData = (MapGenStructureData) storage.loadData(MapGenStructureData.class, this.getStructureName());
        if (this.structureData == null) {
            this.structureData = new MapGenStructureData(this.getStructureName());
            storage.setData(this.getStructureName(), this.structureData);
        } else {
            NBTTagCompound features = this.structureData.getTagCompound();
            for (String name : features.getKeySet()) {
                StructureStart start = MapGenStructureIO.getStructureStart(features.getCompoundTag(name), worldIn);
                if (start != null) {
                    this.structureMap.put((long) start.getChunkPosX() << 32 | start.getChunkPosZ() & 0xFFFFFFFFL, start);
                }
            }
        }
        for (Map.Entry<Long, StructureStart> entry : this.structureMap.entrySet()) {
            this.setStructureStart((int) (entry.getKey() >> 32), (int) (long) entry.getKey(), entry.getValue());
        }
    }

    private void setStructureStart(int chunkX, int chunkZ, StructureStart start) {
        this.structureData.writeInstance(start.writeStructureComponentsToNBT(), chunkX, chunkZ);
        this.structureData.markDirty();
    }

    /**
     * Places the pieces of every structure that reach into the 16x16 area populated from the
     * chunk; true when one did.
     */
    public boolean generateStructure(World worldIn, Random rand, ChunkPos pos) {
        this.initializeStructureData(worldIn);
        int x = (pos.chunkXPos << 4) + 8;
        int z = (pos.chunkZPos << 4) + 8;
        boolean placed = false;
        for (StructureStart start : this.structureMap.values()) {
            if (start.isValid() && start.getBoundingBox() != null && start.getBoundingBox().intersectsXZ(x, z, x + 15, z + 15)) {
                start.generateStructure(worldIn, rand, new BoundingBox(x, 1, z, x + 15, 512, z + 15));
                placed = true;
                this.setStructureStart(start.getChunkPosX(), start.getChunkPosZ(), start);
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
