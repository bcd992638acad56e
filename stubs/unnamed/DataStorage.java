// Stand-in for the game's saved-data storage: data by name, read from and written to the save handler's data folder (name.dat, gzip-compressed), with the id counters of numbered data.
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DataStorage {
    private static final Logger LOGGER = LogManager.getLogger();
    private final BaseSaveHandler saveHandler;
    protected Map<String, SavedData> loadedData = new HashMap<String, SavedData>();
    private final Map<String, Integer> idCounts = new HashMap<String, Integer>();

    public DataStorage(BaseSaveHandler saveHandler) {
        this.saveHandler = saveHandler;
    }

    /**
     * The data under the name, read from its file the first time; null where there is none.
     */
    public SavedData loadData(Class clazz, String name) {
        SavedData data = this.loadedData.get(name);
        if (data == null && this.saveHandler != null) {
            File file = this.saveHandler.getMapFileFromName(name);
            if (file.exists()) {
                try (FileInputStream input = new FileInputStream(file)) {
                    data = (SavedData) clazz.getConstructor(String.class).newInstance(name);
                    data.readFromNBT(CompressedStreamTools.readCompressed(input).getCompoundTag("data"));
                    this.loadedData.put(name, data);
                } catch (IOException | ReflectiveOperationException | RuntimeException e) {
                    LOGGER.error("Cannot read saved data {}", file, e);
                    data = null;
                }
            }
        }
        return data;
    }

    public void setData(String name, SavedData data) {
        this.loadedData.put(name, data);
    }

    /**
     * Writes each data marked dirty.
     */
    public void saveAllData() {
        for (SavedData data : this.loadedData.values()) {
            if (data.isDirty() && this.saveHandler != null) {
                NBTTagCompound root = new NBTTagCompound();
                NBTTagCompound tags = new NBTTagCompound();
                data.writeToNBT(tags);
                root.setTag("data", tags);
                try (FileOutputStream output = new FileOutputStream(this.saveHandler.getMapFileFromName(data.mapName))) {
                    CompressedStreamTools.writeCompressed(root, output);
                    data.setDirty(false);
                } catch (IOException e) {
                    LOGGER.error("Cannot save data {}", data.mapName, e);
                }
            }
        }
    }

    /**
     * The next free number for data named with the key (map_0, map_1, ...).
     */
    public int getUniqueDataId(String key) {
        // Counts live only in memory here; the game's storage reads and rewrites idcounts.dat, so
        // numbers go on across restarts.
        int id = this.idCounts.containsKey(key) ? this.idCounts.get(key) + 1 : 0;
        this.idCounts.put(key, id);
        return id;
    }
}
