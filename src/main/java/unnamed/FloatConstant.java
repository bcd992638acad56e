/*
 * Constant-pool entry holding one float under tag 4; it can be built from a value or read from a
 * stream, written back, printed and copied into another pool.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

class FloatConstant extends ConstantPoolEntry {
   static final int TAG = 4;
   float floatValue;

   public FloatConstant(float f, int id) {
      super(id);
      this.floatValue = f;
   }

   /**
    * Reads only the four-byte float, so the stream must already be past the tag byte that write
    * emits.
    */
   public FloatConstant(DataInputStream in, int id) throws IOException {
      super(id);
      this.floatValue = in.readFloat();
   }

   @Override
   public int hashCode() {
      return Float.floatToIntBits(this.floatValue);
   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof FloatConstant && ((FloatConstant)obj).floatValue == this.floatValue;
   }

   @Override
   public int getTag() {
      return TAG;
   }

   @Override
   public int remap(ConstantPool src, ConstantPool dest, Map map) {
      return dest.addFloat(this.floatValue);
   }

   @Override
   public void write(DataOutputStream out) throws IOException {
      out.writeByte(TAG);
      out.writeFloat(this.floatValue);
   }

   @Override
   public void print(PrintWriter out) {
      out.print("Float ");
      out.println(this.floatValue);
   }
}
