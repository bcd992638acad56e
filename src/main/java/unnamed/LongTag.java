/*
 * Annotation member value of type long ('J') that holds only a constant-pool index. getValue,
 * toString and write all resolve that index on each call, so the pool must outlive the tag.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

public class LongTag extends AnnotationValue {
   // index of the value in the constant pool
   int value;

   /**
    * Wraps an existing pool index as is, without checking that the entry is a long.
    */
   public LongTag(int index, ConstantPool cp) {
      super('J', cp);
      this.value = index;
   }

   public LongTag(long l, ConstantPool cp) {
      super('J', cp);
      // setValue adds the value to the pool and keeps the returned index; the no-argument form
      // below therefore points at a pool entry for 0.
      this.setValue(l);
   }

   public LongTag(ConstantPool cp) {
      super('J', cp);
      this.setValue(0L);
   }

   @Override
   Object toJavaObject(ClassLoader classLoader, ClassSource classSource, Method method) {
      // Boxes the value resolved from the pool, while getJavaType reports the primitive long type.
      return new Long(this.getValue());
   }

   @Override
   Class getJavaType(ClassLoader classLoader) {
      return Long.TYPE;
   }

   public long getValue() {
      return constPool.getLongEntry(this.value);
   }

   public void setValue(long l) {
      this.value = constPool.addLongEntry(l);
   }

   @Override
   public String toString() {
      return Long.toString(this.getValue());
   }

   @Override
   public void write(AnnotationDataWriter annotationDataWriter) throws IOException {
      annotationDataWriter.writeLongValue(this.getValue());
   }

   @Override
   public void accept(ValueVisitor visitor) {
      visitor.visitLong(this);
   }
}
