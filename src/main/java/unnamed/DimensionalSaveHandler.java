/*
 * Keeps each dimension's chunks in its own folder under the world directory. It also stamps a save
 * version before writing and runs a final server save on shutdown.
 */
package unnamed;

import java.io.File;

public class DimensionalSaveHandler extends BaseSaveHandler {
    public DimensionalSaveHandler(File worldDirectory, String worldFolder, boolean createDirEvenIfMissing) {
        super(worldDirectory, worldFolder, createDirEvenIfMissing);
    }

    /**
     * Returns the chunk loader responsible for retrieving/storing chunks for the given world provider's save folder.
     */

    @Override
    public ChunkLoader getChunkLoader(WorldProvider provider) {
        File worldDirectory = getWorldDirectory();

        // Nether chunks go to DIM-1 and End chunks to DIM1, each created if absent. Any other
        // provider uses the world directory itself.
        if ((provider instanceof NetherWorldProvider)) {
            File file1 = new File(worldDirectory, "DIM-1");
            file1.mkdirs();
            return new ChunkSaveHandler(file1);
        } else if ((provider instanceof EndWorldProvider)) {
            File file2 = new File(worldDirectory, "DIM1");
            file2.mkdirs();
            return new ChunkSaveHandler(file2);
        } else {
            return new ChunkSaveHandler(worldDirectory);
        }
    }

    @Override
    public void writeSaveData(WorldInfo info, NBTTagCompound compound) {
        // The version is set on info before the superclass writes it into compound.
        info.setSaveVersion(19133);

        super.writeSaveData(info, compound);
    }

    @Override
    public void shutdown() {
        // An interrupted save is only printed, and region files are closed either way.
        try {
            ServerHolder.getInstance().saveAll();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        RegionFileCache.closeAll();
    }
}
