package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Annotation member value of type short ('S'), kept as an index into the pool's int entries and
 * resolved on every read, write or print.
 */
public class ShortTag extends AnnotationValue {
   // index of the value in the constant pool
   int value;

   /**
    * Takes the index as given, with no check that it names an int entry.
    */
   public ShortTag(int index, ConstantPool cp) {
      super('S', cp);
      this.value = index;
   }

   public ShortTag(short s, ConstantPool cp) {
      super('S', cp);
      this.setValue(s);
   }

   public ShortTag(ConstantPool cp) {
      super('S', cp);
      this.setValue((short)0);
   }

   @Override
   Object toJavaObject(ClassLoader classLoader, ClassSource classSource, Method method) {
      return new Short(this.getValue());
   }

   @Override
   Class getJavaType(ClassLoader classLoader) {
      return Short.TYPE;
   }

   public short getValue() {
      // The pool stores ints, so the cast truncates: an entry of 70000 reads back as 4464.
      return (short)constPool.getIntEntry(this.value);
   }

   public void setValue(short i) {
      // The short is widened to int before it is added, and the field then holds the new index.
      this.value = constPool.addIntEntry(i);
   }

   @Override
   public String toString() {
      return Short.toString(this.getValue());
   }

   @Override
   public void write(AnnotationDataWriter annotationDataWriter) throws IOException {
      annotationDataWriter.writeShortValue(this.getValue());
   }

   @Override
   public void accept(ValueVisitor visitor) {
      visitor.visitShort(this);
   }
}
