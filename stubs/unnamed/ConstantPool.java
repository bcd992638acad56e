// Stand-in for the bytecode library's constant pool: hands on to javassist.bytecode.ConstPool.
package unnamed;

import java.util.Map;
import javassist.bytecode.ConstPool;

public class ConstantPool {
    final ConstPool pool;

    public ConstantPool(ConstPool pool) {
        this.pool = pool;
    }

    public String getClassInfo(int index) {
        return pool.getClassInfo(index);
    }

    public int addClassInfo(String name) {
        return pool.addClassInfo(name);
    }

    public String getUtf8Info(int index) {
        return pool.getUtf8Info(index);
    }

    public int addUtf8Info(String text) {
        return pool.addUtf8Info(text);
    }

    public int getIntEntry(int index) {
        return pool.getIntegerInfo(index);
    }

    public int addIntEntry(int value) {
        return pool.addIntegerInfo(value);
    }

    public long getLongEntry(int index) {
        return pool.getLongInfo(index);
    }

    public int addLongEntry(long value) {
        return pool.addLongInfo(value);
    }

    public int addFloat(float value) {
        return pool.addFloatInfo(value);
    }

    public int addDouble(double value) {
        return pool.addDoubleInfo(value);
    }

    public int addString(String text) {
        return pool.addStringInfo(text);
    }

    public int addMethodrefInfo(int classIndex, int nameAndType) {
        return pool.addMethodrefInfo(classIndex, nameAndType);
    }

    public int addInterfaceMethodrefInfo(int classIndex, int nameAndType) {
        return pool.addInterfaceMethodrefInfo(classIndex, nameAndType);
    }

    public String getMethodrefClassName(int index) {
        return pool.getMethodrefClassName(index);
    }

    public String getMethodrefName(int index) {
        return pool.getMethodrefName(index);
    }

    public String getMethodrefType(int index) {
        return pool.getMethodrefType(index);
    }

    public int getMethodrefNameAndType(int index) {
        return pool.getMethodrefNameAndType(index);
    }

    public String getInterfaceMethodrefClassName(int index) {
        return pool.getInterfaceMethodrefClassName(index);
    }

    public String getInterfaceMethodrefName(int index) {
        return pool.getInterfaceMethodrefName(index);
    }

    public String getInterfaceMethodrefType(int index) {
        return pool.getInterfaceMethodrefType(index);
    }

    public int getInterfaceMethodrefNameAndType(int index) {
        return pool.getInterfaceMethodrefNameAndType(index);
    }

    public int getNameAndTypeName(int index) {
        return pool.getNameAndTypeName(index);
    }

    public int getNameAndTypeDescriptor(int index) {
        return pool.getNameAndTypeDescriptor(index);
    }

    public int isConstructor(String className, int index) {
        return pool.isConstructor(className, index);
    }

    public int copy(int index, ConstantPool dest, Map classnames) {
        return pool.copy(index, dest.pool, classnames);
    }
}
