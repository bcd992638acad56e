// Stand-in for the game's NBT compound tag: named values kept in a map.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Object> tags = new HashMap<String, Object>();

    public boolean hasKey(String key, int type) {
        return this.tags.containsKey(key);
    }

    public NBTTagList getTagList(String key, int type) {
        Object tag = this.tags.get(key);
        return tag instanceof NBTTagList ? (NBTTagList) tag : new NBTTagList();
    }

    public void setTag(String key, Object tag) {
        this.tags.put(key, tag);
    }

    public Object getTag(String key) {
        return this.tags.get(key);
    }

    public String getString(String key) {
        Object value = this.tags.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void setString(String key, String value) {
        this.tags.put(key, value);
    }

    public byte getByte(String key) {
        Object value = this.tags.get(key);
        return value instanceof Number ? ((Number) value).byteValue() : 0;
    }

    public void setByte(String key, byte value) {
        this.tags.put(key, value);
    }

    public short getShort(String key) {
        Object value = this.tags.get(key);
        return value instanceof Number ? ((Number) value).shortValue() : 0;
    }

    public void setShort(String key, short value) {
        this.tags.put(key, value);
    }

    public void removeTag(String key) {
        this.tags.remove(key);
    }

    public int getInteger(String key) {
        Object value = this.tags.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public void setInteger(String key, int value) {
        this.tags.put(key, value);
    }

    public NBTTagCompound getCompoundTag(String key) {
        Object tag = this.getTag(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(this.tags.get(key));
    }

    public void setBoolean(String key, boolean value) {
        this.tags.put(key, value);
    }

    /**
     * A copy whose lists are copies too.
     */
    public NBTTagCompound copy() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> entry : this.tags.entrySet()) {
            Object value = entry.getValue();
            copy.tags.put(entry.getKey(), value instanceof NBTTagList ? ((NBTTagList) value).copy() : value instanceof NBTTagCompound ? ((NBTTagCompound) value).copy() : value);
        }
        return copy;
    }

    public boolean hasKey(String key) {
        return this.tags.containsKey(key);
    }

    public void setIntArray(String key, int[] value) {
        this.tags.put(key, value);
    }

    public int[] getIntArray(String key) {
        Object value = this.tags.get(key);
        return value instanceof int[] ? (int[]) value : new int[0];
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagCompound && this.tags.equals(((NBTTagCompound) other).tags);
    }

    @Override
    public int hashCode() {
        return this.tags.hashCode();
    }

    public java.util.Set<String> getKeySet() {
        return this.tags.keySet();
    }
}
