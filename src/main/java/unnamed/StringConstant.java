/*
 * Constant-pool entry with tag 8 that refers to its text through the index of another entry in the
 * same pool, rather than holding the string itself.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

class StringConstant extends ConstantPoolEntry {
   static final int TAG = 8;
   /**
    * Read as an unsigned 16-bit value and written back as its low 16 bits, so the range is 0 to
    * 65535.
    */
   int stringIndex;

   public StringConstant(int stringIndex, int id) {
      super(id);
      this.stringIndex = stringIndex;
   }

   public StringConstant(DataInputStream in, int id) throws IOException {
      super(id);
      this.stringIndex = in.readUnsignedShort();
   }

   @Override
   public int hashCode() {
      return this.stringIndex;
   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof StringConstant && ((StringConstant)obj).stringIndex == this.stringIndex;
   }

   @Override
   public int getTag() {
      return TAG;
   }

   @Override
   public int remap(ConstantPool src, ConstantPool dest, Map map) {
      // The index only has meaning in src, so the text is looked up there and added to dest, and
      // dest's new index is returned.
      String str = src.getUtf8Info(this.stringIndex);
      return dest.addString(str);
   }

   @Override
   public void write(DataOutputStream out) throws IOException {
      out.writeByte(TAG);
      out.writeShort(this.stringIndex);
   }

   @Override
   public void print(PrintWriter out) {
      out.print("String #");
      out.println(this.stringIndex);
   }
}
