/*
 * Keeps saved data only by key in the inherited map, with no file behind it. loadData ignores the
 * class, saveAllData does nothing, and every id is 0.
 */
package unnamed;

public class SavedDataStorage extends DataStorage {
    public SavedDataStorage() {
        super(null);
    }

    @Override
    public SavedData loadData(Class clazz, String s) {
        return (SavedData) loadedData.get(s);
    }

    @Override
    public void setData(String s, SavedData worldsaveddata) {
        loadedData.put(s, worldsaveddata);
    }

    @Override
    public void saveAllData() {
    }

    @Override
    public int getUniqueDataId(String s) {
        return 0;
    }
}
