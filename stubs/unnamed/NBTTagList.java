// Stand-in for the game's NBT list tag: compound tags in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList {
    private final List<NBTTagCompound> tags = new ArrayList<NBTTagCompound>();

    public void appendTag(NBTTagCompound tag) {
        this.tags.add(tag);
    }

    public int tagCount() {
        return this.tags.size();
    }

    public NBTTagCompound getCompoundTagAt(int index) {
        return this.tags.get(index);
    }

    public NBTTagList copy() {
        NBTTagList copy = new NBTTagList();
        for (NBTTagCompound tag : this.tags) {
            copy.tags.add(tag.copy());
        }
        return copy;
    }
}
