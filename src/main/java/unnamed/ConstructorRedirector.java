package unnamed;

/**
 * A transformer for redirecting a JVM instruction {@code NEW}
 * followed by a constructor call (invokespecial).
 * When {@code NEW aClass} is detected, the entire code is
 * examined and all the occurrences of {@code invokespecial
 * aClass.<init>} are changed to {@code invokespecial newClass.<init>},
 * where {@code newClass} is a replacement class.
 */
public final class ConstructorRedirector extends Transformer {

    private int pendingNews;
    private String originalClassName;
    private String replacementClassName;
    private int replacementClassIndex;
    private int lastNameAndTypeIndex;
    private int replacementMethodRefIndex;

    public ConstructorRedirector(Transformer next, String classname, String newClassName) {
        super(next);
        originalClassName = classname;
        replacementClassName = newClassName;
    }

    @Override
    public void initialize(ConstantPool cp, CodeAttribute attr) {
        pendingNews = 0;
        replacementMethodRefIndex = 0;
        lastNameAndTypeIndex = 0;
        replacementClassIndex = 0;
    }

    @Override
    public int transform(NamedDescriptor clazz, int pos, CodeIterator iterator, ConstantPool cp) throws CompileException {
        int opcode = iterator.byteAt(pos);
        if (opcode == 187) { // NEW
            int index = iterator.u16bitAt(pos + 1);
            if (cp.getClassInfo(index).equals(originalClassName)) {
                if (iterator.byteAt(pos + 3) != 89) // DUP
                    throw new CompileException("NEW followed by no DUP was found");

                if (replacementClassIndex == 0)
                    replacementClassIndex = cp.addClassInfo(replacementClassName);

                iterator.write16bit(replacementClassIndex, pos + 1);
                ++pendingNews;
            }
        } else if (opcode == 183) { // INVOKESPECIAL
            int index = iterator.u16bitAt(pos + 1);
            int methodrefIndex = cp.isConstructor(originalClassName, index);
            if (methodrefIndex != 0 && pendingNews > 0) {
                int nameAndTypeIndex = cp.getMethodrefNameAndType(index);
                if (lastNameAndTypeIndex != nameAndTypeIndex) {
                    lastNameAndTypeIndex = nameAndTypeIndex;
                    replacementMethodRefIndex = cp.addMethodrefInfo(replacementClassIndex, nameAndTypeIndex);
                }

                iterator.write16bit(replacementMethodRefIndex, pos + 1);
                --pendingNews;
            }
        }

        return pos;
    }
}
