// Stand-in for the bytecode library's code iterator: hands on to javassist.bytecode.CodeIterator.
package unnamed;

public class CodeIterator {
    final javassist.bytecode.CodeIterator iterator;

    CodeIterator(javassist.bytecode.CodeIterator iterator) {
        this.iterator = iterator;
    }

    public CodeAttribute getCodeAttribute() {
        return new CodeAttribute(iterator.get());
    }

    public int getCodeLength() {
        return iterator.getCodeLength();
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }

    public int next() throws BadBytecodeException {
        try {
            return iterator.next();
        } catch (javassist.bytecode.BadBytecode e) {
            throw new BadBytecodeException(e);
        }
    }

    public int lookAhead() {
        return iterator.lookAhead();
    }

    public void move(int index) {
        iterator.move(index);
    }

    public int byteAt(int index) {
        return iterator.byteAt(index);
    }

    public int u16bitAt(int index) {
        return iterator.u16bitAt(index);
    }

    public void writeByte(int value, int index) {
        iterator.writeByte(value, index);
    }

    public void write16bit(int value, int index) {
        iterator.write16bit(value, index);
    }

    public void write(byte[] code, int index) {
        iterator.write(code, index);
    }

    public javassist.bytecode.CodeIterator.Gap insertGap(int pos, int length, boolean exclusive) throws BadBytecodeException {
        try {
            return iterator.insertGapAt(pos, length, exclusive);
        } catch (javassist.bytecode.BadBytecode e) {
            throw new BadBytecodeException(e);
        }
    }

    public void insertExceptionTable(ExceptionTable table, int offset) {
        iterator.insert(table.table, offset);
    }
}
