// Stand-in for the game's watched entity data: the stand-in watches no values.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntityDataList {
    private final List<Object> entries = new ArrayList<Object>();

    public boolean hasChanged() {
        return false;
    }

    public boolean isBlank() {
        return this.entries.isEmpty();
    }

    public List<Object> getAllEntries() {
        return this.entries;
    }

    /**
     * The stand-in watches no values: only the end marker (127) goes out.
     */
    public void writeTo(PacketBuffer buffer) {
        buffer.writeByte(127);
    }

    public static List<Object> readEntries(PacketBuffer buffer) {
        if (buffer.readByte() != 127) {
            throw new IllegalStateException("the stand-in reads no watched values");
        }
        return null;
    }
}
