/*
 * Stores eight values given at construction, a name passed to NamedDescriptor plus seven more, and
 * hands each back unchanged through a getter. It answers true to isBoxingDescriptor and a fixed 17
 * to getType, overriding the NamedDescriptor versions.
 */
package unnamed;

public final class BoxingDescriptor extends NamedDescriptor {

    private char desc;
    private String wrapper;
    private String methodName;
    private String methodDescriptor;
    private int opcode;
    private int arrayType;
    private int size;

    /**
     * Package-private, so only classes in package unnamed can build one; no setter exists, so the
     * values stay as given.
     */
    BoxingDescriptor(String name, char desc, String wrapper, String methodName, String mDesc, int opcode, int arrayType, int size) {
        super(name);
        this.desc = desc;
        this.wrapper = wrapper;
        this.methodName = methodName;
        this.methodDescriptor = mDesc;
        this.opcode = opcode;
        this.arrayType = arrayType;
        this.size = size;
    }

    @Override
    public boolean isBoxingDescriptor() {
        return true;
    }

    @Override
    public int getType() {
        return 17;
    }

    public char getDesc() {
        return desc;
    }

    public String getWrapper() {
        return wrapper;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getMethodDescriptor() {
        return methodDescriptor;
    }

    public int getOpcode() {
        return opcode;
    }

    public int getArrayType() {
        return arrayType;
    }

    public int getSize() {
        return size;
    }

}
