// Stand-in for the bytecode library's annotation writer: hands on to javassist.bytecode.annotation.AnnotationsWriter.
package unnamed;

import java.io.IOException;
import javassist.bytecode.annotation.AnnotationsWriter;

public class AnnotationDataWriter {
    final AnnotationsWriter writer;

    public AnnotationDataWriter(AnnotationsWriter writer) {
        this.writer = writer;
    }

    public void writeShortValue(short value) throws IOException {
        writer.constValueIndex(value);
    }

    public void writeLongValue(long value) throws IOException {
        writer.constValueIndex(value);
    }

    public void writeCharValue(char value) throws IOException {
        writer.constValueIndex(value);
    }
}
