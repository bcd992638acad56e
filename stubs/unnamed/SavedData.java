// Stand-in for the game's saved data (maps, villages, structures): a named compound kept by a data storage, written when marked dirty.
package unnamed;

public abstract class SavedData {
    public final String mapName;
    private boolean dirty;

    public SavedData(String name) {
        this.mapName = name;
    }

    public abstract void readFromNBT(NBTTagCompound nbt);

    public abstract void writeToNBT(NBTTagCompound nbt);

    public void markDirty() {
        this.dirty = true;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return this.dirty;
    }
}
