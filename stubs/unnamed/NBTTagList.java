// Stand-in for the game's NBT list tag: compound tags, or strings, in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList {
    private final List<NBTTagCompound> tags = new ArrayList<NBTTagCompound>();

    public void appendTag(NBTTagCompound tag) {
        this.tags.add(tag);
    }

    public int tagCount() {
        return this.tags.size() + this.strings.size();
    }

    public NBTTagCompound getCompoundTagAt(int index) {
        return this.tags.get(index);
    }

    private final List<String> strings = new ArrayList<String>();

    /**
     * A list of strings (a book's pages) keeps them apart from the compounds.
     */
    public void appendString(String value) {
        this.strings.add(value);
    }

    public String getStringTagAt(int index) {
        return index >= 0 && index < this.strings.size() ? this.strings.get(index) : "";
    }

    public NBTTagList copy() {
        NBTTagList copy = new NBTTagList();
        for (NBTTagCompound tag : this.tags) {
            copy.tags.add(tag.copy());
        }
        copy.strings.addAll(this.strings);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagList && this.tags.equals(((NBTTagList) other).tags) && this.strings.equals(((NBTTagList) other).strings);
    }

    @Override
    public int hashCode() {
        return this.tags.hashCode();
    }

    public int compoundCount() {
        return this.tags.size();
    }
}
