// Stand-in for the bytecode library's instruction transformer chain (javassist.convert.Transformer), with this program's pool and iterator types.
package unnamed;

public abstract class Transformer {
    private final Transformer next;

    public Transformer(Transformer next) {
        this.next = next;
    }

    public void initialize(ConstantPool cp, CodeAttribute attr) {
    }

    public abstract int transform(NamedDescriptor clazz, int pos, CodeIterator iterator, ConstantPool cp) throws CompileException;
}
