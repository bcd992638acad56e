/*
 * Contract for loading and saving per-player state as an NBTTagCompound.
 */
package unnamed;

public interface NbtSerializable {

	void load(EntityPlayer player);

	NBTTagCompound save(EntityPlayer player);

	String[] getKeys();

}
