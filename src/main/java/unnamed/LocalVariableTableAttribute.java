package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Layout: a 2-byte entry count, then 10-byte entries of start_pc, length, name index, descriptor
 * index and slot.
 */
public class LocalVariableTableAttribute extends Attribute {
    public static final String LOCAL_VARIABLE_TABLE = "LocalVariableTable";
    public static final String LOCAL_VARIABLE_TYPE_TABLE = "LocalVariableTypeTable";

    public LocalVariableTableAttribute(ConstantPool cp) {
        // A 2-byte body holding count 0 is an empty table.
        super(cp, LOCAL_VARIABLE_TABLE, new byte[2]);
        ByteArrayUtil.writeShort(0, this.info, 0);
    }

    /**
     * Constructs an empty table under the given attribute name.
     */
    public LocalVariableTableAttribute(ConstantPool cp, String attrname) {
        super(cp, attrname, new byte[2]);
        ByteArrayUtil.writeShort(0, this.info, 0);
    }

    LocalVariableTableAttribute(ConstantPool cp, int n, DataInputStream in) throws IOException {
        super(cp, n, in);
    }

    /**
     * Constructs a table over the given raw bytes.
     */
    LocalVariableTableAttribute(ConstantPool cp, String attrname, byte[] i) {
        super(cp,attrname, i);
    }

    /**
     * Adds a new entry to the local variable table.
     */
    public void addEntry(int startPc, int length, int name, int descriptor, int index) {
        // Example: with one entry, info grows from 12 to 22 bytes and the new entry fills offsets
        // 12 to 21.
        int n = this.info.length;
        byte[] newInfo = new byte[n + 10];
        // The new count is written first; the copy starts at 2 so the old count is skipped.
        ByteArrayUtil.writeShort(getEntryCount() + 1, newInfo, 0);
        for (int i = 2; i < n; i++)
            newInfo[i] = this.info[i];

        ByteArrayUtil.writeShort(startPc, newInfo, n);
        ByteArrayUtil.writeShort(length, newInfo, n + 2);
        ByteArrayUtil.writeShort(name, newInfo, n + 4);
        ByteArrayUtil.writeShort(descriptor, newInfo, n + 6);
        ByteArrayUtil.writeShort(index, newInfo, n + 8);
        this.info = newInfo;
    }

    @Override
    void renameReferences(String oldname, String newname) {
        ConstantPool cp = this.getConstantPool();
        int n = getEntryCount();
        for (int i = 0; i < n; i++) {
            int pos = i * 10 + 2;
            // Offset 6 in an entry is the descriptor index; 0 means none and is left as is.
            int vIndex = ByteArrayUtil.readShort(info, pos + 6);
            if (vIndex != 0) {
                String vName = cp.getUtf8Info(vIndex);
                vName = renameDescriptor(vName, oldname, newname);
                // The renamed descriptor gets a pool entry of its own; the old entry stays in the
                // pool.
                ByteArrayUtil.writeShort(cp.addUtf8Info(vName), info, pos + 6);
            }
        }
    }

    String renameDescriptor(String vName, String oldname, String newname) {
        return Descriptor.renameClass(vName, oldname, newname);
    }

    @Override
    void remapClasses(Map classnames) {
        ConstantPool cp = this.getConstantPool();
        int n = getEntryCount();
        for (int i = 0; i < n; i++) {
            int pos = i * 10 + 2;
            int d = ByteArrayUtil.readShort(info, pos + 6);
            if (d != 0) {
                String type = cp.getUtf8Info(d);
                type = remapDescriptor(type, classnames);
                ByteArrayUtil.writeShort(cp.addUtf8Info(type), info, pos + 6);
            }
        }
    }

    String remapDescriptor(String vName, Map classnames) {
        return Descriptor.renameClasses(vName, classnames);
    }

    /**
     * Adds <code>delta</code> to a variable index
     * if the index is equal to or greater than <code>start</code>.
     */
    public void shiftIndices(int start, int delta) {
        int n = this.info.length;
        // Steps by byte length rather than entry count; the slot sits at offset 8 of each entry.
        for (int i = 2; i < n; i += 10) {
            int v = ByteArrayUtil.readShort(this.info, i + 8);
            if (v >= start)
                ByteArrayUtil.writeShort(v + delta, this.info, i + 8);
        }
    }

    /**
     * Returns the number of entries in the table.
     */
    public int getEntryCount() {
        return ByteArrayUtil.readShort(this.info, 0);
    }

    /**
     * Returns the <code>start_pc</code> of the <code>i</code>-th entry.
     */
    public int getStartPc(int i) {
        int pos = i * 10 + 2;
        return ByteArrayUtil.readShort(info, pos);
    }

    /**
     * Returns the <code>length</code> of the <code>i</code>-th entry.
     */
    public int getLength(int i) {
        int pos = i * 10 + 2;
        return ByteArrayUtil.readShort(info, pos + 2);
    }

    /**
     * Moves the start pc of entries after <code>where</code> by the gap,
     * or extends the length of entries spanning it.
     */
    void shiftRanges(int where, int gapLength, boolean shiftsOverWhere) {
        int n = getEntryCount();
        for(int i = 0; i < n; i++) {
            int pos = i * 10 + 2;
            int startPc = ByteArrayUtil.readShort(info, pos);
            int length = ByteArrayUtil.readShort(info, pos + 2);
            // Example: where 5, gap 3. An entry at start 8 moves to 11; an entry at start 2 with
            // length 6 grows to length 9.
            if (startPc > where || (shiftsOverWhere && startPc == where && startPc != 0)) {
                startPc += gapLength;
                ByteArrayUtil.writeShort(startPc, info, pos);
            } else if (startPc + length > where || (shiftsOverWhere && startPc + length == where)) {
                length += gapLength;
                ByteArrayUtil.writeShort(length, info, pos + 2);
            }
        }
    }

    /**
     * Returns the index into the constant pool, which represents
     * the name of the local variable of the <code>i</code>-th entry.
     */
    public int getNameIndex(int i) {
        int pos = i * 10 + 6;
        return ByteArrayUtil.readShort(this.info, pos);
    }

    /**
     * Returns the name of the local variable of the
     * <code>i</code>-th entry.
     */
    public String getName(int i) {
        return getConstantPool().getUtf8Info(getNameIndex(i));
    }

    /**
     * Returns the constant pool index of the descriptor of the
     * <code>i</code>-th entry.
     */
    public int getIndex(int i) {
        // i * 10 + 8 is offset 6 of entry i, its descriptor index.
        int pos = i * 10;
        return ByteArrayUtil.readShort(this.info, pos + 8);
    }

    /**
     * Returns the local variable slot of the
     * <code>i</code>-th entry.
     */
    public int getSlot(int i) {
        int pos = i * 10 + 2;
        return ByteArrayUtil.readShort(this.info, pos + 8);
    }

    /**
     * Returns the descriptor of the local variable of the <code>i</code>-th
     * entry.
     */
    public String getSignature(int i) {
        return getConstantPool().getUtf8Info(getIndex(i));
    }

    /**
     * Returns the descriptor of the local variable of the <code>i</code>-th
     * entry.
     */
    public String getTypeSignature(int i) {
        return getSignature(i);
    }

    /**
     * Returns the index value stored in the <code>i</code>-th entry.
     */
    public int getNextStartPc(int i) {
        int pos = i * 10 + 10;
        return  ByteArrayUtil.readShort(this.info, pos);
    }

    /**
     * @param cp    the constant pool table of the new copy.
     * @param classnames    maps from a class name to a new
     *                      class name.
     */
    @Override
    public Attribute copyWith(ConstantPool cp, Map classnames) {
        byte[] src = getInfo();
        byte[] dest = new byte[src.length];
        ConstantPool srcCp = this.getConstantPool();
        // The copy wraps dest now, and dest is filled in place below.
        LocalVariableTableAttribute attr = createCopy(cp, dest);
        int n = ByteArrayUtil.readShort(src, 0);
        ByteArrayUtil.writeShort(n, dest, 0);
        int i = 0;
        int j = 2;
        while (i < n) {
            int start_pc = ByteArrayUtil.readShort(src, j);
            int length = ByteArrayUtil.readShort(src, j + 2);
            int name = ByteArrayUtil.readShort(src, j + 4);
            int type = ByteArrayUtil.readShort(src, j + 6);
            int index = ByteArrayUtil.readShort(src, j + 8);
            ByteArrayUtil.writeShort(start_pc, dest, j);
            ByteArrayUtil.writeShort(length, dest, j + 2);
            // Name entries are copied into the new pool; descriptors are renamed through
            // classnames first.
            if (name != 0)
                name = srcCp.copy(name, cp, null);

            ByteArrayUtil.writeShort(name, dest, j + 4);
            if (type != 0) {
                String desc = srcCp.getUtf8Info(type);
                desc = Descriptor.renameClasses(desc, classnames);
                type = cp.addUtf8Info(desc);
            }

            ByteArrayUtil.writeShort(type, dest, j + 6);
            // start_pc, length and slot are copied unchanged.
            ByteArrayUtil.writeShort(index, dest, j + 8);
            j += 10;
            i++;
        }
        return attr;
    }

    LocalVariableTableAttribute createCopy(ConstantPool cp, byte[] dest) {
        // The copy keeps this table's name, LocalVariableTable or LocalVariableTypeTable.
        return new LocalVariableTableAttribute(cp, getName(), dest);
    }
}
