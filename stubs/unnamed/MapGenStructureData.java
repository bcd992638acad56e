// Stand-in for the game's saved data of one structure generator: each structure start's saved form under its chunk ("[x,z]"), in "Features".
package unnamed;

public class MapGenStructureData extends SavedData {
    private NBTTagCompound features = new NBTTagCompound();

    public MapGenStructureData(String name) {
        super(name);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        this.features = nbt.getCompoundTag("Features");
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        nbt.setTag("Features", this.features);
    }

    public void writeInstance(NBTTagCompound start, int chunkX, int chunkZ) {
        this.features.setTag("[" + chunkX + "," + chunkZ + "]", start);
    }

    public NBTTagCompound getTagCompound() {
        return this.features;
    }
}
