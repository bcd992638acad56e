package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Map;
import javassist.bytecode.ByteArray;

/**
 * Info layout: a two-byte entry count, then one 8-byte entry per class holding inner class index,
 * outer class index, inner name index and access flags. Entry nth starts at 2 + 8 * nth; for nth =
 * 3 the fields sit at offsets 26, 28, 30 and 32.
 */
public class InnerClassesAttribute extends Attribute {

    /**
     * The name of the <code>InnerClasses</code> attribute.
     */
    public static final String NAME = "InnerClasses";

    InnerClassesAttribute(ConstantPool cp, int n, DataInputStream in)
            throws IOException {
        super(cp, n, in);
    }

    private InnerClassesAttribute(ConstantPool cp, byte[] i) {
        super(cp, NAME, i);
    }

    /**
     * Constructs an <code>InnerClasses</code> attribute.
     *
     * @param cp the constant pool.
     */
    public InnerClassesAttribute(ConstantPool cp) {
        // An empty attribute is just a two-byte count of zero.
        super(cp, NAME, new byte[2]);
        ByteArray.write16bit(0, getInfo(), 0);
    }

    /**
     * Returns the number of classes listed in this attribute.
     */
    public int getInnerClassCount() {
        return ByteArray.readU16bit(getInfo(), 0);
    }

    /**
     * Returns the constant pool index of the inner class info (to be passed to
     * {@link ConstantPool#getClassInfo ConstantPool.getClassInfo}) with the
     * specified position in the list of classes.
     *
     * @param nth an index in the list of all inner classes. Must be less than
     *            {@link #getInnerClassCount getInnerClassCount()}.
     * @return the constant pool index of the inner class info, or 0, for member classes
     */
    public int getInnerClassIndex(int nth) {
        // There is no check against the count here, so callers must keep nth below
        // getInnerClassCount().
        return ByteArray.readU16bit(getInfo(), 2 + 8 * nth);
    }

    /**
     * Returns the name of the inner class that is at the specified position in
     * the list of classes.
     *
     * @param nth an index in the list of all inner classes. Must be less than
     *            {@link #getInnerClassCount getInnerClassCount()}.
     * @return the binary name of the inner class, as given by
     * {@link ConstantPool#getClassInfo ConstantPool.getClassInfo}
     */
    public String getInnerClassName(int nth) {
        int i = getInnerClassIndex(nth);
        // Index 0 means no class info, and is reported as null rather than looked up.
        return i == 0 ? null : constantPool.getClassInfo(i);
    }

    /**
     * Sets the inner class info that is at the position with the given index in
     * the list of classes.
     *
     * @param nth   an index in the list of all inner classes. Must be less than
     *              {@link #getInnerClassCount getInnerClassCount()}.
     * @param index the constant pool index of the new inner class info, or 0, for member classes
     */
    public void setInnerClassIndex(int nth, int index) {
        ByteArray.write16bit(index, getInfo(), 2 + 8 * nth);
    }

    /**
     * Returns the constant pool index of outer class info (to be passed to
     * {@link ConstantPool#getClassInfo ConstantPool.getClassInfo}) with the
     * specified position in the list of classes.
     *
     * @param nth an index in the list of all inner classes. Must be less than
     *            {@link #getInnerClassCount getInnerClassCount()}.
     * @return the constant pool index of the outer class info, or 0, for anonymous and local classes
     */
    public int getOuterClassIndex(int nth) {
        return ByteArray.readU16bit(getInfo(), 4 + 8 * nth);
    }

    /**
     * Returns the name of the outer class that is at the specified position in
     * the list of classes.
     *
     * @param nth an index in the list of all inner classes. Must be less than
     *            {@link #getInnerClassCount getInnerClassCount()}.
     * @return the binary name of the outer class, as given by
     * {@link ConstantPool#getClassInfo ConstantPool.getClassInfo}, or null, for anonymous
     * and local classes.
     */
    public String getOuterClassName(int nth) {
        int i = getOuterClassIndex(nth);
        return i == 0 ? null : constantPool.getClassInfo(i);
    }

    /**
     * Sets the outer class info that is at the position with the given index in
     * the list of classes.
     *
     * @param nth   an index in the list of all inner classes. Must be less than
     *              {@link #getInnerClassCount getInnerClassCount()}.
     * @param index the constant pool index of the new outer class info, or 0, for anonymous and local classes
     */
    public void setOuterClassIndex(int nth, int index) {
        ByteArray.write16bit(index, getInfo(), 4 + 8 * nth);
    }

    /**
     * Returns the constant pool index of the inner class simple name that is at
     * the specified position in the list of classes.
     *
     * @param nth an index in the list of all inner classes. Must be less than
     *            {@link #getInnerClassCount getInnerClassCount()}.
     * @return the constant pool index of the inner class simple name, or 0, for
     * anonymous classes
     */
    public int getInnerNameIndex(int nth) {
        return ByteArray.readU16bit(getInfo(), 6 + nth * 8);
    }

    /**
     * Returns the simple name of the inner class that is at the specified
     * position in the list of classes.
     *
     * @param nth an index in the list of all inner classes. Must be less than
     *            {@link #getInnerClassCount getInnerClassCount()}.
     * @return the simple name of the inner class, or null, for anonymous
     * classes
     */
    public String getInnerSimpleName(int nth) {
        int i = getInnerNameIndex(nth);
        // Index 0 marks an anonymous class, which has no simple name.
        return i == 0 ? null : constantPool.getUtf8Info(i);
    }

    /**
     * Sets the constant pool index of the inner class name at the position with
     * the given index in the list of classes.
     *
     * @param nth   an index in the list of all inner classes. Must be less than
     *              {@link #getInnerClassCount getInnerClassCount()}.
     * @param index the constant pool index of the new inner class name, or 0, for anonymous classes
     */
    public void setInnerNameIndex(int nth, int index) {
        ByteArray.write16bit(index, getInfo(), 6 + 8 * nth);
    }

    /**
     * Returns the access flags of the inner class that is at the specified
     * position in the list of classes.
     *
     * @param nth an index in the list of all inner classes. Must be less than
     *            {@link #getInnerClassCount getInnerClassCount()}.
     * @return the access flags.
     */
    public int getInnerAccessFlags(int nth) {
        return ByteArray.readU16bit(getInfo(), 8 + nth * 8);
    }

    /**
     * Sets the inner class access flags that is at the position with the given
     * index in the list of classes.
     *
     * @param nth   an index in the list of all inner classes. Must be less than
     *              {@link #getInnerClassCount getInnerClassCount()}.
     * @param flags the new access flags.
     * @see #getInnerAccessFlags getInnerAccessFlags
     */
    public void setInnerAccessFlags(int nth, int flags) {
        ByteArray.write16bit(flags, getInfo(), 8 + nth * 8);
    }

    /**
     * Adds a class to the list of classes. The new entry is appended at the end
     * of the list.
     *
     * @param innerClass the binary name of an inner class stored in this entry.
     * @param outerClass the binary name of an outer class, or null, for
     *                   anonymous and local classes.
     * @param innerName  the simple name of the inner class, or null, for
     *                   anonymous classes.
     * @param innerAccessFlags the access flags of the inner class.
     * @see #getInnerAccessFlags(int)
     */
    public void addEntry(String innerClass, String outerClass,
                         String innerName, int innerAccessFlags) {

        // The pool entries are added first, and the indices they return are written into the new
        // entry.
        int inner = constantPool.addClassInfo(innerClass);
        int outer = constantPool.addClassInfo(outerClass);
        int name = constantPool.addUtf8Info(innerName);

        addEntryIndices(inner, outer, name, innerAccessFlags);
    }

    /**
     * Adds a class to the list of classes. The new entry is appended at the end
     * of the list.
     *
     * @param innerClass       constant pool index of an inner class info stored in this
     *                         entry.
     * @param outerClass       constant pool index of an outer class, or 0, for anonymous
     *                         and local classes.
     * @param innerName        constant pool index of the simple name of the inner class, or
     *                         0, for anonymous classes.
     * @param innerAccessFlags the access flags.
     */
    public void addEntryIndices(int innerClass, int outerClass, int innerName, int innerAccessFlags) {
        byte[] i = getInfo();
        int n = i.length;
        // The array grows by one 8-byte entry. For a count of 2, n is 18, the new length is 26,
        // and the entry fills offsets 18 to 25.
        byte[] newInfo = new byte[8 + n];

        // Copying starts at offset 2 because the count is rewritten separately below.
        for (int j = 2; j < n; j++) {
            newInfo[j] = i[j];
        }

        int num = ByteArray.readU16bit(i, 0);
        ByteArray.write16bit(num + 1, newInfo, 0);
        ByteArray.write16bit(innerClass, newInfo, n);
        ByteArray.write16bit(outerClass, newInfo, n + 2);
        ByteArray.write16bit(innerName, newInfo, n + 4);
        ByteArray.write16bit(innerAccessFlags, newInfo, n + 6);
        // This replaces the info array, so arrays fetched earlier through getInfo no longer match
        // the attribute.
        setInfo(newInfo);
    }

    @Override
    public Attribute copyWith(ConstantPool cp,
                              Map classnames) {
        byte[] i = getInfo();
        byte[] newInfo = new byte[i.length];
        ConstantPool srcCp = getConstantPool();
        InnerClassesAttribute attr
                = new InnerClassesAttribute(cp, newInfo);
        // The output keeps the same entry count and size, since every index is rewritten as two
        // bytes in the same position.
        int n = ByteArray.readU16bit(i, 0);
        int pos = 2;
        ByteArray.write16bit(n, newInfo, 0);

        for (int j = 0; j < n; j++) {
            int misc;
            int inner = ByteArray.readU16bit(i, pos);
            int outer = ByteArray.readU16bit(i, pos + 2);
            int name = ByteArray.readU16bit(i, pos + 4);
            int access = ByteArray.readU16bit(i, pos + 6);
            // Zero indices stay zero because they mean "absent" and have no pool entry to copy.
            // Non-zero indices are copied into the target pool cp.
            misc = inner == 0 ? 0 : srcCp.copy(inner, cp, classnames);
            ByteArray.write16bit(misc, newInfo, pos);
            misc = outer == 0 ? 0 : srcCp.copy(outer, cp, classnames);
            ByteArray.write16bit(misc, newInfo, pos + 2);
            misc = name == 0 ? 0 : srcCp.copy(name, cp, classnames);
            ByteArray.write16bit(misc, newInfo, pos + 4);
            // Access flags are not pool indices, so they are copied unchanged.
            misc = access;
            ByteArray.write16bit(misc, newInfo, pos + 6);
            pos = pos + 8;
        }

        return attr;
    }
}
