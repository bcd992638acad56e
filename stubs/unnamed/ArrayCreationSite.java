// Stand-in for the bytecode library's array creation (javassist.expr.NewArray) site, which the first commit lacks: CodeRewriter hands it to its hook; replacing it is not supported.
package unnamed;

public class ArrayCreationSite extends CodeSite {
    ArrayCreationSite(int pos, CodeIterator iterator, NamedDescriptor declaring, MethodInfo method, int opcode) {
        // The opcode is dropped; javassist's NewArray keeps it.
        super(pos, iterator, declaring, method);
    }

    @Override
    public void compileStatement(String statement) throws CompileException {
        throw new CompileException("replacing this kind of site is not supported");
    }
}
