// Stand-in for the bytecode library's field access (javassist.expr.FieldAccess) site, which the first commit lacks: CodeRewriter hands it to its hook; replacing it is not supported.
package unnamed;

public class FieldAccessSite extends CodeSite {
    FieldAccessSite(int pos, CodeIterator iterator, NamedDescriptor declaring, MethodInfo method, int opcode) {
        super(pos, iterator, declaring, method);
    }

    @Override
    public void compileStatement(String statement) throws CompileException {
        // This stub always throws; the library's FieldAccess.replace compiles the statement.
        throw new CompileException("replacing this kind of site is not supported");
    }
}
