package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Base attribute.
 */
public class Attribute {

	/**
	 * Constant pool of this class.
	 */
	protected ConstantPool constantPool;

	/**
	 * Constant pool index of the name of this attribute.
	 */
	int nameIndex;

	/**
	 * byte array of info part of this attribute.
	 */
	byte[] info;

	protected Attribute(ConstantPool cp, int attrname, byte[] attrinfo) {
		constantPool = cp;
		nameIndex = attrname;
		info = attrinfo;
	}

	protected Attribute(ConstantPool cp, String attrname) {
		this(cp, attrname, (byte[])null);
	}

	public Attribute(ConstantPool cp, String attrname, byte[] attrinfo) {
		this(cp, cp.addUtf8Info(attrname), attrinfo);
	}

	/**
	 * Reads the u4 length and then exactly that many info bytes; the caller has already consumed
	 * the u2 name index. A negative length makes the array allocation throw.
	 */
	protected Attribute(ConstantPool cp, int nameIdx, DataInputStream in) throws IOException {
		constantPool = cp;
		nameIndex = nameIdx;
		int len = in.readInt();
		info = new byte[len];
		if (len > 0)
			in.readFully(info);
	}

	/**
	 * Reads an attribute and creates the subclass matching its name,
	 * or a plain attribute for unknown names.
	 */
	static Attribute read(ConstantPool cp, DataInputStream in) throws IOException {
		// The name index is read as unsigned, so 0 to 65535. The name it points to must not be
		// empty, or charAt(0) throws.
		int name = in.readUnsignedShort();
		String nameStr = cp.getUtf8Info(name);
		// the first letter narrows down which names need to be compared
		char first = nameStr.charAt(0);
		// Names are split by first letter: below 'E', 'E' to 'L', 'M' to 'R', and 'S' onwards. A
		// new name must go in the branch for its first letter, or it falls through to a plain
		// attribute.
		if (first < 'M') {
			if (first < 'E') {
				if (nameStr.equals("AnnotationDefault"))
					return new AnnotationDefaultAttribute(cp, name, in);
				if (nameStr.equals("BootstrapMethods"))
					return new BootstrapMethodsAttribute(cp, name, in);
				if (nameStr.equals("Code"))
					return new CodeAttribute(cp, name, in);
				if (nameStr.equals("ConstantValue"))
					return new ConstantValueAttribute(cp, name, in);
				if (nameStr.equals("Deprecated"))
					return new DeprecatedAttribute(cp, name, in);
			}
			else {
				if (nameStr.equals("EnclosingMethod"))
					return new EnclosingMethodAttribute(cp, name, in);
				if (nameStr.equals("Exceptions"))
					return new ExceptionsAttribute(cp, name, in);
				if (nameStr.equals("InnerClasses"))
					return new InnerClassesAttribute(cp, name, in);
				if (nameStr.equals("LineNumberTable"))
					return new LineNumberTableAttribute(cp, name, in);
				if (nameStr.equals("LocalVariableTable"))
					return new LocalVariableTableAttribute(cp, name, in);
				if (nameStr.equals("LocalVariableTypeTable"))
					return new LocalVariableTypeTableAttribute(cp, name, in);
			}
		}
		else if (first < 'S') {
			if (nameStr.equals("MethodParameters"))
				return new MethodParametersAttribute(cp, name, in);
			if (nameStr.equals("RuntimeVisibleAnnotations")
					|| nameStr.equals("RuntimeInvisibleAnnotations"))
				return new AnnotationsAttribute(cp, name, in);
			if (nameStr.equals("RuntimeVisibleParameterAnnotations")
					|| nameStr.equals("RuntimeInvisibleParameterAnnotations"))
				return new ParameterAnnotationsAttribute(cp, name, in);
			if (nameStr.equals("RuntimeVisibleTypeAnnotations")
					|| nameStr.equals("RuntimeInvisibleTypeAnnotations"))
				return new TypeAnnotationsAttribute(cp, name, in);
		}
		else {
			if (nameStr.equals("Signature"))
				return new SignatureAttribute(cp, name, in);
			if (nameStr.equals("SourceFile"))
				return new SourceFileAttribute(cp, name, in);
			if (nameStr.equals("Synthetic"))
				return new SyntheticAttribute(cp, name, in);
			if (nameStr.equals("StackMap"))
				return new StackMapAttribute(cp, name, in);
			if (nameStr.equals("StackMapTable"))
				return new StackMapTableAttribute(cp, name, in);
		}

		// Unknown names keep their raw bytes, so they are written back unchanged.
		return new Attribute(cp, name, in);
	}

	/**
	 * Returns the attribute name.
	 */
	public String getName() {
		return constantPool.getUtf8Info(nameIndex);
	}

	/**
	 * Returns the constant pool table.
	 *
	 * @see ConstantPool
	 */
	public ConstantPool getConstantPool() {
		return constantPool;
	}

	/**
	 * Returns the attribute length.
	 */
	public int getLength() {
		// Six header bytes are added: two for the name index and four for the length. For example,
		// 10 info bytes give 16.
		return info.length + 6;
	}

	/**
	 * Returns the byte array representing the info of this attribute.
	 */
	public byte[] getInfo() {
		return info;
	}

	/**
	 * Sets the byte array of this attribute.
	 */
	public void setInfo(byte[] newinfo) {
		info = newinfo;
	}

	/**
	 * The info bytes are copied so the new attribute does not share the array. The name is looked
	 * up again by text in the new pool, so its index may differ. This base version does not use
	 * classnames.
	 */
	public Attribute copyWith(ConstantPool newCp, Map classnames) {
		int length = info.length;
		byte[] srcInfo = info;
		byte[] newInfo = new byte[length];
		for (int i = 0; i < length; i++)
			newInfo[i] = srcInfo[i];

		return new Attribute(newCp, getName(), newInfo);
	}

	/**
	 * Renames a class name appearing in this attribute.
	 * Does nothing by default.
	 *
	 * @param oldname		a replaced name.
	 * @param newname		a substituted name.
	 */
	void renameReferences(String oldname, String newname) {}

	/**
	 * Renames class names appearing in this attribute.
	 * Does nothing by default.
	 *
	 * @param classnames		pairs of replaced and substituted names.
	 */
	void remapClasses(Map classnames) {}

	/**
	 * Renames class names used to represent nested classes.
	 * Does nothing by default.
	 *
	 * @param classnames		pairs of replaced and substituted names.
	 */
	void remapNestedClasses(Map classnames) {}

	/**
	 * Writes this attribute in a class file.
	 */
	void write(DataOutputStream out) throws IOException {
		// The layout mirrors the reading constructor: u2 name index, u4 length, then the bytes.
		out.writeShort(nameIndex);
		out.writeInt(info.length);
		if (info.length > 0)
			out.write(info);
	}

	/**
	 * Returns the summed length of all attributes in the list.
	 */
	static int totalLength(ArrayList list) {
		// Each attribute counts its 6-byte header. A null list throws here.
		int size = 0;
		int n = list.size();
		for (int i = 0; i < n; ++i) {
			Attribute attr = (Attribute)list.get(i);
			size += attr.getLength();
		}

		return size;
	}

	/**
	 * Returns the first attribute with the given name, or null.
	 */
	static Attribute lookup(ArrayList list, String name) {
		if (list == null)
			return null;

		ListIterator iterator = list.listIterator();
		while (iterator.hasNext()) {
			Attribute attr = (Attribute)iterator.next();
			if (attr.getName().equals(name))
				return attr;
		}

		return null;
	}

	/**
	 * Removes every attribute with the given name.
	 */
	static synchronized void remove(ArrayList list, String name) {
		// The iterator's own remove is used so the list can shrink during the walk. Every match is
		// removed, not just the first.
		if (list == null)
			return;

		ListIterator iterator = list.listIterator();
		while (iterator.hasNext()) {
			Attribute attr = (Attribute)iterator.next();
			if (attr.getName().equals(name))
				iterator.remove();
		}
	}

	/**
	 * Writes in list order and writes nothing for a null list. The attribute count is not written
	 * here.
	 */
	static void writeAll(ArrayList list, DataOutputStream out) throws IOException {
		if (list == null)
			return;

		int n = list.size();
		for (int i = 0; i < n; ++i) {
			Attribute attr = (Attribute)list.get(i);
			attr.write(out);
		}
	}

	static ArrayList copyAll(ArrayList list, ConstantPool cp) {
		if (list == null)
			return null;

		ArrayList newList = new ArrayList();
		int n = list.size();
		for (int i = 0; i < n; ++i) {
			Attribute attr = (Attribute)list.get(i);
			// copyWith gets null for classnames, so copies made here are not renamed.
			newList.add(attr.copyWith(cp, null));
		}

		return newList;
	}

	/**
	 * These three walkers need a non-null list, unlike lookup, remove, writeAll and copyAll.
	 */
	static void renameAll(List attributes, String oldname, String newname) {
		Iterator iterator = attributes.iterator();
		while (iterator.hasNext()) {
			Attribute attr = (Attribute)iterator.next();
			attr.renameReferences(oldname, newname);
		}
	}

	static void remapAll(List attributes, Map classnames) {
		Iterator iterator = attributes.iterator();
		while (iterator.hasNext()) {
			Attribute attr = (Attribute)iterator.next();
			attr.remapClasses(classnames);
		}
	}

	static void remapNestedAll(List attributes, Map classnames) {
		Iterator iterator = attributes.iterator();
		while (iterator.hasNext()) {
			Attribute attr = (Attribute)iterator.next();
			attr.remapNestedClasses(classnames);
		}
	}
}
