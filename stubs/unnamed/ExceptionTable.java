// Stand-in for the bytecode library's exception table of a Code attribute: hands on to javassist.bytecode.ExceptionTable.
package unnamed;

public class ExceptionTable {
    final javassist.bytecode.ExceptionTable table;

    ExceptionTable(javassist.bytecode.ExceptionTable table) {
        this.table = table;
    }

    public int size() {
        return table.size();
    }

    public int getStart(int nth) {
        return table.startPc(nth);
    }

    public int getEnd(int nth) {
        return table.endPc(nth);
    }

    public int getHandlerPc(int nth) {
        return table.handlerPc(nth);
    }

    public int getType(int nth) {
        return table.catchType(nth);
    }
}
