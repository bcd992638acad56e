// Stand-in for the bytecode library's javassist.bytecode.ByteArray under another name: hands on to it.
package unnamed;

import javassist.bytecode.ByteArray;

public class ByteArrayUtil {
    public static int readShort(byte[] code, int index) {
        return ByteArray.readU16bit(code, index);
    }

    public static void writeShort(int value, byte[] code, int index) {
        ByteArray.write16bit(value, code, index);
    }
}
